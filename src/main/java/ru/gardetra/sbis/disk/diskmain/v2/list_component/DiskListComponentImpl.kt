/*
 * Adds disk-specific header, search, folder-root and sort state to a delegated attachment list
 * component, deriving most of it from the base component's params state. Navigation goes through
 * editParams: it cancels any pending edit and assigns the result of a suspend editor function to
 * params. commitParams links new params to the current ones, so back navigation can walk the
 * chain. Roots are collected from a flow, and sort data is reloaded on each params emission and
 * after a sort is chosen. Attachment actions, from list clicks or the details screen, run in
 * viewModelScope and report success or failure as events.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEvent
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.HeaderLabelVM
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.folders.data.model.Folder
import ru.gardetra.sbis.design.folders.data.model.FolderType
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSortData
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.DiskRootUseCases
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentActionExecutor
import ru.gardetra.sbis.disk.diskmain.v2.list_component.details.DiskAttachmentDetailsAction
import ru.gardetra.sbis.disk.diskmain.v2.list_component.event.DiskListComponentEvent
import ru.gardetra.sbis.disk.diskmain.v2.list_component.event.DiskListUserMessage
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentSearchParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskControlModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParamsEditor
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskQuickAccessParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.getCurrentSearchQuery
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.isMyOrCompany
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.isSearching
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.isSupportSearching
import ru.gardetra.sbis.disk.diskmain.v2.list_component.statistics.DiskStatistics
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionResult
import timber.log.Timber

/**
 * Реализация [DiskListComponent].
 */
internal class DiskListComponentImpl(
    private val baseComponent: AttachmentListComponent<DiskCollectionModel, DiskListParams>,
    private val paramsEditor: DiskListParamsEditor,
    appliedDetailsActionEvents: AttachmentAppliedActionClickEventProvider,
    private val actionExecutor: DiskAttachmentActionExecutor,
    private val diskRootUseCases: DiskRootUseCases,
    private val setting: DiskListComponentSetting
) : DiskListComponent, ViewModel(), AttachmentListComponent<DiskCollectionModel, DiskListParams> by baseComponent {

    /**
     * Holds the Rx subscription to details-screen action clicks and is disposed in onCleared.
     */
    private val disposable = CompositeDisposable()

    /**
     * Latest roots from getRoots. onFolderClick looks roots up by cloudId, and folders maps each
     * root to a Folder.
     */
    private var roots = MutableStateFlow<List<DiskRoot>>(emptyList())
    /**
     * Null until sorts load, or whenever the current params have no root. While null, the menu
     * button is hidden and both sort handlers stop early.
     */
    private var sortData = MutableStateFlow<DiskSortData?>(null)

    /**
     * Each job is kept so the next call of the same kind can cancel it, so only the most recent
     * edit, sort save or load takes effect.
     */
    private var editParamsJob: Job? = null
    private var setSortJob: Job? = null
    private var updateRootsJob: Job? = null
    private var updateSortsJob: Job? = null

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    override val events: MutableSharedFlow<DiskListComponentEvent> = MutableSharedFlow()
    /**
     * The back button shows only when the current params have a previousParams, as set by
     * commitParams or kept by replaceParams.
     */
    override val headerBackButtonVisibility = paramsState.mapState { it?.previousParams != null }

    override val headerTitle: StateFlow<PlatformSbisString> =
        paramsState.mapState { PlatformSbisString.Value(it?.name.orEmpty()) }

    override val headerLabel = paramsState.mapState { createLabel(it) }

    /**
     * The sort menu needs three things at once: no active search, loaded sort data, and the
     * setting enabled.
     */
    override val headerMenuButtonVisibility: StateFlow<Boolean> =
        combineStates(paramsState, sortData) { params, sort -> params.isSearching().not() && sort != null && setting.isMenuEnabled }

    override val searchVisibility: StateFlow<Boolean> = paramsState.mapState { it.isSupportSearching() }

    override val searchQuery: StateFlow<String> = paramsState.mapState { it.getCurrentSearchQuery() }

    override val folders = roots.mapState { it.map(::mapFolder) }

    /**
     * The folder strip shows only on quick-access params outside a search.
     */
    override val foldersVisibility = paramsState.mapState { it is DiskQuickAccessParams && !it.isSearching() }

    init {
        // Each params emission reloads sorts for that emission's root. updateSortData cancels any
        // load still running.
        paramsState
            .onEach(::updateSortData)
            .launchIn(viewModelScope)

        // Only details actions of the disk type pass through. onDetailsActionClick unwraps the
        // action again with a safe cast.
        appliedDetailsActionEvents.attachmentDetailsAppliedActionClickEvents()
            .filter { it.action is DiskAttachmentDetailsAction }
            .subscribe(::onDetailsActionClick)
            .storeIn(disposable)

        updateRoots()
    }

    /**
     * Pushes a navigation level. For example, if A is current and B is committed, then
     * B.previousParams = A, and back returns to A.
     */
    override fun commitParams(params: DiskListParams) {
        params.previousParams = baseComponent.params
        baseComponent.params = params
    }

    /**
     * Swaps the current level without deepening the chain. For example, with B.previousParams = A,
     * replacing B with C gives C.previousParams = A.
     */
    override fun replaceParams(params: DiskListParams) {
        params.previousParams = baseComponent.params?.previousParams
        baseComponent.params = params
    }

    /**
     * Long click is offered only on the user's or company disk outside a search. Otherwise it is a
     * constant false flow.
     */
    override fun isAttachmentLongClickable(model: AttachmentModel): StateFlow<Boolean> =
        if (params?.isMyOrCompany() == true && !params.isSearching()) {
            baseComponent.isAttachmentLongClickable(model)
        } else {
            MutableStateFlow(false)
        }

    override fun onActionClick(id: AttachmentId, action: DiskAttachmentAction) {
        executeAction(action, id.id)
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * The result depends on the edit lambda having already run. That holds when this is called on
     * the main thread: viewModelScope dispatches immediately there, and the lambda never suspends.
     * If base params are null, the lambda is skipped and the result is false.
     */
    override fun onBackPressed(): Boolean {
        var isBackPressed = false
        editParams {
            // While searching, back first clears the search filter and stays on the same level.
            if (it.isSearching()) {
                isBackPressed = true
                it.changeSearchFilter(null)
            } else {
                 // Inside also, it is previousParams. The elvis branch returns the outer params
                 // unchanged, so there is no navigation and the result stays false.
                 it.previousParams?.also {
                     isBackPressed = true
                 } ?: it
            }
        }
        return isBackPressed
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutine jobs end with viewModelScope in super.onCleared. The Rx subscription must be
        // disposed separately.
        disposable.dispose()
    }

    override fun onControlClick(control: DiskControlModel) {
        editParams { paramsEditor.onControlClick(it, control) }
    }

    override fun onFolderClick(folderId: String) {
        // folderId is matched against each root's cloudId. An unknown id is reported through
        // safeThrow instead of navigating.
        val root = roots.value.find { folderId == it.cloudId }
        if (root != null) {
            DiskStatistics.onOpenRoot(root)
            editParams { paramsEditor.onRootChanged(it, root) }
        } else {
            safeThrow(IllegalStateException("Not found root for cloudId - $folderId"))
        }
    }

    override fun onLabelClicked() {
        editParams { paramsEditor.onSwitchTrashClick(it) }
    }

    override fun onMenuClicked() {
        // The menu opens sort selection with the currently loaded sort data. Null data is reported
        // and nothing is sent.
        val sortData = sortData.value
        if (sortData == null) {
            safeThrow(IllegalStateException("SortData is null"))
            return
        }
        sendEvent(
            DiskListComponentEvent.ShowSortSelectionScreen(
                DiskSortSelectionConfig(
                    sortData = sortData
                )
            )
        )
    }

    override fun onParentFolderClick(searchParams: DiskAttachmentSearchParams) {
        editParams { paramsEditor.onParentClicked(it, searchParams) }
    }

    override fun onRefresh() {
        baseComponent.onRefresh()

        // Refresh also reloads the roots and the sorts for the current params, not just the list.
        updateRoots()
        updateSortData(params)
    }

    override fun onSearchQueryChanged(query: String) {
        // Skips a query equal to the one already in params, so statistics and edits are not
        // repeated.
        if (query != searchQuery.value) {
            DiskStatistics.onSearch(params, query)
            editParams { paramsEditor.onSearchQueryChanged(it, query) }
        }
    }

    override fun onSortSelectionResult(result: DiskSortSelectionResult) {
        // Any earlier save is cancelled first. The chosen sort must then have a root, loaded sort
        // data, and an id present in sortData.sorts.
        setSortJob?.cancel()
        val root = baseComponent.params?.root
        if (root == null) {
            safeThrow(IllegalStateException("Root is null."))
            return
        }
        val sortData = sortData.value
        if (sortData == null) {
            safeThrow(IllegalStateException("SortData is null."))
            return
        }
        val currentSort = sortData.sorts.find { it.id == result.selectedSort.id }
        if (currentSort == null) {
            safeThrow(IllegalStateException("Not found sortData."))
            return
        }

        setSortJob = viewModelScope.launch {
            diskRootUseCases.setSort(root.id ,currentSort.id)
            // params is read after setSort returns, so the sorts reload for the params current at
            // that moment.
            updateSortData(params)
        }
    }

    /**
     * A label appears only for the two trash roots, keyed by their cloudId literals. Other roots
     * get null and no label.
     */
    private fun createLabel(params: DiskListParams?) = when (params?.root?.cloudId) {
        "mytrash" -> HeaderLabelVM(
            icon = SbisMobileIcon.Icon.smi_addParticipant,
            label = PlatformSbisString.Res(R.string.docview_my_disk),
        )
        "commontrash" -> HeaderLabelVM(
            icon = SbisMobileIcon.Icon.smi_office,
            label = PlatformSbisString.Res(R.string.docview_common_corporate_disk),
        )
        else -> null
    }

    /**
     * Roots have no unread counters, so every count is zero.
     */
    private fun mapFolder(root: DiskRoot) = Folder(
        id = root.cloudId,
        title = root.title,
        type = FolderType.DEFAULT,
        unreadIncomingDocCount = 0,
        unreadOutgoingDocCount = 0,
        unreadNotificationCount = 0,
    )

    private fun editParams(editAction: suspend (DiskListParams) -> DiskListParams) {
        editParamsJob?.cancel()
        editParamsJob = viewModelScope.launch {
            // If base params are null, the editor is skipped and params is assigned null.
            params = baseComponent.params?.let { editAction(it) }
        }
    }

    private fun error(action: DiskAttachmentAction) {
        // Only these five actions have an error text. Any other action returns without a message.
        val errorId = when(action) {
            DiskAttachmentAction.DELETE_FROM_RECENT -> R.string.docview_delete_from_recent_error
            DiskAttachmentAction.RECOVER -> R.string.docview_restore_error
            DiskAttachmentAction.DELETE_PERMANENTLY -> R.string.docview_delete_permanently_error
            DiskAttachmentAction.ADD_TO_FAVORITES -> R.string.docview_add_to_favorite_error
            DiskAttachmentAction.DELETE_FROM_FAVORITES -> R.string.docview_delete_from_favorite_error
            else -> {
                return
            }
        }
        sendUserMessage(DiskListUserMessage.Type.ERROR, errorId)
    }

    private fun executeAction(
        action: DiskAttachmentAction,
        attachId: UUID
    ) {
        // The success message follows only a normal return from the executor. Only SbisException
        // is caught, logged and turned into an error message.
        viewModelScope.launch {
            try {
                actionExecutor(action, attachId)
                success(action)
            } catch (e: SbisException) {
                Timber.d(e)
                error(action)
            }
        }
    }

    private fun onDetailsActionClick(event: AttachmentAppliedActionClickEvent) {
        // Any action that is not a disk details action is ignored.
        val action = (event.action as? DiskAttachmentDetailsAction)?.action ?: return

        executeAction(action, event.attachmentModel.id.safeRequireLocalUuid())
    }

    private fun sendEvent(event: DiskListComponentEvent) {
        // Emission happens on the main dispatcher and suspends until collectors take the event.
        viewModelScope.launch(Dispatchers.Main) {
            events.emit(event)
        }
    }

    private fun sendUserMessage(type: DiskListUserMessage.Type, text: Int) {
        sendEvent(
            DiskListComponentEvent.ShowUserMessage(
                message = DiskListUserMessage(type, text)
            )
        )
    }

    private fun success(action: DiskAttachmentAction) {
        val successId = when(action) {
            DiskAttachmentAction.DELETE_FROM_RECENT -> R.string.docview_delete_from_recent_success
            DiskAttachmentAction.RECOVER -> R.string.docview_restore_success
            DiskAttachmentAction.DELETE_PERMANENTLY -> R.string.docview_delete_permanently_success
            DiskAttachmentAction.ADD_TO_FAVORITES -> R.string.docview_add_to_favorite_success
            DiskAttachmentAction.DELETE_FROM_FAVORITES -> R.string.docview_delete_from_favorite_success
            else -> {
                return
            }
        }
        sendUserMessage(DiskListUserMessage.Type.SUCCESS, successId)
    }

    private fun updateRoots() {
        updateRootsJob?.cancel()
        // Every emission of the roots flow replaces the list. A new call cancels the previous
        // collection.
        updateRootsJob = diskRootUseCases.getRoots()
            .onEach { roots.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Takes params as an argument, so the init collector passes the emitted value. A null root
     * clears sortData.
     */
    private fun updateSortData(params: DiskListParams?) {
        updateSortsJob?.cancel()
        updateSortsJob = viewModelScope.launch {
            val root = params?.root
            sortData.value = if (root != null) {
                diskRootUseCases.getSorts(root.id)
            } else {
                null
            }
        }
    }
}
