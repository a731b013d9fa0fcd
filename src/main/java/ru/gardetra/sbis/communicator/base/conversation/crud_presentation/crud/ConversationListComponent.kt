/*
 * Wraps a list component view model and forwards each overridden member to it, adding the loading
 * of message collections from a storage. From construction it observes the wrapped component's
 * filter LiveData with no lifecycle owner. Each filter change, and each initCollection call,
 * launches an IO coroutine that fetches a collection from storage and hands it to
 * listComponent.setCollection on the main thread. These coroutines are chained through
 * collectionJob, so they run one after another in call order. dispose removes the observer,
 * disposes the storage and cancels the scope, after which no chained job runs.
 */
package ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter
import ru.gardetra.sbis.communicator.base.conversation.data.model.BaseConversationMessage
import ru.gardetra.sbis.communicator.generated.DecoratedOfMessage
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage
import ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool
import ru.gardetra.sbis.crud4.ComponentViewModel
import ru.gardetra.sbis.crud4.domain.ItemMapper
import ru.gardetra.sbis.crud4.domain.Reset
import ru.gardetra.sbis.crud4.view.datachange.DataChange
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.DataChangedObserver
import ru.gardetra.sbis.service.SelectionDataProtocol
import ru.gardetra.sbis.service.generated.DirectionStatus

class ConversationListComponent<MESSAGE: BaseConversationMessage>(
    private val listComponent: ComponentViewModel<HierarchyCollectionOfMessage,
        MESSAGE,
        MessageCollectionFilter,
        DecoratedOfMessage,
        PathModelOfMessageMapOfStringString,
        TupleOfUuidOptionalOfBool>,
    internal val storage: ConversationCollectionStorage,
    private val collectionWrapper: MessageCollectionWrapper
) : ComponentViewModel<HierarchyCollectionOfMessage,
        MESSAGE,
        MessageCollectionFilter,
        DecoratedOfMessage,
        PathModelOfMessageMapOfStringString,
        TupleOfUuidOptionalOfBool> {

    /**
     * SupervisorJob keeps one failed collection job from cancelling the scope or the jobs chained
     * after it; IO is used for the storage calls, and the scope lives until dispose cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set only by initCollection; the filter observer falls back to it on a null filter, so a null
     * emission before initCollection fails with UninitializedPropertyAccessException.
     */
    internal lateinit var initFilter: MessageCollectionFilter

    /**
     * Last started collection job. Each new job waits for it, so storage calls run one at a time
     * and collections are applied in request order.
     */
    private var collectionJob: Job? = null

    /**
     * Registered with observeForever, so it fires with no lifecycle owner until dispose removes
     * it, and it gets the current filter at once if the LiveData already holds one.
     */
    private val changeFilterObserver = Observer<MessageCollectionFilter> {
        // The previous job is captured before being replaced, so with filters A then B, job B
        // joins A and B's collection is set last; join returns even if A failed, so the chain goes
        // on.
        val previous = collectionJob
        collectionJob = scope.launch {
            previous?.join()
            // A null filter reloads with the filter given to initCollection.
            val collection = storage.changeFilter(it ?: initFilter)
            changeCollection(collection)
        }
    }

    init {
        listComponent.onChangeFilter.observeForever(changeFilterObserver)
    }

    /**
     * setCollection runs on the main thread, and the calling job suspends until it returns, so the
     * next chained job starts only after this collection is applied.
     */
    internal suspend fun changeCollection(collection: HierarchyCollectionOfMessage) {
        withContext(Dispatchers.Main) {
            listComponent.setCollection(collection)
        }
    }

    /**
     * Read once at construction; it is the wrapper's own end-of-update stream, which
     * refreshHaveMoreState re-emits into.
     */
    val onEndUpdateObservable: Observable<DirectionStatus> = collectionWrapper.onEndUpdate

    override fun changeRoot(pathModel: PathModelOfMessageMapOfStringString?) {
        listComponent.changeRoot(pathModel)
    }

    override fun collapse(item: DecoratedOfMessage) {
        listComponent.collapse(item)
    }

    /**
     * The observer is removed first so no new job is started, then the storage is disposed, then
     * the scope is cancelled, which cancels running jobs and makes later launches from
     * initCollection or the observer not run their bodies.
     */
    fun dispose() {
        listComponent.onChangeFilter.removeObserver(changeFilterObserver)
        storage.dispose()
        scope.cancel()
    }

    override fun expand(index: Long) {
        listComponent.expand(index)
    }

    /**
     * initFilter is assigned synchronously, before the job starts, so a null filter arriving
     * meanwhile already finds it; the job waits for any earlier job, then initialises storage
     * before reading its collection.
     */
    fun initCollection(filter: MessageCollectionFilter) {
        initFilter = filter
        val previous = collectionJob
        collectionJob = scope.launch {
            previous?.join()
            storage.init(filter)
            changeCollection(storage.get())
        }
    }

    override fun mark(item: DecoratedOfMessage) {
        listComponent.mark(item)
    }

    override fun openFolder(pathModel: PathModelOfMessageMapOfStringString) {
        listComponent.openFolder(pathModel)
    }

    fun refreshHaveMoreState() {
        // Re-sends the current end-of-update status so subscribers recompute their state without a
        // new update; when the stream holds no value, nothing is sent.
        collectionWrapper.onEndUpdate.value?.let { collectionWrapper.onEndUpdate.onNext(it) }

    }

    @AnyThread
    override fun reset(filter: MessageCollectionFilter?) {
        listComponent.reset(filter)
    }

    @AnyThread
    override fun resetForce(filter: MessageCollectionFilter?) {
        listComponent.resetForce(filter)
    }

    override fun select(item: DecoratedOfMessage) {
        listComponent.select(item)
    }

    /**
     * Unlike changeCollection, this sets the collection directly on the caller's thread and
     * outside the job chain, so a pending collection job can replace it afterwards.
     */
    override fun setCollection(collection: HierarchyCollectionOfMessage) {
        listComponent.setCollection(collection)
    }

    override fun expand(item: DecoratedOfMessage) {
        listComponent.expand(item)
    }

    override fun openFolder(view: TupleOfUuidOptionalOfBool, folder: TupleOfUuidOptionalOfBool) {
        listComponent.openFolder(view, folder)
    }

    /**
     * Устарел, использовать другую перегрузку
     */
    @AnyThread
    @Deprecated("Устарел, использовать другую перегрузку")
    override fun reset(
        filter: MessageCollectionFilter?,
        mapper: ItemMapper<DecoratedOfMessage, MESSAGE, TupleOfUuidOptionalOfBool>?
    ) {
        listComponent.reset(filter, mapper)
    }

    @AnyThread
    override fun reset(reset: Reset<MessageCollectionFilter, DecoratedOfMessage, MESSAGE, TupleOfUuidOptionalOfBool>) {
        listComponent.reset(reset)
    }

    /**
     * These getters read the wrapped component on each access rather than caching, so they always
     * return whatever LiveData or stream listComponent currently exposes.
     */
    override val centralThrobberVisibility: LiveData<Boolean>
        get() = listComponent.centralThrobberVisibility

    override val dataChange: Observable<DataChange<DecoratedOfMessage>>
        get() = listComponent.dataChange

    override val dataChangeMapped: Observable<DataChange<MESSAGE>>
        get() = listComponent.dataChangeMapped

    override fun goBackFolder() {
        listComponent.goBackFolder()
    }

    override val loadNextAvailable: LiveData<Boolean>
        get() = listComponent.loadNextAvailable
    override val loadNextThrobberIsVisible: LiveData<Boolean>
        get() = listComponent.loadNextThrobberIsVisible
    override val loadPreviousAvailable: LiveData<Boolean>
        get() = listComponent.loadPreviousAvailable
    override val loadPreviousThrobberIsVisible: LiveData<Boolean>
        get() = listComponent.loadPreviousThrobberIsVisible
    override val onChangeFilter: LiveData<MessageCollectionFilter>
        get() = listComponent.onChangeFilter
    override val onGoBackFolder: LiveData<Unit>
        get() = listComponent.onGoBackFolder
    override val onItemClick: LiveData<DecoratedOfMessage>
        get() = listComponent.onItemClick
    override val onMove: LiveData<PathModelOfMessageMapOfStringString>
        get() = listComponent.onMove
    override val onOpenFolder: LiveData<Pair<TupleOfUuidOptionalOfBool, TupleOfUuidOptionalOfBool>>
        get() = listComponent.onOpenFolder
    override val onPath: LiveData<List<PathModelOfMessageMapOfStringString>>
        get() = listComponent.onPath
    override val refreshIsAvailable: LiveData<Boolean>
        get() = listComponent.refreshIsAvailable
    override val scrollScrollToPosition: LiveData<Int>
        get() = listComponent.scrollScrollToPosition
    override val scrollScrollToZeroPosition: LiveData<Int>
        get() = listComponent.scrollScrollToZeroPosition
    override val selected: SelectionDataProtocol<TupleOfUuidOptionalOfBool>
        get() = listComponent.selected
    override val selectedSizeChange: LiveData<Long>
        get() = listComponent.selectedSizeChange
    override val stubFactory: LiveData<StubViewContent>
        get() = listComponent.stubFactory
    override val stubVisibility: LiveData<Boolean>
        get() = listComponent.stubVisibility
    override val toolbarNoNetworkVisibility: LiveData<Boolean>
        get() = listComponent.toolbarNoNetworkVisibility
    override val toolbarThrobberVisibility: LiveData<Boolean>
        get() = listComponent.toolbarThrobberVisibility

    override fun isRefreshing(): LiveData<Boolean> {
        return listComponent.isRefreshing()
    }

    override fun isZeroPage(): Boolean {
        return listComponent.isZeroPage()
    }

    override fun loadNext() {
        listComponent.loadNext()
    }

    override fun loadPrevious() {
        listComponent.loadPrevious()
    }

    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
        provider: DataChangedObserver.ItemVisibilityPositionProvider
    ) {
        listComponent.onItemRangeInserted(
            positionStart,
            itemCount,
            provider
        )
    }

    @AnyThread
    override fun refresh() {
        listComponent.refresh()
    }

    override fun setLoadNextAvailable(data: LiveData<Boolean>) {
        listComponent.setLoadNextAvailable(data)
    }

    override fun setLoadNextThrobberIsVisible(data: LiveData<Boolean>) {
        listComponent.setLoadNextThrobberIsVisible(data)
    }

    override fun setLoadPreviousAvailable(data: LiveData<Boolean>) {
        listComponent.setLoadPreviousAvailable(data)
    }

    override fun setLoadPreviousThrobberIsVisible(data: LiveData<Boolean>) {
        listComponent.setLoadPreviousThrobberIsVisible(data)
    }

    override fun setRefreshIsAvailable(data: LiveData<Boolean>) {
        listComponent.setRefreshIsAvailable(data)
    }

    override fun setRefreshing(data: LiveData<Boolean>) {
        listComponent.setRefreshing(data)
    }
}
