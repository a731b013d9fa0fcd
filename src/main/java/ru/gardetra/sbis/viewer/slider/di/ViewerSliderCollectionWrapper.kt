/*
 * Adapts a ViewerArgsSource.Collection to the crud3 Wrapper contract. There is no real filtering:
 * the filter is Unit and the pagination anchor is the pair (items on page, direction). To build a
 * collection, createCollection asks the source's collection factory for one starting from the
 * source's initialArgs. Collection events are passed to the crud3 callback, with moves and
 * stub/position enums converted to the generated service types. Paging, refresh and disposal go
 * straight to the collection.
 */
package ru.gardetra.sbis.viewer.slider.di

import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionObserver
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderDirection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderStubType
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderViewPosition
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Обертка коллекции слайдера для списка crud3: коллекция создаётся фабрикой источника от его
 * начального элемента.
 */
internal class ViewerSliderCollectionWrapper(
    private val source: ViewerArgsSource.Collection
) : Wrapper<ViewerSliderCollection, ViewerSliderCollectionObserver, Unit, Pair<Long, DirectionType>, IndexedValue<ViewerArgs>, ViewerArgs> {

    /**
     * Unit is the only filter value, so every reset uses the same filter.
     */
    override fun createEmptyFilter() = Unit

    override fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType) = itemsOnPage to directionType

    /**
     * The page size comes from the first half of the anchor. FORWARD and BACKWARD map one to one,
     * and any other DirectionType becomes BOTH_WAY.
     */
    override fun createCollection(filter: Unit, anchor: Pair<Long, DirectionType>): ViewerSliderCollection =
        source.collectionFactory.createCollection(
            source.initialArgs, anchor.first,
            when (anchor.second) {
                DirectionType.FORWARD -> ViewerSliderDirection.FORWARD
                DirectionType.BACKWARD -> ViewerSliderDirection.BACKWARD
                else -> ViewerSliderDirection.BOTH_WAY
            }
        )

    override fun setObserver(observer: ViewerSliderCollectionObserver, toCollection: ViewerSliderCollection) =
        toCollection.setObserver(observer)

    override fun createCollectionObserver(observer: ObserverCallback<IndexedValue<ViewerArgs>, ViewerArgs>) =
        object : ViewerSliderCollectionObserver {
            override fun onReset(items: List<ViewerArgs>) = observer.onReset(items)
            override fun onAdd(items: List<IndexedValue<ViewerArgs>>) = observer.onAdd(items)
            override fun onReplace(items: List<IndexedValue<ViewerArgs>>) = observer.onReplace(items)
            override fun onRemove(indexes: List<Long>) = observer.onRemove(indexes)
            // Each Pair(from, to) becomes an IndexPair with the same two indexes in the same
            // order.
            override fun onMove(moves: List<Pair<Long, Long>>) = observer.onMove(moves.map { IndexPair(it.first, it.second) })
            // valueOf by name requires the generated StubType and ViewPosition enums to have a
            // constant with the same name as the slider enum. Otherwise it throws
            // IllegalArgumentException.
            override fun onAddStub(stubType: ViewerSliderStubType, position: ViewerSliderViewPosition) =
                observer.onAddStub(StubType.valueOf(stubType.name), ViewPosition.valueOf(position.name))
            override fun onRemoveStub() = observer.onRemoveStub()
            override fun onAddThrobber(position: ViewerSliderViewPosition) = observer.onAddThrobber(ViewPosition.valueOf(position.name))
            override fun onRemoveThrobber() = observer.onRemoveThrobber()
        }

    override fun getItem(itemWithIndex: IndexedValue<ViewerArgs>) = itemWithIndex.value

    /**
     * The Int index from IndexedValue is widened to the Long that crud3 uses for indexes.
     */
    override fun getIndex(itemWithIndex: IndexedValue<ViewerArgs>) = itemWithIndex.index.toLong()

    /**
     * The anchor index is passed through unchanged; the collection decides what to load before it.
     */
    override fun goPrev(collection: ViewerSliderCollection, anchorIndex: Long) = collection.loadPrevious(anchorIndex)

    override fun goNext(collection: ViewerSliderCollection, anchorIndex: Long) = collection.loadNext(anchorIndex)

    override fun refresh(collection: ViewerSliderCollection) = collection.refresh()

    override fun dispose(collection: ViewerSliderCollection) = collection.dispose()
}
