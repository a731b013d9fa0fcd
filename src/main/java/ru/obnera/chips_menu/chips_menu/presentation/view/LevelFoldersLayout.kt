/*
 * Lays out two levels of folder lists with an expanding search panel and maps their events onto
 * the LevelFolders contract. A first-level selection, for example one pushed by
 * selectFirstLevelFolder, reaches the folderSelections subscriber, which reloads the second-level
 * list for that folder and applies any second-level id left in pendingChipsIds by
 * selectFoldersByChipsIds. Four flags (data in each list, search open, non-empty query) decide
 * what is shown through the update methods. init() must be called before a first-level selection
 * is handled, and all subscriptions are disposed when the view tree's lifecycle reaches onDestroy.
 */
package ru.obnera.chips_menu.chips_menu.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.obnera.chips_menu.R
import ru.obnera.chips_menu.folder_list.presentation.view.FolderListPadding
import ru.obnera.chips_menu.folder_list.presentation.view.FolderListParams
import ru.obnera.chips_menu.folder_list.presentation.view.FolderListView
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderSelection
import ru.obnera.declaration.feature.chips_menu.ui.LevelFolders
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.chips_menu_elements.ChipsIds
import ru.obnera.models.model.chips_menu_elements.FilterType
import ru.obnera.models.model.chips_menu_elements.FolderType
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.design.utils.extentions.setBottomMargin
import ru.gardetra.sbis.viper.helper.DefaultSearchDelegate
import timber.log.Timber

/**
 * Представление 1-го и 2-го уровней папок в списке папок.
 */
@SuppressLint("ViewConstructor")
class LevelFoldersLayout(
    context: Context,
    params: ChipsMenuViewParams,
    private val clicksWrapper: ChipsMenuClicksWrapper,
    private val foldersFromList: Boolean = false,
    hasBackground: Boolean = true,
) : RelativeLayout(context), LevelFolders {

    /**
     * Set from the first list's hasDataEvent; it also drives the second-level container and the
     * search panel's margin and more button.
     */
    private var firstLevelHasData: Boolean = false
    private var secondLevelHasData: Boolean = false
    /**
     * While true the first list is hidden even if it has data.
     */
    private var searchVisible: Boolean = false
    /**
     * True while the last query given to searchDelegate is non-empty; it hides the whole second
     * level.
     */
    private var hasSearchText: Boolean = false
    /**
     * Updated by selectFoldersByChipsIds and by every click on clicksWrapper.folderClicks, which
     * both lists share.
     */
    private var selectedChipsIds: ChipsIds? = null
    /**
     * Set by selectFoldersByChipsIds and cleared by the next first-level selection, so its
     * second-level id is applied at most once.
     */
    private var pendingChipsIds: ChipsIds? = null

    /**
     * Anchor of the last selected first-level folder; selectFoldersByChipsIds uses it to tell
     * whether the second list already shows that chip's children.
     */
    private var selectedAnchorId: ChipsMenuItemId? = null

    /**
     * lateinit and set only in init(); a first-level selection handled before that throws
     * UninitializedPropertyAccessException when the second list is reloaded.
     */
    private lateinit var viewModelStoreOwnerRef: WeakReference<ViewModelStoreOwner?>
    private val disposables = CompositeDisposable()

    private val firstLevelList = FolderListView(
        context = context,
        params = FolderListParams(
            chipsMenuViewParams = params,
            onFolderClicks = clicksWrapper.folderClicks,
            padding = FolderListPadding(
                startPadding = SabyClientsViewUtils.getDp(4),
                endPadding = SabyClientsViewUtils.getDp(18)
            ),
            listName = "firstLevelFolders",
            foldersFromList = foldersFromList,
            hasBackground = hasBackground,
        )
    ).apply {
        id = R.id.chips_menu_first_level_folder_list_id
        layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
            // The 78dp right margin keeps the list off the right end of the row it shares with the
            // search panel.
            it.rightMargin = SabyClientsViewUtils.getDp(78)
        }
        // firstLevelHasData is still false here, so the list starts GONE until hasDataEvent
        // reports data.
        visibility = if (firstLevelHasData) VISIBLE else GONE
    }

    private fun updateFirstLevelVisibility() {
        firstLevelList.visibility = if (!searchVisible && firstLevelHasData) VISIBLE else GONE
    }

    private val searchPanel: ExpandingSearchPanel = ExpandingSearchPanel(context).apply {
        id = R.id.chips_menu_level_folders_search
        layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also {
            // Aligning its top with the first list puts the panel on the same row as that list.
            it.addRule(ALIGN_TOP, firstLevelList.id)
        }
        setOnSearchChangeVisible { onSearchVisibilityChanged(it) }
        setOnMoreButtonClick { clicksWrapper.moreButtonClicks.onNext(Unit) }
    }

    private val secondLevelContainer = FrameLayout(context).apply {
        id = R.id.chips_menu_second_level_folder_container_id
        layoutParams = RelativeLayout.LayoutParams(
            MATCH_PARENT,
            SabyClientsViewUtils.getDp(16)
        ).also {
            it.addRule(BELOW, searchPanel.id)
        }
        setBottomMargin(SabyClientsViewUtils.getDp(4))

        // Starts GONE; updateSecondLevelContainerVisibility shows it once the first list has data
        // and no query is entered.
        visibility = GONE
    }

    private val secondLevelList = FolderListView(
        context = context,
        params = FolderListParams(
            chipsMenuViewParams = params,
            onFolderClicks = clicksWrapper.folderClicks,
            folderType = FolderType.GROUP,
            padding = FolderListPadding(
                startPadding = SabyClientsViewUtils.getDp(4),
                endPadding = SabyClientsViewUtils.getDp(4)
            ),
            listName = "secondLevelFolders",
            foldersFromList = foldersFromList,
            hasBackground = hasBackground,
        )
    ).apply {
        id = R.id.chips_menu_second_level_folder_list_id
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        visibility = GONE
    }

    private val firstLevelScrollEvents: Subject<Parcelable> = firstLevelList.stateChangeOnScrollEvents
    private val secondLevelScrollEvents: Subject<Parcelable> = secondLevelList.stateChangeOnScrollEvents
    private val textChangeEvents: Observable<String> = searchPanel.searchQueryChangedObservable()

    override fun getFirstLevelScrollEvents(): Subject<Parcelable> = firstLevelScrollEvents
    override fun getSecondLevelScrollEvents(): Subject<Parcelable> = secondLevelScrollEvents
    override fun getTextChangeEvents(): Observable<String> = textChangeEvents
    override fun getSearchVisibilityChangeEvents(): PublishSubject<Boolean> = searchVisibilityEvents

    private val searchVisibilityEvents = PublishSubject.create<Boolean>()

    override fun getFirstLevelFolderSelections(): Subject<FolderSelection> = firstLevelSelections

    override fun getSecondLevelFolderSelections(): Subject<FolderSelection> = secondLevelSelections

    private val firstLevelSelections = firstLevelList.folderSelections
    private val secondLevelSelections = secondLevelList.folderSelections

    /**
     * Created on the first query; its onInputChanged callback recomputes hasSearchText and both
     * second-level visibilities.
     */
    private val searchDelegate: DefaultSearchDelegate by lazy {
        DefaultSearchDelegate(
            searchInputContainer = null,
            onInputChanged = { query ->
                hasSearchText = query.isNotEmpty()
                updateSecondLevelContainerVisibility()
                updateSecondLevelListVisibility()
            })
    }

    fun clearSearchPanel() {
        searchPanel.clearSearchPanel()
    }

    /**
     * Only the first list reacts to the panel opening; the second level follows the query text
     * instead.
     */
    private fun onSearchVisibilityChanged(isVisible: Boolean) {
        searchVisible = isVisible
        searchVisibilityEvents.onNext(isVisible)
        updateFirstLevelVisibility()
    }

    private fun subscribeEvents() {
        // The second level is cleared first, so old children stay hidden until the reloaded list
        // reports data through hasDataEvent.
        disposables += firstLevelList.folderSelections.subscribe {
            secondLevelHasData = false
            secondLevelList.visibility = GONE
            selectedAnchorId = it.folder.anchorId
            // The saved second-level id is kept only when the new anchor equals the pending chip.
            // Example: after selectFoldersByChipsIds with chipsId A and second-level id B, anchor
            // A reloads the second list with B preselected; anchor C, or any selection after
            // pending is cleared, passes null.
            val secondLevelFolderId = selectedChipsIds
                ?.secondLevelFolderId
                .takeIf { selectedAnchorId == pendingChipsIds?.chipsId }
            secondLevelList.setFilterType(
                FilterType.ListFilter(it.folder.folderId),
                secondLevelFolderId,
                viewModelStoreOwnerRef
            )
            // Cleared even on a mismatch, so a pending request never outlives the next first-level
            // selection.
            pendingChipsIds = null
        }

        disposables += firstLevelList.hasDataEvent.subscribe {
            firstLevelHasData = it
            updateFirstLevelVisibility()
            updateSecondLevelContainerVisibility()
            // The 12dp gap under the panel and its more button appear only while the first list
            // has data.
            searchPanel.setBottomMargin(if (it) SabyClientsViewUtils.getDp(12) else 0)
            searchPanel.setMoreButtonVisible(it)
        }
        disposables += secondLevelList.hasDataEvent.subscribe {
            secondLevelHasData = it
            updateSecondLevelListVisibility()
        }

        // Each query goes both outward to clicksWrapper and into searchDelegate, whose callback
        // sets hasSearchText.
        disposables += searchPanel.searchQueryChangedObservable().subscribe {
            clicksWrapper.searchTextChanges.onNext(it)
            searchDelegate.onSearchQueryChanged(it)
        }
        
        // Keeps selectedChipsIds in step with clicks, so a later selectFoldersByChipsIds with the
        // same ids changes nothing.
        disposables += clicksWrapper.folderClicks.subscribe {
            selectedChipsIds = it.chipsIds
        }
    }

    private fun updateSecondLevelContainerVisibility() {
        // Depends on the first list's data only, so the container's fixed 16dp can stay shown
        // while the second list inside it is GONE.
        secondLevelContainer.visibility = if (hasSearchText || !firstLevelHasData) GONE else VISIBLE
    }

    private fun updateSecondLevelListVisibility() {

        // Example: an empty query with data shows the list; any non-empty query hides it whatever
        // the data.
        secondLevelList.visibility = if (hasSearchText || !secondLevelHasData)
            GONE
        else
            VISIBLE

    }

    /**
     * The first call loads the root level through ListFilter(null); later calls only rebind an
     * initialized first list. The second list is always just rebound, since its filter comes from
     * a first-level selection.
     */
    override fun init(viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner?>) {
        Timber.w("chips_menu_screen_tag $viewModelStoreOwnerReference LevelFoldersLayout bind foldersFromList=$foldersFromList")
        viewModelStoreOwnerRef = viewModelStoreOwnerReference
        with(firstLevelList) {
            if (!isListInitialized()) {
                this.setFilterType(
                    FilterType.ListFilter(null),
                    viewModelStoreOwnerReference = viewModelStoreOwnerReference
                )
            } else {
                bind()
            }
        }
        secondLevelList.apply(FolderListView::bind)
    }

    fun isVisibleSearch(): Boolean {
        return searchPanel.isVisibleSearch
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The !! throws NullPointerException if the view is attached outside a tree with a
        // LifecycleOwner.
        val lifecycleOwner = findViewTreeLifecycleOwner()!!
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The subscriptions are made only once, from the init block, so they are not restored
            // after this.
            disposables.dispose()
        }
    }

    override fun resetFolderState() {
        // Only the first list is reset; the second level keeps its state until the next
        // first-level selection reloads it.
        firstLevelList.resetList()
    }

    override fun selectFirstLevelFolder(folder: FolderSelection) {
        // Pushes into the same subject subscribeEvents listens to, so it triggers the same
        // second-level reload.
        firstLevelList.folderSelections.onNext(folder)
    }

    override fun selectFoldersByChipsIds(chipsIds: ChipsIds) {
        val chipsId = chipsIds.chipsId
        val secondLevelFolderId = chipsIds.secondLevelFolderId
        val selectedSecondLevelFolderId = selectedChipsIds?.secondLevelFolderId
        val selectedId = selectedChipsIds?.chipsId
        // Saved before branching so the folderSelections subscriber can read the requested
        // second-level id when the first list reports the new anchor.
        selectedChipsIds = chipsIds
        pendingChipsIds = chipsIds
        when {
            // A different chip goes to the first list; its second-level id waits in
            // pendingChipsIds.
            chipsId != selectedId ->
                firstLevelList.selectFoldersByAnchorId(chipsId)

            // Same chip: the second list is asked directly only if the known anchor equals the
            // chip and the second-level id changed. Example: with (A, B) selected, (A, D) selects
            // D; (A, B) matches no branch and does nothing.
            secondLevelFolderId != null && selectedAnchorId != null
                    && secondLevelFolderId != selectedSecondLevelFolderId
                    && selectedAnchorId == chipsId ->
                secondLevelList.selectFoldersByAnchorId(secondLevelFolderId)
        }
    }


    override fun selectSecondLevelFolder(folder: FolderSelection) {
        secondLevelList.folderSelections.onNext(folder)
    }

    override fun setFirstLevelListState(state: Parcelable) {
        firstLevelList.setListInstanceState(state)
    }

    override fun setSearchPanelText(text: String) {
        searchPanel.setText(text)
    }

    override fun setSearchVisible(isVisible: Boolean) {
        searchPanel.setSearchVisible(isVisible)
    }

    override fun setSecondLevelListState(state: Parcelable) {
        secondLevelList.setListInstanceState(state)
    }

    /**
     * Kotlin runs initializers in textual order, so this block sees every view and subject above.
     * searchPanel is added last so it draws above the first list on their shared row.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        addView(firstLevelList)
        addView(secondLevelContainer)
        secondLevelContainer.addView(secondLevelList)
        addView(searchPanel)

        subscribeEvents()
    }
}
