/*
 * Builds an attachment list screen as a vertical stack: a header on top and a collection view
 * below it, plus an optional collapsing app bar that holds a search input and a folder strip.
 * `configure` wires the view models. The header is always bound. Search and folders are bound only
 * when their view models are given, and are removed otherwise. The collection is then configured,
 * and the app bar is inserted into the coordinator layout found inside the collection view. Flow
 * collectors run under a per-configuration job that is cancelled on reconfigure, while Rx
 * subscriptions sit in one composite disposable that is cleared on reconfigure and disposed on
 * destroy.
 */
package ru.gardetra.sbis.attachments.ui.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.gardetra.sbis.attachments.ui.R
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.design.folders.FoldersView
import ru.gardetra.sbis.design.folders.data.FolderActionHandler
import ru.gardetra.sbis.design.folders.data.model.FolderActionType
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput
import ru.gardetra.sbis.design.view.input.searchinput.util.AppBarLayoutWithDynamicElevationBehavior
import ru.gardetra.sbis.design.view.input.searchinput.util.expandSearchInput

class AttachmentListComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    /**
     * Resolved on first use, which happens in `configure`; if the view is not yet attached to a
     * tree with a lifecycle owner, the `!!` throws.
     */
    private val lifecycleOwner by lazy {
        findViewTreeLifecycleOwner()!!
    }

    /**
     * Parent of every flow collector started by one `configure` call; replacing it on the next
     * call is what stops the previous configuration's collectors.
     */
    private var configJob: Job? = null

    /**
     * Recomputed on each access; adding `configJob` replaces the lifecycle scope's job in the
     * context, so collectors launched here become children of `configJob` and are cancelled with
     * it.
     */
    private val viewScope: CoroutineScope
        get() = lifecycleOwner.lifecycle.coroutineScope + (configJob ?: EmptyCoroutineContext)

    /**
     * Holds the Rx subscriptions of the search input.
     */
    private val compositeDisposable = CompositeDisposable()

    private val header = AttachmentListComponentHeaderView(context).apply {
        id = R.id.attachmentsui_list_component_header_id
    }
    private val searchInput = SearchInput(context).apply {
        id = R.id.attachmentsui_list_component_search_id
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setHasFilter(false)
    }
    private val foldersView = FoldersView(context).apply {
        id = R.id.attachmentsui_list_component_folders_id
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setShownLeftFolderIcon(false)
    }
    private val collapsingContentContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
    /**
     * The scroll flags make the block scroll away with the content, reappear on any reverse
     * scroll, and snap to fully shown or fully hidden.
     */
    private val collapsingToolbarLayout = CollapsingToolbarLayout(context).apply {
        id = R.id.attachmentsui_list_component_collapsing_toolbar_id
        layoutParams = AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
        addView(collapsingContentContainer)
    }
    /**
     * Not added to this view in `init`; `configure` places it inside the collection view's
     * coordinator layout so the collapsing behavior can react to the list's scrolling.
     */
    private val appBarLayout = AppBarLayout(context).apply {
        id = R.id.attachmentsui_list_component_app_bar_id
        layoutParams =
            CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                behavior = AppBarLayoutWithDynamicElevationBehavior().also { it.setShouldHideElevation(true) }
            }
        addView(collapsingToolbarLayout)
    }

    private val collectionView = AttachmentListCollectionView(context).apply {
        // Zero height with weight 1 makes the collection take all the space left below the header.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F)
    }

    init {
        orientation = VERTICAL
        addView(header)
        addView(collectionView)
    }

    private fun initFolders(foldersVM: AttachmentListComponentFoldersVM) {
        // `safeAdd` keeps repeated `configure` calls from adding the same view twice.
        safeAdd(collapsingContentContainer, foldersView)

        foldersView.setOnFolderClickListener { folderId -> foldersVM.onFolderClick(folderId) }

        foldersVM.folders.onEach { folders -> foldersView.setFolders(folders) }.launchIn(viewScope)
        foldersVM.foldersVisibility.onEach { isVisible ->
            foldersView.visibility = if (isVisible) VISIBLE else GONE
        }.launchIn(viewScope)
    }

    private fun initHeader(headerVM: AttachmentListComponentHeaderVM) {
        header.setOnBackClickListener { headerVM.onBackClicked() }
        header.setOnLabelClickListener { headerVM.onLabelClicked() }
        header.setOnMenuClickListener { headerVM.onMenuClicked() }

        headerVM.headerBackButtonVisibility.onEach { visible ->
            header.setBackBtnVisible(visible)
        }.launchIn(viewScope)
        headerVM.headerTitle.onEach { title -> header.setTitle(title) }.launchIn(viewScope)
        headerVM.headerLabel.onEach { label -> header.setLabel(label) }.launchIn(viewScope)
        headerVM.headerMenuButtonVisibility.onEach { visible -> header.setMenuBtnVisible(visible) }.launchIn(viewScope)
    }

    private fun initSearch(searchVM: AttachmentListComponentSearchVM) {
        safeAdd(collapsingContentContainer, searchInput)

        appBarLayout.expandSearchInput()

        // Short partial queries are dropped, while an empty query still passes so clearing works;
        // with the minimum of 3, "ab" is ignored and "abc" reaches the view model.
        searchInput.searchQueryChangedObservable()
            .filter { it.isEmpty() || it.length >= SEARCH_QUERY_MIN_LENGTH }
            .subscribe { searchVM.onSearchQueryChanged(it) }
            .storeIn(compositeDisposable)

        searchInput.cancelSearchObservable()
            .subscribe { searchInput.setSearchText("") }
            .storeIn(compositeDisposable)

        // Pressing the search key sends the current text even when it is shorter than the minimum
        // length, so a one-letter query can still be submitted explicitly.
        searchInput.searchFieldEditorActionsObservable().subscribe {
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                searchInput.hideKeyboard()
                searchVM.onSearchQueryChanged(searchInput.searchText)
            }
        }.storeIn(compositeDisposable)

        searchVM.searchVisibility.onEach { isVisible ->
            searchInput.visibility = if (isVisible) VISIBLE else GONE
            if (!isVisible) searchInput.hideKeyboard()
        }.launchIn(viewScope)

        // The field is rewritten only when the model's query differs, so the view model echoing
        // back what the user just typed does not reset the field.
        searchVM.searchQuery.onEach { query ->
            val oldQuery = searchInput.searchText
            if (query != oldQuery) {
                searchInput.setSearchText(query)
                if (query.isEmpty()) searchInput.hideKeyboard()
            }
        }.launchIn(viewScope)
    }

    // Adds the view only if it is not already a child of the parent.
    private fun safeAdd(parent: ViewGroup, view: View, index: Int? = null) {
        // `indexOfChild` returns -1 when the view is not a direct child of this parent.
        if (parent.indexOfChild(view) == -1) {
            if (index != null) parent.addView(view, index) else parent.addView(view)
        }
    }

    /**
     * Adapts the folder action handler to a click callback; only `CLICK` is forwarded, and the
     * folder name is dropped.
     */
    private fun FoldersView.setOnFolderClickListener(onClick: (folderId: String) -> Unit) {
        setActionHandler(object : FolderActionHandler {
            override fun handleAction(actionType: FolderActionType, folderId: String, folderName: String?) {
                when (actionType) {
                    FolderActionType.CLICK -> {
                        onClick(folderId)
                    }
                    else -> Unit
                }
            }
        })
    }

    /**
     * Can be called again to rebind: old Rx subscriptions and old collectors are stopped before
     * the new view models are bound.
     */
    fun <MODEL : Any, VM> configure(
        config: Config<MODEL, VM>
    ) {
        lifecycleOwner.lifecycle.addObserver(this)

        compositeDisposable.clear()
        configJob?.cancel()
        // The supervisor is a child of the lifecycle scope's job, so lifecycle destruction cancels
        // it, and one failing collector does not cancel its siblings.
        configJob = SupervisorJob(lifecycleOwner.lifecycle.coroutineScope.coroutineContext[Job])

        initHeader(config.headerVM)
        // When a view model is absent, the view left over from a previous configuration is removed
        // from the collapsing block.
        config.searchVM?.let { initSearch(it) } ?: collapsingContentContainer.removeView(searchInput)
        config.foldersVM?.let { initFolders(it) } ?: collapsingContentContainer.removeView(foldersView)

        collectionView.configure(config.collectionConfig)

        if (config.searchVM != null || config.foldersVM != null) {
            // The coordinator layout is looked up inside the collection view's own hierarchy, so
            // the collection must be configured first.
            val coordinatorLayout: CoordinatorLayout? = collectionView.findViewById(R.id.coordinatorLayout)
            if (coordinatorLayout == null) {
                safeThrow(IllegalStateException("Not found coordinator layout."))
                // Without a coordinator layout, the app bar is not installed.
                return
            }
            // The first child that is not the app bar is treated as the scrolling content; giving
            // it `ScrollingViewBehavior` lays it out below the app bar and lets its scrolling
            // drive the scroll flags.
            val recyclerView = coordinatorLayout.children.firstOrNull { it !== appBarLayout }
            if (recyclerView != null) {
                val params = CoordinatorLayout.LayoutParams(recyclerView.layoutParams)
                params.behavior = AppBarLayout.ScrollingViewBehavior()
                recyclerView.layoutParams = params
            }
            // Index 0 puts the app bar before the content among the coordinator's children.
            safeAdd(coordinatorLayout, appBarLayout, 0)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends the Rx subscriptions; the flow collectors end with the lifecycle scope itself.
        compositeDisposable.dispose()
        super.onDestroy(owner)
    }

    companion object {
        private const val SEARCH_QUERY_MIN_LENGTH = 3
    }

    /**
     * `headerVM` is required; leaving `searchVM` or `foldersVM` null hides that part of the
     * collapsing block.
     */
    data class Config<MODEL : Any, VM>(
        val headerVM: AttachmentListComponentHeaderVM,
        val searchVM: AttachmentListComponentSearchVM? = null,
        val foldersVM: AttachmentListComponentFoldersVM? = null,
        val collectionConfig: AttachmentListCollectionView.Config<MODEL, VM>
    )
}
