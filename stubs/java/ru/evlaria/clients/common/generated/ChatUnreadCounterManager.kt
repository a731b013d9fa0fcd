// Stand-in for the native core's ChatUnreadCounterManager binding (ru.evlaria.clients.common.generated):
// chats of companies are the "support_chats" records of NativeCoreData ({"socialGroupUuid", "chatUuid"}).
package ru.evlaria.clients.common.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Чаты компаний и их счётчики.
 */
class ChatUnreadCounterManager private constructor() {

    /** Чат компании с социальной группой [socialGroupUuid]; null, если чата нет. */
    fun getChatUuidIfExist(socialGroupUuid: UUID): UUID? =
        NativeCoreData.table(TABLE).map { it.asJsonObject }
            .firstOrNull { it.get("socialGroupUuid")?.asString.equals(socialGroupUuid.toString(), ignoreCase = true) }
            ?.get("chatUuid")?.asString?.let(UUID::fromString)

    companion object {
        private const val TABLE = "support_chats"
        private val INSTANCE = ChatUnreadCounterManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ChatUnreadCounterManager = INSTANCE
    }
}
