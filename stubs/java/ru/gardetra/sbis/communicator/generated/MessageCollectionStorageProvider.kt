// Stand-in for the native core's MessageCollectionStorageProvider (binding ru.gardetra.sbis.communicator.generated):
// it makes the message collections of dialogs.
package ru.gardetra.sbis.communicator.generated

/** Источник коллекций сообщений. */
class MessageCollectionStorageProvider private constructor() {

    /** Коллекция сообщений диалога [filter] (страницы по [MessageFilter.count]). */
    fun createCollection(filter: MessageFilter): HierarchyCollectionOfMessage = HierarchyCollectionOfMessage(filter)

    companion object {
        private val INSTANCE = MessageCollectionStorageProvider()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): MessageCollectionStorageProvider = INSTANCE
    }
}
