/*
 * Keeps a copy of a core collection's items, updated from its observer events, and publishes it
 * raw and mapped through two behavior subjects, alongside LiveData flags for throbbers, stubs and
 * pagination. The constructor builds the collection with the wrapper's empty filter and a forward
 * first-page anchor. Each filter reset disposes the collection and builds a new one with a fresh
 * Callback, and events from an old Callback are dropped. Page requests go one at a time, anchored
 * at the first or last kept item. One lock guards all state and wrapper calls, and LiveData is set
 * with postValue, so any thread may call in.
 */
package ru.gardetra.sbis.crud3.view.viewmodel

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.Closeable
import ru.gardetra.sbis.crud3.ComponentViewModel
import ru.gardetra.sbis.crud3.domain.ItemMapper
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Reset
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.crud3.view.datachange.DataChange
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.DataChangedObserver
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.service.generated.StubType as CollectionStubType

/**
 * Список над коллекцией ядра, которую создаёт и листает [wrapper]: держит копию элементов коллекции
 * по её событиям и отдаёт их как есть ([dataChange]) и через маппер ([dataChangeMapped]).
 * Коллекция создаётся сразу, с пустым фильтром обертки; сброс создаёт её заново.
 * Методы можно звать из любого потока: вызовы обертки и события коллекции идут под одной блокировкой.
 */
@AnyThread
internal class ComponentViewModelImpl<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, ITEM>(
    private val wrapper: Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM>,
    private var mapper: ItemMapper<SOURCE_ITEM, ITEM>,
    private val stubs: Lazy<StubFactory>,
    private val pageSize: Long = DEFAULT_PAGE_SIZE
) : ComponentViewModel<ITEM, FILTER, SOURCE_ITEM>, Closeable {

    /**
     * JVM monitors are reentrant, so resetForce and the Reset overloads can call other locked
     * methods.
     */
    private val lock = Any()
    private val items = CollectionItems(wrapper::getIndex, wrapper::getItem)
    private var filter: FILTER = wrapper.createEmptyFilter()
    /**
     * Null before creation and after close; while it is null, loadNext, loadPrevious and refresh
     * do nothing.
     */
    private var collection: COLLECTION? = null
    /** Обсервер текущей коллекции: события прежних коллекций не учитываются. */
    private var callback: Callback? = null
    /**
     * Counts next-page requests minus previous-page requests, at request time; loadPrevious
     * refuses at zero. For example, two loadNext calls and one loadPrevious leave 1.
     */
    private var pagesFromStart = 0
    /**
     * At most one page request is pending; data arrival, a reset event, a stub or a new collection
     * clears it.
     */
    private var pageRequested = false
    /** Число элементов, когда запросили страницу. */
    private var countAtRequest = 0
    /** Последняя запрошенная следующая страница ничего не добавила: дальше данных нет. */
    private var noMoreForward = false
    /**
     * Once this is set, recreateCollection does nothing, so a reset after close builds no
     * collection.
     */
    private var closed = false

    /**
     * Both subjects start with an empty DataChange, so a new subscriber immediately gets the
     * latest items.
     */
    private val sourceSubject = BehaviorSubject.createDefault(DataChange(emptyList<SOURCE_ITEM>()))
    private val mappedSubject = BehaviorSubject.createDefault(DataChange(emptyList<ITEM>()))

    private val centralThrobber = MutableLiveData(false)
    private val toolbarThrobber = MutableLiveData(false)
    private val toolbarNoNetwork = MutableLiveData(false)
    private val stubShown = MutableLiveData(false)
    private val stubContent = MutableLiveData<StubViewContent>()
    private val itemClick = MutableLiveData<SOURCE_ITEM>()
    private val scrollToZero = MutableLiveData<Int>()
    private val ownLoadNextAvailable = MutableLiveData(false)
    private val ownLoadNextThrobber = MutableLiveData(false)
    private val ownLoadPreviousAvailable = MutableLiveData(false)
    private val ownLoadPreviousThrobber = MutableLiveData(false)
    private val ownRefreshIsAvailable = MutableLiveData(true)
    private val ownRefreshing = MutableLiveData(false)

    /**
     * The setters below can replace these exposed LiveData objects; the own values are still
     * posted but are no longer read by callers, and observers of the old object are not moved.
     */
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

    override val dataChange: Observable<DataChange<SOURCE_ITEM>> = sourceSubject.hide()
    override val dataChangeMapped: Observable<DataChange<ITEM>> = mappedSubject.hide()
    override val centralThrobberVisibility: LiveData<Boolean> = centralThrobber
    override val toolbarThrobberVisibility: LiveData<Boolean> = toolbarThrobber
    override val toolbarNoNetworkVisibility: LiveData<Boolean> = toolbarNoNetwork
    override val stubVisibility: LiveData<Boolean> = stubShown
    override val stubFactory: LiveData<StubViewContent> = stubContent
    override val onItemClick: LiveData<SOURCE_ITEM> = itemClick
    override val scrollScrollToZeroPosition: LiveData<Int> = scrollToZero

    /**
     * This block comes after every property initializer because recreateCollection uses items, the
     * subjects and the LiveData.
     */
    init {
        synchronized(lock) { recreateCollection() }
    }

    override fun isRefreshing(): LiveData<Boolean> = refreshing

    override fun isZeroPage(): Boolean = synchronized(lock) { pagesFromStart == 0 }

    override fun loadNext() = synchronized(lock) {
        val current = collection ?: return
        // Skipped while a request is pending, while the list is empty, or after the last next page
        // added nothing.
        if (pageRequested || items.isEmpty() || noMoreForward) return
        pageRequested = true
        // With 30 items, the anchor is index 29 and countAtRequest is 30; if the answering onAdd
        // leaves the size at 30, noMoreForward becomes true.
        countAtRequest = items.size
        pagesFromStart++
        ownLoadNextThrobber.postValue(true)
        wrapper.goNext(current, items.lastIndex.toLong())
    }

    override fun loadPrevious() = synchronized(lock) {
        val current = collection ?: return
        if (pageRequested || pagesFromStart == 0) return
        pageRequested = true
        // Int.MAX_VALUE marks a previous-page request, so dataArrived leaves noMoreForward alone.
        countAtRequest = Int.MAX_VALUE
        pagesFromStart--
        ownLoadPreviousThrobber.postValue(true)
        wrapper.goPrev(current, 0L)
    }

    override fun reset(filter: FILTER?) = synchronized(lock) {
        this.filter = filter ?: wrapper.createEmptyFilter()
        recreateCollection()
    }

    override fun resetForce(filter: FILTER?) = synchronized(lock) {
        // refresh then runs on the freshly created collection.
        reset(filter)
        refresh()
    }

    override fun refresh() = synchronized(lock) {
        val current = collection ?: return
        ownRefreshing.postValue(true)
        wrapper.refresh(current)
    }

    @Deprecated("Устарел, использовать другую перегрузку")
    override fun reset(filter: FILTER?, mapper: ItemMapper<SOURCE_ITEM, ITEM>?) = synchronized(lock) {
        // The mapper changes first, so the publish inside recreateCollection already uses it.
        if (mapper != null) changeMapper(mapper)
        reset(filter)
    }

    override fun reset(reset: Reset<FILTER, SOURCE_ITEM, ITEM>) = synchronized(lock) {
        when (reset) {
            is Reset.Filter -> reset(reset.filter)
            is Reset.Mapper -> {
                changeMapper(reset.mapper)
                // Only the mapping changes: the same collection and items are republished through
                // the new mapper.
                publish()
            }
            is Reset.FilterAndMapper -> {
                changeMapper(reset.mapper)
                reset(reset.filter)
            }
        }
    }

    /**
     * Вставка в начало списка, когда он показан с начала, прокручивает его к началу,
     * чтобы новые элементы были видны.
     */
    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
        provider: DataChangedObserver.ItemVisibilityPositionProvider
    ) {
        if (positionStart == 0 && provider.findFirstVisibleItemPosition() == 0) scrollToZero.postValue(0)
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

    /** Освободить коллекцию (вью-модель больше не нужна). */
    override fun close() = synchronized(lock) {
        // This is set before disposal, so a later reset cannot create a collection.
        closed = true
        disposeCollection()
    }

    private fun changeMapper(mapper: ItemMapper<SOURCE_ITEM, ITEM>) {
        this.mapper = mapper
    }

    private fun recreateCollection() {
        if (closed) return
        // Disposal clears callback, so events still arriving from the old collection fail the
        // ifCurrent check.
        disposeCollection()
        items.clear()
        pagesFromStart = 0
        pageRequested = false
        noMoreForward = false
        toolbarNoNetwork.postValue(false)
        stubShown.postValue(false)
        // Subscribers see an empty list before the new collection sends anything.
        publish()
        // Only the first page uses pageSize; goNext and goPrev take just an anchor index.
        val newCollection = wrapper.createCollection(filter, wrapper.createPaginationAnchor(pageSize, DirectionType.FORWARD))
        val newCallback = Callback()
        collection = newCollection
        // callback is set before setObserver, so events delivered during setObserver, even on this
        // thread, are accepted.
        callback = newCallback
        wrapper.setObserver(wrapper.createCollectionObserver(newCallback), newCollection)
    }

    private fun disposeCollection() {
        val old = collection ?: return
        // The fields are cleared before wrapper.dispose, so any event raised while disposing is
        // ignored.
        collection = null
        callback = null
        wrapper.dispose(old)
    }

    /** Отдать текущие элементы подписчикам. */
    private fun publish() {
        // The copy keeps later changes to items out of the published list; the mapper runs over
        // every item on each publish, on the caller's thread.
        val snapshot = ArrayList(items)
        sourceSubject.onNext(DataChange(snapshot))
        mappedSubject.onNext(DataChange(snapshot.map(mapper::map)))
        // A next page is offered only when items exist and the last next page added something.
        ownLoadNextAvailable.postValue(snapshot.isNotEmpty() && !noMoreForward)
    }

    /** Пришли данные: запрошенная страница загружена (если она ничего не добавила — дальше данных нет). */
    private fun dataArrived() {
        // Any onAdd while a next page is pending counts as its answer, and it marks the end when
        // the size did not grow past countAtRequest.
        if (pageRequested && countAtRequest != Int.MAX_VALUE) noMoreForward = items.size <= countAtRequest
        pageRequested = false
        loadingFinished()
    }

    /** Загрузка закончена: индикаторы страниц и обновления скрыты. */
    private fun loadingFinished() {
        ownLoadNextThrobber.postValue(false)
        ownLoadPreviousThrobber.postValue(false)
        ownRefreshing.postValue(false)
    }

    private inner class Callback : ObserverCallback<ITEM_WITH_INDEX, SOURCE_ITEM> {

        /** Выполнить [action], если это обсервер текущей коллекции. */
        private inline fun ifCurrent(action: () -> Unit) = synchronized(lock) {
            // Identity check: after a reset or close, events from the old Callback are dropped.
            if (callback === this) action()
        }

        override fun onAdd(items: List<ITEM_WITH_INDEX>) = ifCurrent {
            // The parameter shadows the field, hence the qualified name; onRemove and onMove reach
            // the field directly.
            this@ComponentViewModelImpl.items.insert(items)
            dataArrived()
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
            // pageRequested is cleared before dataArrived, so a full reset never marks the end of
            // data.
            pageRequested = false
            dataArrived()
            publish()
        }

        /** В шапке — индикатор шапки; на месте данных — в центре, пока данных нет, иначе — следующей страницы. */
        override fun onAddThrobber(position: ViewPosition) = ifCurrent {
            when {
                // Once items exist, any non-header position shows the next-page throbber, even
                // while a previous page is loading.
                position == ViewPosition.HEADER -> toolbarThrobber.postValue(true)
                items.isEmpty() -> centralThrobber.postValue(true)
                else -> ownLoadNextThrobber.postValue(true)
            }
        }

        override fun onRemoveThrobber() = ifCurrent {
            toolbarThrobber.postValue(false)
            centralThrobber.postValue(false)
            loadingFinished()
        }

        /** «Нет сети» в шапке показывается над данными, остальные заглушки — вместо них. */
        override fun onAddStub(stubType: CollectionStubType, position: ViewPosition) = ifCurrent {
            // A stub ends any pending request and hides the page and refresh indicators.
            pageRequested = false
            loadingFinished()
            // With items shown, a header stub keeps them: NO_NETWORK sets the toolbar flag and
            // other header stubs change nothing.
            if (position == ViewPosition.HEADER && items.isNotEmpty()) {
                if (stubType == CollectionStubType.NO_NETWORK_STUB) toolbarNoNetwork.postValue(true)
                return@ifCurrent
            }
            stubContent.postValue(stubs.value.create(stubType.toStubType()))
            stubShown.postValue(true)
        }

        override fun onRemoveStub() = ifCurrent {
            toolbarNoNetwork.postValue(false)
            stubShown.postValue(false)
        }
    }

    private fun CollectionStubType.toStubType() = when (this) {
        CollectionStubType.BAD_FILTER_STUB -> StubType.BAD_FILTER
        CollectionStubType.NO_DATA_STUB -> StubType.NO_DATA
        CollectionStubType.NO_NETWORK_STUB -> StubType.NO_NETWORK
        CollectionStubType.SERVER_TROUBLE -> StubType.SERVER_TROUBLE
    }

    /**
     * DEFAULT_PAGE_SIZE is the default for pageSize, used only for the first-page anchor.
     */
    companion object {
        /** Размер страницы коллекции. */
        const val DEFAULT_PAGE_SIZE = 30L
    }
}
