// Stand-in for the native core's SupportChatsManager binding (ru.evlaria.clients.common.generated):
// keeps in memory the social group whose support chats the app shows.
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
 * Чаты поддержки ядра.
 */
class SupportChatsManager private constructor() {

    /** Социальная группа, за которой закреплены чаты поддержки. */
    @Volatile
    var fixedSource: UUID? = null
        private set

    /** Закрепить чаты поддержки за социальной группой [socialGroupUuid]. */
    fun setFixedSource(socialGroupUuid: UUID) {
        fixedSource = socialGroupUuid
    }

    companion object {
        private val INSTANCE = SupportChatsManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): SupportChatsManager = INSTANCE
    }
}
