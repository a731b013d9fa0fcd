/*
 * Drives a disk screen whose tabs switch between a shared document list component and a buffer
 * list component, and pushes every state change to an attachable view. Toolbar tab selections
 * arrive through onTabSelected, which calls viewTab; viewTab configures the matching component and
 * publishes it through listComponentFlow. Collectors of that flow then update the add and confirm
 * buttons, and route refresh, back and add actions to the component. All state lives in one
 * DiskVS: each edit returns a Changes object, which is handed to renderViewState. Collection
 * starts in init, before any view exists; attachView must run before rendering has any effect,
 * onViewStarted and onViewStopped come in pairs, and onDestroy ends all coroutines.
 */
package ru.gardetra.sbis.disk.diskmain.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle

import androidx.annotation.UiThread

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.EnumSet
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

import ru.gardetra.sbis.attachments.decl.attachment_list.data.AttachmentCategory
import ru.gardetra.sbis.attachments.decl.attachment_list.data.BaseFilterParams
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortParams
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListAddFilesModeConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListSelectFilesModeConfig
import ru.gardetra.sbis.attachments.generated.AttachmentsUtils
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeConfig
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeItemType
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.defaultAttachmentSwipeItemsType
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.navigation.NavxId
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProvider
import ru.gardetra.sbis.disk.diskmain.data.MyCompanyDocsState
import ru.gardetra.sbis.disk.diskmain.params.toDiskDocumentParams
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParams
import ru.gardetra.sbis.disk.diskmain.push.DiskNotificationController
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.DiskTab
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.findByNavxId
import ru.gardetra.sbis.disk.diskmain.ui.viewstate.DiskVS
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsByTextMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsByUriMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsToBufferMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.SelectDocumentsMode
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController
import ru.gardetra.sbis.verification_decl.permission.PermissionRequestException

/**
 * appLifecycleTracker is used only inside init and is not kept as a field; every other dependency
 * is stored.
 */
internal class DiskPresenterImpl @Inject constructor(
    private val initialParams: DiskInitialParams,
    private val pushCenter: PushCenter,
    private val diskNotificationController: DiskNotificationController,
    private val addingFilesNotificationsManager: AddingFilesNotificationsManager,
    private val diskPermissionsProvider: DiskPermissionsProvider,
    private val fileVMMapper: AttachmentVerticalFileVMMapper,
    private val folderVMMapper: AttachmentVerticalFolderVMMapper,
    private val attachmentListComponent: DefAttachmentListComponent,
    private val bufferListComponent: AttachmentListComponent<AttachmentModel, BufferListParams>,
    private val myCompanyDocsState: MyCompanyDocsState,
    private val scrollHelper: ScrollHelper,
    private val resourceProvider: ResourceProvider,
    appLifecycleTracker: AppLifecycleTracker,
    private val tabsVisibilityController: ToolbarTabsController,
) : DiskPresenter {

    /**
     * Null while detached, and renderViewState and finish then touch no view; attachView replays
     * the full state and a pending finish.
     */
    private var view: DiskView? = null
    /**
     * Runs on the main dispatcher, so every collector below edits viewState on the main thread;
     * onDestroy cancels it.
     */
    private val coroutineScope = MainScope()
    private val fullLifecycleDisposable = CompositeDisposable()

    /**
     * Holds the component serving the selected tab; it stays null until the first viewTab call for
     * a document or buffer tab.
     */
    private val listComponentFlow =
        MutableStateFlow<AttachmentListComponent<AttachmentModel, *>?>(null)

    /**
     * Single source of truth for the screen; tab lists, cached folder entities and per-tab modes
     * all sit in its tabsVS part.
     */
    private val viewState = DiskVS()

    /**
     * extraBufferCapacity of 1 lets tryEmit succeed from a click without suspending; a click made
     * while one is still buffered is dropped.
     */
    private val confirmAddBtnClicks =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The mode must be set before initTabs, because viewTab reads viewState.mode to apply it to
     * the first tab.
     */
    init {
        viewState.edit {
            mode = initialParams.mode
        }
        initialParams.triggerAddingFilesNotificationId?.let { notificationId ->
            addingFilesNotificationsManager.onNotificationClick(notificationId)
        }

        coroutineScope.launch {
            // Сбор из StateFlow не завершается, поэтому запускается отдельно
            launch {
                // Follows only the current component: switching components drops the old
                // isCanAttach flow. With no component the add and confirm buttons are hidden; the
                // add button is offered outside the modes only.
                listComponentFlow
                    .flatMapLatest { currentComponent -> currentComponent?.isCanAttach ?: flowOf(false) }
                    .collect { isCanAttach ->
                        viewState.edit {
                            // Example: with isCanAttach true in SelectDocumentsMode, the add
                            // button is false and the confirm button is true; with no mode, both
                            // are true.
                            addBtnVisible = isCanAttach && viewState.mode == null
                            confirmAddBtnVisible = isCanAttach
                        }.also(::renderViewState)
                    }
            }

            // collectLatest drops a refresh still in progress when the state flips; going to
            // background does nothing, and with no component nothing is refreshed.
            appLifecycleTracker.appForegroundStateFlow.collectLatest { isForeground ->
                if (isForeground) listComponentFlow.value?.refresh()
            }
        }

        // Builds the tab list and views the selected tab synchronously, so listComponentFlow is
        // normally non-null once construction ends.
        initTabs()
    }

    override fun attachView(view: DiskView) {
        this.view = view
        // Each list gets its own component as click, control-button, check-counter and
        // pull-to-refresh handler; the document list gets the default swipe items.
        val attachmentPattern = AttachmentListCollectionViewPattern.Vertical(
            mapper = createTableMapper(
                attachmentListComponent,
                AttachmentSwipeConfig(
                    defaultAttachmentSwipeItemsType,
                    attachmentListComponent
                )
            ),
            controlButtonsHandler = attachmentListComponent,
            checkCounterStateProvider = attachmentListComponent,
            pullToRefreshHandler = attachmentListComponent
        )
        view.configureAttachmentListView(
            viewModel = attachmentListComponent.collectionVM,
            pattern = attachmentPattern,
            currentFolderViewModel = attachmentListComponent,
            scrollHelper = scrollHelper,
            resetStateEvent = attachmentListComponent,
        )

        val bufferPattern = AttachmentListCollectionViewPattern.Vertical(
            mapper = createTableMapper(
                bufferListComponent,
                AttachmentSwipeConfig(EnumSet.of(AttachmentSwipeItemType.DELETE), bufferListComponent)
            ),
            controlButtonsHandler = bufferListComponent,
            checkCounterStateProvider = bufferListComponent,
            pullToRefreshHandler = bufferListComponent
        )
        view.configureBufferListView(
            viewModel = bufferListComponent.collectionVM,
            pattern = bufferPattern,
            currentFolderViewModel = bufferListComponent,
            scrollHelper = scrollHelper,
            resetStateEvent = bufferListComponent,
        )

        // A full render, because changes made while no view was attached were never delivered.
        renderViewState(DiskVS.Changes(true))
        // finish may have run while detached; the stored flag closes the new view right away.
        if (viewState.finished) {
            view.finish()
        }
    }

    /**
     * Handles three mode families; any other mode, or a null component, changes nothing.
     */
    private fun applyMode(mode: DocListViewerMode) {
        when {
            // On the buffer tab this mode is consumed immediately: the attach process starts, the
            // mode is cleared, and the tab's recorded mode is removed.
            mode is AddDocumentsToBufferMode && isSelectedTabBuffer() -> {
                bufferListComponent.startAttachProcess()
                resetMode()
                viewState.tabsVS.tabsModes.remove(viewState.tabsVS.selectedTab)
            }
            mode is AddDocumentsByUriMode || mode is AddDocumentsByTextMode -> {
                // Text content is turned into files, otherwise the URIs are passed on. The screen
                // finishes on apply, where the UUID list is ignored, and on cancel. The enabled
                // callback drives the confirm button, and confirmAddBtnClicks forwards
                // onConfirmAddBtnClick to the component.
                listComponentFlow.value?.activateMode(
                    AttachmentListAddFilesModeConfig(
                        if (mode is AddDocumentsByTextMode) DiskPlugin.textFiles(mode.textContent) else (mode as AddDocumentsByUriMode).fileUris,
                        !isSelectedTabBuffer(),
                        AttachmentListAddFilesModeConfig.Handler.Applied(
                            { _: List<UUID> -> finish() },
                            ::finish,
                            { isEnabled -> viewState.edit { confirmAddBtnEnabled = isEnabled }.also(::renderViewState) },
                            confirmAddBtnClicks
                        ),
                    )
                )
            }
            mode is SelectDocumentsMode -> {
                // The file limit comes from the mode's params, and confirmed selections go to
                // onFilesSelected.
                listComponentFlow.value?.activateMode(
                    AttachmentListSelectFilesModeConfig(
                        mode.attachmentsParams.maxAttachFiles,
                        !isSelectedTabBuffer(),
                        AttachmentListSelectFilesModeConfig.Handler.Default(
                            this::onFilesSelected,
                            ::finish,
                        ),
                    )
                )
            }
        }
    }

    private fun applySort() {
        // Only the document component is sorted; the buffer component never receives sort params.
        attachmentListComponent.setSortParams(createSortParams())
    }

    private fun createFilterParams(): BaseFilterParams {
        return BaseFilterParams(
            attachmentCategory = if (viewState.mode is AddDocumentsMode) {
                AttachmentCategory.FOLDER
            } else null
        )
    }

    private fun createSortParams(): AttachmentListSortParams {
        // Only the sort type varies; uploading files and folders always come first.
        return AttachmentListSortParams(
            type = viewState.sortType,
            uploadingFilesFirst = true,
            foldersFirst = true
        )
    }

    private fun createTableMapper(
        component: AttachmentListComponent<AttachmentModel, *>,
        swipeConfig: AttachmentSwipeConfig
    ): AttachmentVMMapper<AttachmentModel, AttachmentVerticalItemVM> =
        AttachmentVerticalItemVMMapper(
            fileVMMapper = fileVMMapper,
            folderVMMapper = folderVMMapper,
            clickHandler = component,
            swipeConfig = swipeConfig,
        )

    private fun finish() {
        // The flag is stored so that a later attachView can still close the view if none is
        // attached now.
        viewState.edit { finished = true }
        view?.finish()
    }

    private fun getInitialTabs(): List<DiskTab> = initialParams.tabs

    /**
     * Caches one entity per tab. The first visit creates the tab's root catalog from its
     * registryId, named by fullNameRes or, failing that, nameRes; onTabSelected later replaces it
     * with the folder the user left open.
     */
    private fun getOrCreateEntityParams(diskTab: DiskTab): DefAttachmentListEntity =
        viewState.tabsVS.tabsEntities.getOrPut(diskTab) {
            DefAttachmentListEntity.CloudObject(
                AttachmentsUtils.getRootCatalogId(diskTab.registryId),
                diskTab.registryId,
                "FileSD",
                resourceProvider.getString(diskTab.fullNameRes ?: diskTab.nameRes),
            )
        }

    /**
     * Checks the current, possibly filtered, tab list rather than the initial one.
     */
    private fun hasBufferTab(): Boolean =
        viewState.tabsVS.tabs.findByNavxId(NavxId.DISK_BUFFER) != null

    private fun initTabs() {
        updateTabs(true)
        // The permission check runs only when the initial tabs include the common documents tab,
        // since that is the only tab it can hide.
        if (getInitialTabs().findByNavxId(NavxId.DISK_COMMON) != null) {
            updateCommonDocsAccess()
        }
        coroutineScope.launch {
            // Null selections are skipped; every other selection goes through onTabSelected.
            tabsVisibilityController.tabSelectionFlow
                .filterNotNull()
                .collect(::onTabSelected)
        }
    }

    private fun isSelectedTabBuffer() = viewState.tabsVS.selectedTab is DiskTab.Buffer

    private fun onFilesSelected(files: List<AttachmentModel>) {
        // Converts the files with a flag telling whether they came from the buffer tab; the state
        // is stored only in SelectDocumentsMode.
        val documentParams = files.toDiskDocumentParams(isFromBuffer = isSelectedTabBuffer())
        if (viewState.mode is SelectDocumentsMode) {
            viewState.edit { selectedDocuments = documentParams }.also(::renderViewState)
        } else {
            safeThrow(IllegalStateException("Current mode is not SelectDocumentsMode"))
        }
    }

    @UiThread
    private fun onOpenBufferPushReceived() {
        // On the buffer tab the attach process starts at once; otherwise the screen switches to
        // the buffer tab, and a missing buffer tab ends the call.
        if (isSelectedTabBuffer()) {
            bufferListComponent.startAttachProcess()
        } else {
            val tab = viewState.tabsVS.tabs.findByNavxId(NavxId.DISK_BUFFER) ?: return
            viewState.edit { tabsVS { selectedTab = tab } }.also(::renderViewState)
            viewTab(tab)
        }
    }

    /**
     * Passing no argument means a full render.
     */
    private fun renderViewState(changes: DiskVS.Changes = DiskVS.Changes(true)) {
        view?.renderViewState(viewState, changes)
    }

    private fun resetMode() {
        viewState.edit { mode = null }
    }

    private fun updateCommonDocsAccess() {
        coroutineScope.launch {
            // Runs asynchronously; a PermissionRequestException counts as denied and is logged,
            // and no other exception is caught here.
            try {
                val isAccessGranted = diskPermissionsProvider.checkCompanyPermissions()
                onAccessReceived(isAccessGranted)
            } catch (e: PermissionRequestException) {
                onAccessReceived(false)
                Timber.e(e)
            }
        }
    }

    private fun onAccessReceived(isAccessGranted: Boolean) {
        // Tabs are rebuilt only when availability actually changes.
        if (myCompanyDocsState.isAvailable != isAccessGranted) {
            myCompanyDocsState.isAvailable = isAccessGranted
            updateTabs(false)
        }
    }

    /**
     * Hides the common documents tab while access is unavailable. Nothing happens when the
     * resulting list equals the current one, even with viewTabForce set.
     */
    private fun updateTabs(viewTabForce: Boolean) {
        val newTabs = if (myCompanyDocsState.isAvailable) {
            getInitialTabs()
        } else {
            getInitialTabs().filterNot { it is DiskTab.CommonDocs }
        }
        if (viewState.tabsVS.tabs != newTabs) {
            // The selection is captured before the tab list is replaced, so it can be restored or
            // compared below.
            val selectedTab = viewState.tabsVS.selectedTab
            viewState.edit {
                tabsVS {
                    // Pruning is against the initial tabs, so a hidden common documents tab keeps
                    // its cached folder.
                    viewState.tabsVS.tabsEntities.keys.retainAll(getInitialTabs().toSet())
                }
            }
            viewState
                .edit {
                    tabsVS {
                        tabs = newTabs
                        // Keeps the previous tab if it is still present, else the initial tab,
                        // else the first. Example: access to common docs is revoked while that tab
                        // is selected, so the initial tab, or failing that the first remaining
                        // tab, becomes selected.
                        this.selectedTab = selectedTab?.takeIf(newTabs::contains)
                            ?: initialParams.selectedTab.takeIf(newTabs::contains) ?: newTabs.firstOrNull()
                        initializing = false
                    }
                }
                .also {
                    // tabsChanged is forced so the view rebuilds its tab bar.
                    renderViewState(
                        it.copy(
                            tabsVSChanges = it.tabsVSChanges.copy(
                                tabsChanged = true,
                            ),
                        )
                    )
                }
            // The tab is viewed again only when the selection moved or the caller forces it, as
            // initTabs does on the first build.
            if (selectedTab != viewState.tabsVS.selectedTab || viewTabForce) {
                viewTab(viewState.tabsVS.selectedTabOrThrow())
            }
        }
    }

    /**
     * Both document tabs share one component, reconfigured with the tab's cached entity and
     * current sort and filter. The buffer gets default params only once, and other tab types leave
     * the current component as it is.
     */
    private fun viewTab(tab: DiskTab) {
        when (tab) {
            is DiskTab.MyDocs, is DiskTab.CommonDocs -> {
                val params = getOrCreateEntityParams(tab)
                attachmentListComponent.setParams(
                    entity = params,
                    sortParams = createSortParams(),
                    filterParams = createFilterParams(),
                )
                listComponentFlow.value = attachmentListComponent
            }
            is DiskTab.Buffer -> {
                if (bufferListComponent.params == null) {
                    bufferListComponent.params = BufferListParams(false)
                }
                listComponentFlow.value = bufferListComponent
            }
            else -> {}
        }

        // A mode is applied at most once per tab: returning to a tab that already recorded the
        // same mode skips applyMode.
        viewState.mode?.let { mode ->
            if (viewState.tabsVS.tabsModes[tab] != mode) {
                viewState.tabsVS.tabsModes[tab] = mode
                applyMode(mode)
            }
        }

        viewState
            .edit {
                // The sort switcher is hidden on the buffer tab and whenever a mode is active.
                sortSwitcherVisible = !isSelectedTabBuffer() && viewState.mode == null
            }
            .also(::renderViewState)
    }

    override fun detachView() {
        // Only the view reference is dropped; state and collectors keep running, and attachView
        // replays the state.
        view = null
    }

    override fun onAddBtnClick() {
        listComponentFlow.value?.startAttachProcess()
    }

    /**
     * Returns false when no component is set, which leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean =
        listComponentFlow.value?.onBackPressed() ?: false

    override fun onConfirmAddBtnClick() {
        confirmAddBtnClicks.tryEmit(Unit)
    }

    @SuppressLint("CheckResult")
    override fun onDestroy() {
        // The permission provider is released first, then the coroutines are cancelled and the
        // disposables disposed.
        diskPermissionsProvider.onDestroy()
        coroutineScope.cancel()
        fullLifecycleDisposable.dispose()
    }

    override fun onNavigationDrawerStateChanged() {
    }

    override fun onNavigationDrawerClosed() {
        super.onNavigationDrawerClosed()
    }

    override fun onNavigationDrawerOpened() {
        super.onNavigationDrawerOpened()
    }

    override fun onSortSwitcherClick() {
        view?.showChangeSortTypeDialog(viewState.sortType)
    }

    /**
     * The type is stored for later viewTab calls and applied to the document component at once.
     */
    override fun onSortTypeChanged(sortType: AttachmentListSortType) {
        viewState.edit { this.sortType = sortType }
        applySort()
    }

    override fun onTabSelected(navxId: NavxIdDecl) {
        // An id missing from the current tabs is ignored, and reselecting the current tab does
        // nothing.
        val tab = viewState.tabsVS.tabs.findByNavxId(navxId) ?: return

        if (viewState.tabsVS.selectedTab != tab) {
            // Leaving a document tab saves the component's current entity, such as an opened
            // subfolder, so getOrCreateEntityParams restores it on return.
            when (val previousTab = viewState.tabsVS.selectedTab) {
                is DiskTab.MyDocs, is DiskTab.CommonDocs -> attachmentListComponent.params?.entity?.let { entity ->
                    viewState.tabsVS.tabsEntities[previousTab] = entity
                }
                else -> {}
            }

            viewState
                .edit { tabsVS { selectedTab = tab } }
                .also(::renderViewState)
            viewTab(tab)
        }
    }

    override fun onViewStarted() {
        // The push handler is registered only when a buffer tab exists, and notifications of that
        // type stay locked while the view is started.
        if (hasBufferTab()) {
            diskNotificationController.lockOpenBufferNotifications()
            pushCenter.registerActionController(PushType.OPEN_BUFFER_DISK) {
                // subscribeOn the main thread makes onOpenBufferPushReceived run there, as its
                // UiThread annotation requires; the subscription is not kept.
                Completable.fromAction(::onOpenBufferPushReceived)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }
        }
    }

    override fun onViewStopped() {
        // Undoes onViewStarted in reverse order, under the same buffer-tab condition.
        if (hasBufferTab()) {
            pushCenter.unregisterActionController(PushType.OPEN_BUFFER_DISK)
            diskNotificationController.unlockOpenBufferNotifications()
        }
    }

    override fun onViewShown() {
        // Re-sends the sort switcher visibility and re-applies the stored sort each time the view
        // is shown.
        renderViewState(DiskVS.Changes(sortSwitcherVisibleChanged = true))
        applySort()
    }

    override fun restoreState(savedState: Bundle) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedState.getSerializable(CURRENT_TAB_NAVXID_SAVE_KEY, NavxIdDecl::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedState.getSerializable(CURRENT_TAB_NAVXID_SAVE_KEY) as? NavxIdDecl
        })?.let { currentNavxId ->
            onTabSelected(currentNavxId)
        }
    }

    override fun saveState(state: Bundle) {
        // Only the selected tab's id is saved; folders and modes are not kept across recreation.
        viewState.tabsVS.selectedTab?.navxId?.let { currentNavxId ->
            state.putSerializable(CURRENT_TAB_NAVXID_SAVE_KEY, currentNavxId)
        }
    }

    companion object {
        /**
         * Bundle key shared by saveState and restoreState.
         */
        private const val CURRENT_TAB_NAVXID_SAVE_KEY = "current_tab_navxid_save_key"
    }
}
