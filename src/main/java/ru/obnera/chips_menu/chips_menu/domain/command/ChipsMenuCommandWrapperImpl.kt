/*
 * Connects crud3 list paging to the core chips menu collection. The list asks it for the starting
 * filter, pagination anchors and a collection, then attaches the observer it creates. It also
 * pages, refreshes and disposes through it. The source is read from collectionProvider at each
 * collection creation, and every observer gets the same event subject.
 */
package ru.obnera.chips_menu.chips_menu.domain.command

import io.reactivex.subjects.Subject
import ru.evlaria.clients.common.generated.ChipsMenuCP
import ru.evlaria.clients.common.generated.CollectionOfChipsMenuItem
import ru.evlaria.clients.common.generated.PaginationOfChipsMenuAnchor
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Обертка коллекции меню чипсов ядра ([collectionProvider]) для списков crud3.
 *
 * @param filter фильтр, с которым список создаётся до первого сброса.
 * @param getItem элемент списка из элемента с позицией.
 * @param getIndex позиция элемента.
 * @param isJSCompatible коллекция для веб-представления меню (здесь не используется).
 * @param events события показа заглушки, null - не нужны.
 */
class ChipsMenuCommandWrapperImpl(
    private val collectionProvider: DependencyProvider<ChipsMenuCP>,
    private val filter: ChipsMenuFilter,
    private val getItem: (IndexedValue<ChipsMenuDataItem<Any>>) -> ChipsMenuDataItem<Any>,
    private val getIndex: (IndexedValue<ChipsMenuDataItem<Any>>) -> Int,
    private val isJSCompatible: Boolean = false,
    private val events: Subject<EventType>? = null
) : Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor,
    IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>> {

    /**
     * Returns the injected filter rather than an empty one; for the screen, that is the folder
     * filter from the module.
     */
    override fun createEmptyFilter(): ChipsMenuFilter = filter

    /**
     * The core anchor takes direction first and page size second, the reverse of this method's
     * arguments.
     */
    override fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType) =
        PaginationOfChipsMenuAnchor(directionType, itemsOnPage)

    /**
     * The filter's query is built and cast to the core filter type; any other built type ends in
     * ClassCastException.
     */
    override fun createCollection(filter: ChipsMenuFilter, anchor: PaginationOfChipsMenuAnchor): CollectionOfChipsMenuItem =
        collectionProvider.get().get(filter.queryBuilder().build() as ru.evlaria.clients.common.generated.ChipsMenuFilter, anchor)

    override fun setObserver(observer: ChipsMenuCollectionObserver, toCollection: CollectionOfChipsMenuItem) =
        toCollection.setObserver(observer)

    override fun createCollectionObserver(
        observer: ObserverCallback<IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>>
    ) = ChipsMenuCollectionObserver(observer, events)

    override fun getItem(itemWithIndex: IndexedValue<ChipsMenuDataItem<Any>>) = getItem.invoke(itemWithIndex)

    /**
     * Widens the Int position to the Long the list expects.
     */
    override fun getIndex(itemWithIndex: IndexedValue<ChipsMenuDataItem<Any>>) = getIndex.invoke(itemWithIndex).toLong()

    /**
     * Paging is delegated from the given anchor index, backward here and forward in goNext.
     */
    override fun goPrev(collection: CollectionOfChipsMenuItem, anchorIndex: Long) = collection.prev(anchorIndex)

    override fun goNext(collection: CollectionOfChipsMenuItem, anchorIndex: Long) = collection.next(anchorIndex)

    override fun refresh(collection: CollectionOfChipsMenuItem) = collection.refresh()

    override fun dispose(collection: CollectionOfChipsMenuItem) = collection.dispose()
}
