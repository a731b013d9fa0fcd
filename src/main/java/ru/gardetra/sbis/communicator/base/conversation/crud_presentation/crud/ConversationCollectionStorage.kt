package ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage
import ru.gardetra.sbis.communicator.generated.MessageCollectionStorageProvider
import ru.gardetra.sbis.communicator.generated.MessageFilter

/**
 * Хранилище коллекции сообщений открытого диалога: создаёт её по фильтру у ядра ([storageProvider])
 * страницами по [MESSAGE_COLLECTION_PAGE_SIZE] и освобождает прежнюю при смене фильтра.
 */
class ConversationCollectionStorage(
    private val storageProvider: DependencyProvider<MessageCollectionStorageProvider>
) {

    private var collection: HierarchyCollectionOfMessage? = null

    /** Создать коллекцию по [filter]. */
    @Synchronized
    fun init(filter: MessageCollectionFilter) {
        collection?.dispose()
        collection = null
        collection = create(filter)
    }

    /** Текущая коллекция; до [init] - ошибка. */
    @Synchronized
    fun get(): HierarchyCollectionOfMessage = checkNotNull(collection) { "Collection is not initialized" }

    /** Заменить коллекцию на новую по [filter]. */
    @Synchronized
    fun changeFilter(filter: MessageCollectionFilter): HierarchyCollectionOfMessage {
        init(filter)
        return get()
    }

    /** Освободить коллекцию. */
    @Synchronized
    fun dispose() {
        collection?.dispose()
        collection = null
    }

    private fun create(filter: MessageCollectionFilter): HierarchyCollectionOfMessage =
        storageProvider.get().createCollection(
            MessageFilter(checkNotNull(filter.themeUuid) { "No dialog in $filter" }, count = MESSAGE_COLLECTION_PAGE_SIZE)
        )
}
