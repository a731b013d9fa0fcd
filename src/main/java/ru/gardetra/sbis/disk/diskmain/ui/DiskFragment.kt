/*
 * Shows a disk's file list and a separate buffer list, switched by toolbar tabs, as a passive view
 * driven by DiskPresenter. Lifecycle callbacks go to the presenter in order: restoreState on
 * recreation, onViewStarted and onViewStopped, then saveState. Clicks on the tabs, add, confirm
 * and sort controls also go to the presenter. The presenter answers through renderViewState, whose
 * change flags decide which widgets are redrawn, and through the two configure methods, which hand
 * the list view models to the collection views. Much of the behaviour forks on whether the host
 * activity is DiskActivity, and a finished selection closes that activity with a result.
 */
package ru.gardetra.sbis.disk.diskmain.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.attachments.ui.v2.state.CurrentFolderViewModel
import ru.gardetra.sbis.attachments.ui.v2.state.ResetStateEvent
import ru.gardetra.sbis.common.navigation.NavxId
import ru.gardetra.sbis.common.provider.BottomBarProvider
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.common.util.hasFragmentOrPendingTransaction
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.design.navigation.util.NavigationDrawerStateListener
import ru.gardetra.sbis.design.toolbar.ToolbarTabLayout
import ru.gardetra.sbis.design_dialogs.dialogs.container.base.BaseContainerDialogFragment
import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet
import ru.gardetra.sbis.design_dialogs.dialogs.container.tablet.TabletContainerDialogFragment
import ru.gardetra.sbis.design_dialogs.dialogs.container.tablet.VisualParamsBuilder
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.databinding.DocviewFragmentDiskBinding
import ru.gardetra.sbis.disk.databinding.DocviewFragmentDiskToolbarCustomViewBinding
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams
import ru.gardetra.sbis.disk.decl.select.SelectedDiskDocuments
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.di.DaggerDiskComponent
import ru.gardetra.sbis.disk.diskmain.ui.sort.DiskChangeSortTypeFragment
import ru.gardetra.sbis.disk.diskmain.ui.sort.DiskSortTypeChangingListener
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.DiskTab
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.toMap
import ru.gardetra.sbis.disk.diskmain.ui.viewstate.DiskVS
import ru.gardetra.sbis.disk.diskmain.ui.viewstate.TabsVS
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.SelectDocumentsMode
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.toolbox_decl.navigation.NavigationItemHostScreen
import timber.log.Timber

/**
 * Фрагмент списка файлов и папок.
 */
internal class DiskFragment : BasePresenterFragment<DiskView, DiskPresenter>(),
    DiskView,
    AdjustResizeHelper.KeyboardEventListener,
    DiskSortTypeChangingListener,
    NavigationDrawerStateListener,
    NavigationItemHostScreen {

    override var navxId: String = NavxId.DISK.id

    /**
     * Set only while attached, and only when the host context implements BottomBarProvider. When
     * it is null, the fragment's own addButton stands in for the navigation FAB.
     */
    private var bottomBarProvider: BottomBarProvider? = null

    override val containerId: Int? = null

    /**
     * Inflated by initToolbar during onCreateView. renderViewState, updateTabs and the
     * folder-title collector all read it, so none of them may run before the view is created.
     */
    internal lateinit var toolbarCustomViewHolder: DocviewFragmentDiskToolbarCustomViewBinding

    private lateinit var viewHolder: DocviewFragmentDiskBinding

    override fun inject() {
        // Зависимости создаются в методе createPresenter.
    }

    /**
     * Builds the presenter from the plugin's singleton component. It passes the nested bundle that
     * newInstance stored under ARGS_BUNDLE, or null when no arguments exist, and passes this
     * fragment as the ViewModelStoreOwner.
     */
    override fun createPresenter() = DaggerDiskComponent.builder()
        .diskSingletonComponent(DiskPlugin.diComponent)
        .inputBundle(arguments?.getBundle(ARGS_BUNDLE))
        .viewModelStoreOwner(this)
        .build()
        .diskPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("CRUD3 ATTACHMENTS").d("DiskFragment onCreate")
        // The bundle is null on first creation, so state is restored only when the fragment is
        // recreated.
        savedInstanceState?.let { presenter.restoreState(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        viewHolder = DataBindingUtil.inflate(inflater, R.layout.docview_fragment_disk, container, false)

        initToolbar(inflater)
        viewHolder.addButton.setOnClickListener { presenter.onAddBtnClick() }
        return viewHolder.root
    }

    private fun initToolbar(inflater: LayoutInflater) {
        // Inflated with the container's layout params but not attached yet. It is added to
        // customViewContainer only after all its listeners and icons are set.
        toolbarCustomViewHolder =
            DataBindingUtil.inflate(
                inflater,
                R.layout.docview_fragment_disk_toolbar_custom_view,
                viewHolder.docViewDiskToolbar.customViewContainer,
                false
            )
        // Inside DiskActivity, tab ids are mapped to NavxId values for the presenter, and any
        // other id is ignored. Here the tab layout's own visibility controller is off and the back
        // button shows a close icon. In any other host no tab click listener is set, the
        // controller is on, and the icon is an arrow.
        if (activity is DiskActivity) {
            toolbarCustomViewHolder.docViewDiskToolbarTabs.onTabClickListener =
                ToolbarTabLayout.OnTabClickListener { tabId ->
                    when (tabId) {
                        DiskTab.MY_DOCS_TAB_ID -> presenter.onTabSelected(NavxId.DISK_MY)
                        DiskTab.COMMON_DOCS_TAB_ID -> presenter.onTabSelected(NavxId.DISK_COMMON)
                        DiskTab.BUFFER_TAB_ID -> presenter.onTabSelected(NavxId.DISK_BUFFER)
                    }
                }
            toolbarCustomViewHolder.docViewDiskToolbarTabs.setTabsVisibilityControllerEnabled(false)

            toolbarCustomViewHolder.docViewDiskToolbarBackBtn
                .setText(ru.gardetra.sbis.design.R.string.design_mobile_icon_toolbar_close)
        } else {
            toolbarCustomViewHolder.docViewDiskToolbarTabs.setTabsVisibilityControllerEnabled(true)

            toolbarCustomViewHolder.docViewDiskToolbarBackBtn
                .setText(ru.gardetra.sbis.design.R.string.design_mobile_icon_arrow_back)
        }

        toolbarCustomViewHolder.docViewDiskToolbarConfirmAddBtn.setOnClickListener {
            presenter.onConfirmAddBtnClick()
        }

        toolbarCustomViewHolder.docViewDiskToolbarSortSwitcher.root.setOnClickListener {
            presenter.onSortSwitcherClick()
        }

        // finish only closes a DiskActivity host; in any other host this click has no effect.
        toolbarCustomViewHolder.docViewDiskToolbarBackBtn
            .setOnClickListener { finish() }
        viewHolder.docViewDiskToolbar.customViewContainer.addView(toolbarCustomViewHolder.root)
        viewHolder.docViewDiskToolbar.customViewContainer.visibility = View.VISIBLE
        // The divider is hidden when the plugin's customization options turn it off.
        viewHolder.docViewDiskToolbar.divider.visibility =
            if (!DiskPlugin.customizationOptions.isVisibleMainFragmentToolbarDivider) View.GONE else View.VISIBLE

        toolbarCustomViewHolder.docViewDiskToolbarTabs.setApplyCheckPermissions(true)
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("CRUD3 ATTACHMENTS").d("DiskFragment onStart")
        presenter.onViewStarted()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewStopped()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? BottomBarProvider)?.let { bottomBarProvider = it }
    }

    override fun onDetach() {
        // Cleared before super so the detached fragment keeps no reference to the old host.
        bottomBarProvider = null
        super.onDetach()
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    /**
     * A fragment toggled with show/hide gets no new onStart, so the presenter learns it is visible
     * again from here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.onViewShown()
        }
    }

    override fun onKeyboardOpenMeasure(keyboardHeight: Int) = true

    override fun onKeyboardCloseMeasure(keyboardHeight: Int) = false

    override fun showChangeSortTypeDialog(currentSortType: AttachmentListSortType) {
        // Skips opening when a dialog with this tag is already added or pending, for example on a
        // quick double tap. commitAllowingStateLoss avoids an exception after state is saved,
        // though in that case the dialog may not survive recreation.
        childFragmentManager.takeIf { !it.hasFragmentOrPendingTransaction(CHANGE_SORT_TYPE_DIALOG_TAG) }?.apply {
            // On a tablet the sort chooser is an end-aligned, fixed-width panel below the action
            // bar. On a phone it is a bottom sheet. Both host the same DiskChangeSortTypeFragment
            // content.
            val dialog: BaseContainerDialogFragment = if (DeviceConfigurationUtils.isTablet(requireContext())) {
                TabletContainerDialogFragment()
                    .setVisualParams(
                        VisualParamsBuilder()
                            .horizontalMargin()
                            .fixedWidth()
                            .gravity(Gravity.END)
                            .belowActionBar()
                            .build()
                    )
                    .setInstant(true)
            } else {
                ContainerBottomSheet()
            }

            beginTransaction()
                .add(
                    dialog.setContentCreator(
                        DiskChangeSortTypeFragment.Creator(currentSortType)
                    ),
                    CHANGE_SORT_TYPE_DIALOG_TAG
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Receives the chosen sort type from the sort dialog and passes it straight to the presenter.
     */
    override fun onSortTypeChanged(sortType: AttachmentListSortType) {
        presenter.onSortTypeChanged(sortType)
    }

    override fun onNavigationDrawerStateChanged() {
        // Ignored while the fragment is not added, so the presenter is not called when this
        // fragment has no host.
        if (isAdded) presenter.onNavigationDrawerStateChanged()
    }

    /**
     * Copies the list into an ArrayList and packs it with the registry id into
     * SelectedDiskDocuments. It then sets RESULT_OK on the host activity and finishes it.
     */
    private fun onDocumentsSelected(selectedDocuments: List<DiskDocumentParams>, registryId: String) {
        val resultIntent = Intent().putExtra(
            "select_document_activity_result",
            SelectedDiskDocuments(
                ArrayList(selectedDocuments),
                registryId
            )
        )
        requireActivity().apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * My and common documents share one attachment list, while the buffer has its own list. With
     * no selected tab, both lists are hidden.
     */
    private fun onSelectedTabChanged(tabsVS: TabsVS) {
        when (tabsVS.selectedTab) {
            is DiskTab.MyDocs, is DiskTab.CommonDocs -> {
                viewHolder.docViewDiskBufferListView.visibility = View.GONE
                viewHolder.docViewDiskAttachmentListView.visibility = View.VISIBLE
            }
            is DiskTab.Buffer -> {
                viewHolder.docViewDiskAttachmentListView.visibility = View.GONE
                viewHolder.docViewDiskBufferListView.visibility = View.VISIBLE
            }
            null -> {
                viewHolder.docViewDiskAttachmentListView.visibility = View.GONE
                viewHolder.docViewDiskBufferListView.visibility = View.GONE
            }
        }
    }

    /**
     * updateTabs must run first. When initializing ends it makes the sort switcher match the tabs,
     * and the switcher block below then overrides that with sortSwitcherVisible. For example, if
     * initializing ends while sortSwitcherVisible is false, updateTabs sets the switcher to
     * VISIBLE and this block sets it back to GONE.
     */
    override fun renderViewState(viewState: DiskVS, changes: DiskVS.Changes) {
        updateTabs(viewState.tabsVS, changes.tabsVSChanges)
        if (changes.addBtnVisibleChanged) {
            setNavigationFabAction(viewState.addBtnVisible)
        }
        if (changes.sortSwitcherVisibleChanged || changes.tabsVSChanges.initializingChanged) {
            toolbarCustomViewHolder.docViewDiskToolbarSortSwitcher.root.visibility = when {
                viewState.sortSwitcherVisible -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (changes.confirmAddBtnVisibleChanged) {
            toolbarCustomViewHolder.docViewDiskToolbarConfirmAddBtn.visibility = when {
                viewState.confirmAddBtnVisible -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (changes.confirmAddBtnEnabledChanged) {
            toolbarCustomViewHolder.docViewDiskToolbarConfirmAddBtn.isEnabled = viewState.confirmAddBtnEnabled
        }
        // Recomputed on every render with no change flag. The back button shows only inside
        // DiskActivity and outside SelectDocumentsMode.
        toolbarCustomViewHolder.docViewDiskToolbarBackBtn.visibility =
            if (activity is DiskActivity && viewState.mode !is SelectDocumentsMode) View.VISIBLE else View.GONE
        // Any non-null selection ends the screen at once. selectedTabOrThrow requires a selected
        // tab to exist by this point.
        viewState.selectedDocuments?.let {
            onDocumentsSelected(it, viewState.tabsVS.selectedTabOrThrow().registryId)
        }
    }

    /**
     * While the fragment is hidden the FAB is left as it is. Otherwise the bottom bar's FAB gets
     * the add action or has it cleared; without a provider, the local addButton is shown or hidden
     * instead.
     */
    private fun setNavigationFabAction(needAction: Boolean) {
        if (!isHidden) {
            bottomBarProvider?.run {
                if (needAction) {
                    setNavigationFabClickListener { presenter.onAddBtnClick() }
                } else {
                    setNavigationFabClickListener(null)
                }
            } ?: kotlin.run {
                viewHolder.addButton.visibility = if (needAction) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * While initializing, the tabs and sort switcher are hidden, and the early return keeps
     * setTabs from running without a selection. A tabsChanged update rebuilds the whole tab map
     * with its selection, while a selection-only change just moves the selection. Both paths
     * re-sync which list is visible.
     */
    private fun updateTabs(tabsVS: TabsVS, tabsVSChanges: TabsVS.Changes) {
        if (tabsVSChanges.initializingChanged) {
            val visibility = if (tabsVS.initializing) {
                View.GONE
            } else {
                View.VISIBLE
            }
            toolbarCustomViewHolder.docViewDiskToolbarTabs.visibility = visibility
            toolbarCustomViewHolder.docViewDiskToolbarSortSwitcher.root.visibility = visibility
        }
        if (tabsVS.initializing) return
        if (tabsVSChanges.tabsChanged) {
            toolbarCustomViewHolder.docViewDiskToolbarTabs.setTabs(
                tabsVS.tabs.toMap(),
                tabsVS.selectedTabOrThrow().tabId
            )
            onSelectedTabChanged(tabsVS)
        } else if (tabsVSChanges.selectedTabChanged) {
            toolbarCustomViewHolder.docViewDiskToolbarTabs.selection = tabsVS.selectedTabOrThrow().tabId
            onSelectedTabChanged(tabsVS)
        }
    }

    /**
     * When the toolbar shows the current folder, the title comes from currentFolderViewModel, a
     * null title hides the view, and taps go back to that view model. The list's own folder header
     * flag is the inverse of the toolbar option, so the folder appears in one place only.
     */
    override fun <VM : AttachmentVerticalItemVM> configureAttachmentListView(
        viewModel: CollectionViewModel<*, AttachmentModel>,
        pattern: AttachmentListCollectionViewPattern<AttachmentModel, VM>,
        currentFolderViewModel: CurrentFolderViewModel,
        scrollHelper: ScrollHelper?,
        resetStateEvent: ResetStateEvent
    ) {
        if (DiskPlugin.customizationOptions.isShowCurrentFolderInToolbar) {
            // This runs in the fragment's lifecycleScope, not the view's, so collection lasts
            // until the fragment itself is destroyed.
            lifecycleScope.launch {
                currentFolderViewModel.currentFolderTitle.collect { current ->
                    if (current != null) {
                        toolbarCustomViewHolder.docViewDiskToolbarCurrentFolderView.setTitle(current)
                        toolbarCustomViewHolder.docViewDiskToolbarCurrentFolderView.visibility = View.VISIBLE
                    } else {
                        toolbarCustomViewHolder.docViewDiskToolbarCurrentFolderView.visibility = View.GONE
                    }
                }
            }
            toolbarCustomViewHolder.docViewDiskToolbarCurrentFolderView.setOnClickListener {
                currentFolderViewModel.onCurrentFolderClicked()
            }
        } else {
            toolbarCustomViewHolder.docViewDiskToolbarCurrentFolderView.visibility = View.GONE
            toolbarCustomViewHolder.docViewDiskToolbarCurrentFolderView.setOnClickListener(null)
        }
        viewHolder.docViewDiskAttachmentListView.configure(
            AttachmentListCollectionView.Config(
                viewModel,
                pattern,
                currentFolderViewModel,
                !DiskPlugin.customizationOptions.isShowCurrentFolderInToolbar,
                scrollHelper?.let { validate(it) },
                resetStateEvent
            )
        )
    }

    /**
     * Configures the buffer list the same way, except that its folder header is always off and the
     * toolbar folder view is left alone.
     */
    override fun <VM : AttachmentVerticalItemVM> configureBufferListView(
        viewModel: CollectionViewModel<*, AttachmentModel>,
        pattern: AttachmentListCollectionViewPattern<AttachmentModel, VM>,
        currentFolderViewModel: CurrentFolderViewModel,
        scrollHelper: ScrollHelper?,
        resetStateEvent: ResetStateEvent
    ) {
        viewHolder.docViewDiskBufferListView.configure(
            AttachmentListCollectionView.Config(
                viewModel,
                pattern,
                currentFolderViewModel,
                false,
                scrollHelper?.let { validate(it) },
                resetStateEvent
            )
        )
    }

    override fun getPresenterView() = this

    override fun finish() {
        (activity as? DiskActivity)?.finish()
    }

    /**
     * Returns null inside DiskActivity, so the lists get no ScrollHelper there. requireActivity
     * throws if the fragment is not attached.
     */
    private fun validate(helper: ScrollHelper): ScrollHelper? {
        return helper.takeIf { requireActivity() !is DiskActivity }
    }

    companion object {
        private const val ARGS_BUNDLE = "args_bundle"

        @JvmStatic
        fun newInstance(args: Bundle? = null) = DiskFragment().apply {
            arguments = Bundle().apply {
                putBundle(ARGS_BUNDLE, args)
            }
        }
    }
}

/**
 * Used both to check whether the sort dialog is already present and as the tag it is added with.
 */
private const val CHANGE_SORT_TYPE_DIALOG_TAG = "change_sort_type_dialog_tag"
