// Stand-in for the native core's complaint service of the social network (ru.gardetra.sbis.socnet.generated):
// a complaint about content is written to the "complaints" records {"uuid", "subjectUuid", "reason"}.
package ru.gardetra.sbis.socnet.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeNetwork

/** Сервис жалоб ядра. */
class ComplainController private constructor() {

    /** Пожаловаться на содержимое [subjectUuid] с причиной [reason]; без сети - ошибка сети ядра. */
    fun complain(subjectUuid: UUID, reason: String): UUID {
        NativeNetwork.requireCloud()
        val uuid = UUID.randomUUID()
        NativeCoreData.table("complaints").add(JsonObject().apply {
            addProperty("uuid", uuid.toString())
            addProperty("subjectUuid", subjectUuid.toString())
            addProperty("reason", reason)
        })
        return uuid
    }

    companion object {
        private val INSTANCE = ComplainController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ComplainController = INSTANCE
    }
}
