/*
 * Keeps a local copy of a core collection's items and republishes it after every change event.
 * setCollection disposes the previous collection, clears the state and registers a fresh Callback
 * through the wrapper. The Callback updates items, paging flags, throbbers and stubs, and every
 * item change ends in publish, which pushes a snapshot, raw and mapped, to BehaviorSubjects.
 * Paging, expand, mark, select, refresh and root changes go to the wrapper for the current
 * collection, while filter changes and folder openings are only posted as LiveData events. One
 * lock guards the shared state, and postValue lets any thread call in.
 */
package ru.gardetra.sbis.crud4.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.crud3.view.viewmodel.CollectionItems
import ru.gardetra.sbis.crud4.ComponentViewModel
import ru.gardetra.sbis.crud4.domain.ItemMapper
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.crud4.domain.Reset
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.StubType
import ru.gardetra.sbis.crud4.view.datachange.DataChange
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.DataChangedObserver
import ru.gardetra.sbis.service.SelectionDataProtocol
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.service.generated.StubType as CollectionStubType

/**
 * Список над коллекцией ядра, которую ему отдают ([setCollection]) и которую разбирает [wrapper]:
 * держит копию элементов коллекции по её событиям и отдаёт их как есть и через маппер.
 * Следующие страницы грузятся, пока коллекция сообщает, что они есть, и в списке меньше [maxCount].
 * События коллекции могут приходить из любого потока: состояние меняется под блокировкой.
 */
internal class ComponentViewModelImpl<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER, ITEM>(
    private val wrapper: Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>,
    private var mapper: ItemMapper<SOURCE_ITEM, ITEM, IDENTIFIER>,
    private val stubs: Lazy<StubFactory>,
    private val maxCount: Int
) : ViewModel(), ComponentViewModel<COLLECTION, ITEM, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> {

    /**
     * Guards collection, callback, items, haveMore, pagesFromStart and mapper. synchronized is
     * reentrant, so a callback that a wrapper call delivers on the same thread does not deadlock.
     */
    private val lock = Any()
    /**
     * Local mirror of the collection, positioned by the index the wrapper extracts from each
     * ITEM_WITH_INDEX. Its positions are what onItem passes back to the wrapper.
     */
    private val items = CollectionItems(wrapper::getIndex, wrapper::getItem)
    private var collection: COLLECTION? = null
    /** Обсервер текущей коллекции: события прежних коллекций не учитываются. */
    private var callback: Callback? = null
    /**
     * Both directions stay false until the current collection's first onEndUpdate, so loadNext and
     * loadPrevious do nothing before then.
     */
    private var haveMore = DirectionStatus(false, false)
    /**
     * Counts loadNext calls minus loadPrevious calls, never below zero, and setCollection resets
     * it to 0.
     */
    private var pagesFromStart = 0

    /**
     * Starting with an empty change means a subscriber always gets a list at once, and a late
     * subscriber gets the latest snapshot.
     */
    private val sourceSubject = BehaviorSubject.createDefault(DataChange(emptyList<SOURCE_ITEM>()))
    private val mappedSubject = BehaviorSubject.createDefault(DataChange(emptyList<ITEM>()))

    /**
     * These are the LiveData this class writes. After a set* method swaps a public property for an
     * outside LiveData, posts here still happen but are no longer seen through that property.
     */
    private val ownLoadNextAvailable = MutableLiveData(false)
    private val ownLoadNextThrobber = MutableLiveData(false)
    private val ownLoadPreviousAvailable = MutableLiveData(false)
    private val ownLoadPreviousThrobber = MutableLiveData(false)
    private val ownRefreshIsAvailable = MutableLiveData(true)
    private val ownRefreshing = MutableLiveData(false)
    private val centralThrobber = MutableLiveData(false)
    private val toolbarThrobber = MutableLiveData(false)
    private val toolbarNoNetwork = MutableLiveData(false)
    private val stubShown = MutableLiveData(false)
    private val stubContent = MutableLiveData<StubViewContent>()
    private val path = MutableLiveData<List<PATH_MODEL>>()
    private val selectedSize = MutableLiveData<Long>()

    override var loadNextAvailable: LiveData<Boolean> = ownLoadNextAvailable
        private set
    override var loadNextThrobberIsVisible: LiveData<Boolean> = ownLoadNextThrobber
        private set
    override var loadPreviousAvailable: LiveData<Boolean> = ownLoadPreviousAvailable
        private set
    override var loadPreviousThrobberIsVisible: LiveData<Boolean> = ownLoadPreviousThrobber
        private set
    override var refreshIsAvailable: LiveData<Boolean> = ownRefreshIsAvailable
        private set
    private var refreshing: LiveData<Boolean> = ownRefreshing

    /**
     * hide() exposes the subjects as plain Observables, so callers cannot push values into them.
     */
    override val dataChange: Observable<DataChange<SOURCE_ITEM>> = sourceSubject.hide()
    override val dataChangeMapped: Observable<DataChange<ITEM>> = mappedSubject.hide()
    override val centralThrobberVisibility: LiveData<Boolean> = centralThrobber
    override val toolbarThrobberVisibility: LiveData<Boolean> = toolbarThrobber
    override val toolbarNoNetworkVisibility: LiveData<Boolean> = toolbarNoNetwork
    override val stubVisibility: LiveData<Boolean> = stubShown
    override val stubFactory: LiveData<StubViewContent> = stubContent
    override val onPath: LiveData<List<PATH_MODEL>> = path
    override val selectedSizeChange: LiveData<Long> = selectedSize
    override val onChangeFilter = MutableLiveData<FILTER>()
    override val onGoBackFolder = MutableLiveData<Unit>()
    override val onItemClick = MutableLiveData<SOURCE_ITEM>()
    override val onMove = MutableLiveData<PATH_MODEL>()
    override val onOpenFolder = MutableLiveData<Pair<IDENTIFIER, IDENTIFIER>>()
    override val scrollScrollToPosition = MutableLiveData<Int>()
    override val scrollScrollToZeroPosition = MutableLiveData<Int>()

    /**
     * Throws IllegalStateException when read with no collection set, for example before
     * setCollection or after onCleared.
     */
    override val selected: SelectionDataProtocol<IDENTIFIER>
        get() = synchronized(lock) { wrapper.getSelection(checkNotNull(collection) { "No collection is set" }) }

    override fun setCollection(collection: COLLECTION) = synchronized(lock) {
        // The old collection is disposed and its callback dropped before anything else, so late
        // events from it fail the ifCurrent check and cannot mix into the new list.
        disposeCollection()
        items.clear()
        pagesFromStart = 0
        haveMore = DirectionStatus(false, false)
        centralThrobber.postValue(true)
        toolbarNoNetwork.postValue(false)
        stubShown.postValue(false)
        // Publishes the now empty list, so the screen stops showing the previous collection's
        // items while the new one loads.
        publish()
        val newCallback = Callback()
        this.collection = collection
        // The new callback becomes current before the observer is installed, so events delivered
        // during setObserver are already accepted.
        callback = newCallback
        wrapper.setObserver(wrapper.createCollectionObserver(newCallback), collection)
    }

    override fun isRefreshing(): LiveData<Boolean> = refreshing

    override fun isZeroPage(): Boolean = synchronized(lock) { pagesFromStart == 0 }

    override fun loadNext() = synchronized(lock) {
        val current = collection ?: return
        // Stops when no more data lies forward, when nothing is loaded yet, or when the cap is
        // reached; with maxCount 100 and 100 items no request is made.
        if (!haveMore.forward || items.isEmpty() || items.size >= maxCount) return
        pagesFromStart++
        ownLoadNextThrobber.postValue(true)
        // Asks for the page after the last loaded index; with 40 items the anchor is 39.
        wrapper.goNext(current, items.lastIndex.toLong())
    }

    override fun loadPrevious() = synchronized(lock) {
        val current = collection ?: return
        if (!haveMore.backward) return
        // After one loadNext the counter goes from 1 to 0, and a further loadPrevious keeps it at
        // 0.
        pagesFromStart = (pagesFromStart - 1).coerceAtLeast(0)
        ownLoadPreviousThrobber.postValue(true)
        wrapper.goPrev(current, 0L)
    }

    /** Новый фильтр передаётся тому, кто создаёт коллекции ([onChangeFilter]). */
    override fun reset(filter: FILTER?) {
        // Only posts the filter; the current collection is not changed here.
        onChangeFilter.postValue(filter)
    }

    override fun resetForce(filter: FILTER?) {
        reset(filter)
        refresh()
    }

    /**
     * With no collection nothing happens. Otherwise the refreshing flag stays on until
     * onEndUpdate, onRemoveThrobber or onAddStub clears it.
     */
    override fun refresh() = synchronized(lock) {
        val current = collection ?: return
        ownRefreshing.postValue(true)
        wrapper.refresh(current)
    }

    @Deprecated("Устарел, использовать другую перегрузку")
    override fun reset(filter: FILTER?, mapper: ItemMapper<SOURCE_ITEM, ITEM, IDENTIFIER>?) {
        if (mapper != null) reset(Reset.Mapper(mapper))
        reset(filter)
    }

    override fun reset(reset: Reset<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>) {
        when (reset) {
            is Reset.Filter -> reset(reset.filter)
            is Reset.Mapper -> synchronized(lock) {
                // The new mapper re-maps the items already held straight away, without waiting for
                // a collection event.
                mapper = reset.mapper
                publish()
            }
            is Reset.FilterAndMapper -> {
                // The mapper is only stored here; items are re-mapped at the next publish, which
                // comes from the next collection event or setCollection.
                synchronized(lock) { mapper = reset.mapper }
                reset(reset.filter)
            }
        }
    }

    override fun changeRoot(pathModel: PATH_MODEL?) = onCollection { wrapper.changeRoot(it, pathModel) }

    override fun openFolder(pathModel: PATH_MODEL) {
        // onMove is posted first, then the root of the current collection changes. With no
        // collection only the event is posted.
        onMove.postValue(pathModel)
        changeRoot(pathModel)
    }

    override fun openFolder(view: IDENTIFIER, folder: IDENTIFIER) {
        // Only posts the event; opening the folder is left to whoever observes onOpenFolder.
        onOpenFolder.postValue(view to folder)
    }

    override fun goBackFolder() {
        onGoBackFolder.postValue(Unit)
    }

    override fun expand(index: Long) = onCollection { wrapper.expand(it, index) }

    override fun expand(item: SOURCE_ITEM) = onItem(item) { collection, pos -> wrapper.expand(collection, pos) }

    override fun collapse(item: SOURCE_ITEM) = onItem(item) { collection, pos -> wrapper.collapse(collection, pos) }

    override fun mark(item: SOURCE_ITEM) = onItem(item) { collection, pos -> wrapper.mark(collection, pos) }

    override fun select(item: SOURCE_ITEM) = onItem(item) { collection, pos -> wrapper.select(collection, pos) }

    /** Вставка в начало показанного с начала списка прокручивает его к началу. */
    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
        provider: DataChangedObserver.ItemVisibilityPositionProvider
    ) {
        if (positionStart == 0 && provider.findFirstVisibleItemPosition() == 0) scrollScrollToZeroPosition.postValue(0)
    }

    override fun setLoadNextAvailable(data: LiveData<Boolean>) {
        loadNextAvailable = data
    }

    override fun setLoadNextThrobberIsVisible(data: LiveData<Boolean>) {
        loadNextThrobberIsVisible = data
    }

    override fun setLoadPreviousAvailable(data: LiveData<Boolean>) {
        loadPreviousAvailable = data
    }

    override fun setLoadPreviousThrobberIsVisible(data: LiveData<Boolean>) {
        loadPreviousThrobberIsVisible = data
    }

    override fun setRefreshIsAvailable(data: LiveData<Boolean>) {
        refreshIsAvailable = data
    }

    override fun setRefreshing(data: LiveData<Boolean>) {
        refreshing = data
    }

    /**
     * Releases the collection when the ViewModelStore clears this instance; later events are
     * dropped because the callback is gone.
     */
    override fun onCleared() = synchronized(lock) { disposeCollection() }

    private inline fun onCollection(action: (COLLECTION) -> Unit) {
        synchronized(lock) { collection?.let(action) }
    }

    private inline fun onItem(item: SOURCE_ITEM, action: (COLLECTION, Long) -> Unit) = synchronized(lock) {
        val current = collection ?: return
        // The position is found by equality in the local copy. The first equal item wins, and an
        // item that is not present makes the call do nothing.
        val pos = items.indexOf(item)
        if (pos >= 0) action(current, pos.toLong())
    }

    private fun disposeCollection() {
        val old = collection ?: return
        collection = null
        callback = null
        // The fields are cleared before the wrapper disposes the collection.
        wrapper.dispose(old)
    }

    private fun publish() {
        // A copy, so subscribers keep a list that later edits of items do not change.
        val snapshot = ArrayList(items)
        sourceSubject.onNext(DataChange(snapshot))
        // The mapper runs on every item at every publish, inside the lock and on the calling
        // thread.
        mappedSubject.onNext(DataChange(snapshot.map(mapper::map)))
    }

    private fun loadingFinished() {
        centralThrobber.postValue(false)
        ownLoadNextThrobber.postValue(false)
        ownLoadPreviousThrobber.postValue(false)
        ownRefreshing.postValue(false)
    }

    private inner class Callback : ObserverCallback<ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL> {

        /** Выполнить [action], если это обсервер текущей коллекции. */
        private inline fun ifCurrent(action: () -> Unit) = synchronized(lock) {
            // Compared by identity: the Callback of a replaced or disposed collection no longer
            // matches, and its events are dropped.
            if (callback === this) action()
        }

        override fun onAdd(items: List<ITEM_WITH_INDEX>) = ifCurrent {
            this@ComponentViewModelImpl.items.insert(items)
            publish()
        }

        override fun onReplace(items: List<ITEM_WITH_INDEX>) = ifCurrent {
            this@ComponentViewModelImpl.items.replace(items)
            publish()
        }

        override fun onRemove(ids: List<Long>) = ifCurrent {
            items.removeAt(ids)
            publish()
        }

        override fun onMove(indexPairs: List<IndexPair>) = ifCurrent {
            items.move(indexPairs)
            publish()
        }

        override fun onReset(items: List<SOURCE_ITEM>) = ifCurrent {
            this@ComponentViewModelImpl.items.reset(items)
            publish()
        }

        override fun onEndUpdate(haveMore: DirectionStatus) = ifCurrent {
            this@ComponentViewModelImpl.haveMore = haveMore
            // The next page is offered only when more data lies forward and the cap is not
            // reached; forward true with 100 items and maxCount 100 gives false.
            ownLoadNextAvailable.postValue(haveMore.forward && items.size < maxCount)
            ownLoadPreviousAvailable.postValue(haveMore.backward)
            loadingFinished()
        }

        /** В шапке - индикатор шапки; на месте данных - в центре, пока данных нет, иначе - следующей страницы. */
        override fun onAddThrobber(position: ViewPosition) = ifCurrent {
            when {
                position == ViewPosition.HEADER -> toolbarThrobber.postValue(true)
                items.isEmpty() -> centralThrobber.postValue(true)
                else -> ownLoadNextThrobber.postValue(true)
            }
        }

        override fun onRemoveThrobber() = ifCurrent {
            toolbarThrobber.postValue(false)
            loadingFinished()
        }

        /** "Нет сети" в шапке показывается над данными, остальные заглушки - вместо них. */
        override fun onAddStub(stubType: CollectionStubType, position: ViewPosition) = ifCurrent {
            // Any stub ends loading, so all throbbers are cleared first.
            loadingFinished()
            // Data on screen is never replaced by a header stub: NO_NETWORK_STUB only raises the
            // toolbar flag, and other header stubs are ignored.
            if (position == ViewPosition.HEADER && items.isNotEmpty()) {
                if (stubType == CollectionStubType.NO_NETWORK_STUB) toolbarNoNetwork.postValue(true)
                return@ifCurrent
            }
            // The stub factory is resolved lazily on the first stub shown; content is posted
            // before visibility.
            stubContent.postValue(stubs.value.create(stubType.toStubType()))
            stubShown.postValue(true)
        }

        override fun onRemoveStub() = ifCurrent {
            toolbarNoNetwork.postValue(false)
            stubShown.postValue(false)
        }

        override fun onMark(marked: Mark) = Unit

        override fun onPath(path: List<PATH_MODEL>) = ifCurrent { this@ComponentViewModelImpl.path.postValue(path) }

        /**
         * The Long position is narrowed with toInt, which keeps only its low 32 bits.
         */
        override fun onRestorePosition(pos: Long) = ifCurrent { scrollScrollToPosition.postValue(pos.toInt()) }

        /**
         * Forwards to the other overload with the list size as the count.
         */
        @Deprecated("Используй перегрузку с количеством выделенных элементов")
        override fun onSelect(selected: ArrayList<Selection>) = onSelect(selected, selected.size.toLong())

        override fun onSelect(selected: ArrayList<Selection>, size: Long?) = ifCurrent {
            // A null size falls back to the number of entries in the list.
            selectedSize.postValue(size ?: selected.size.toLong())
        }
    }

    /**
     * Maps each stub kind of the collection one to one onto this module's StubType for the stub
     * factory.
     */
    private fun CollectionStubType.toStubType() = when (this) {
        CollectionStubType.BAD_FILTER_STUB -> StubType.BAD_FILTER
        CollectionStubType.NO_DATA_STUB -> StubType.NO_DATA
        CollectionStubType.NO_NETWORK_STUB -> StubType.NO_NETWORK
        CollectionStubType.SERVER_TROUBLE -> StubType.SERVER_TROUBLE
    }
}
