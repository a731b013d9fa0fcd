/*
 * Adapts the core quick-reply collection to the list's generic Wrapper contract. The list asks for
 * a filter, which comes from the shared filter holder, and creates a collection through the core
 * provider. It then attaches an observer built here, which forwards reset and stub events to the
 * list's callback. Paging has no anchor object and runs forward only, by index, and items arrive
 * paired with their index.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.consultations.generated.CollectionObserverOfQuickReply
import ru.gardetra.sbis.consultations.generated.CollectionOfQuickReply
import ru.gardetra.sbis.consultations.generated.QuickReply
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider
import ru.gardetra.sbis.consultations.generated.QuickReplyFilter
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Обертка коллекции быстрых ответов ядра ([provider]) для списка; начальный фильтр - у [filterHolder].
 */
class QuickReplyCollectionWrapper(
    private val provider: DependencyProvider<QuickReplyCollectionProvider>,
    private val filterHolder: QuickReplyFilterHolder
) : Wrapper<CollectionOfQuickReply, CollectionObserverOfQuickReply, QuickReplyFilter, Unit, IndexedValue<QuickReply>, QuickReply> {

    /**
     * Returns the holder's current filter, so a collection made after a search already carries
     * that search string.
     */
    override fun createEmptyFilter(): QuickReplyFilter = filterHolder.filter

    /**
     * The anchor type is Unit: the paging position reaches the collection as an index through
     * goNext instead.
     */
    override fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType) = Unit

    /**
     * The core provider is requested from the dependency provider on each collection creation, and
     * the anchor is ignored.
     */
    override fun createCollection(filter: QuickReplyFilter, anchor: Unit): CollectionOfQuickReply =
        provider.get().createCollection(filter)

    override fun setObserver(observer: CollectionObserverOfQuickReply, toCollection: CollectionOfQuickReply) =
        toCollection.setObserver(observer)

    /**
     * Forwards reset, stub insertion and stub removal from the core observer to the list's
     * callback with their arguments unchanged.
     */
    override fun createCollectionObserver(observer: ObserverCallback<IndexedValue<QuickReply>, QuickReply>) =
        object : CollectionObserverOfQuickReply() {
            override fun onReset(items: ArrayList<QuickReply>) = observer.onReset(items)
            override fun onAddStub(stubType: StubType, position: ViewPosition) = observer.onAddStub(stubType, position)
            override fun onRemoveStub() = observer.onRemoveStub()
        }

    override fun getItem(itemWithIndex: IndexedValue<QuickReply>): QuickReply = itemWithIndex.value

    /**
     * The list index is an Int and is widened to Long for the core paging calls.
     */
    override fun getIndex(itemWithIndex: IndexedValue<QuickReply>): Long = itemWithIndex.index.toLong()

    /**
     * Backward paging does nothing, and forward paging asks the collection for more through
     * next(anchorIndex).
     */
    override fun goPrev(collection: CollectionOfQuickReply, anchorIndex: Long) = Unit

    override fun goNext(collection: CollectionOfQuickReply, anchorIndex: Long) = collection.next(anchorIndex)

    override fun refresh(collection: CollectionOfQuickReply) = collection.refresh()

    override fun dispose(collection: CollectionOfQuickReply) = collection.dispose()
}
