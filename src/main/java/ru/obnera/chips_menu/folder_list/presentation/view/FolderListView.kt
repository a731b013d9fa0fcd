/*
 * Horizontal RecyclerView of folder chips loaded for a filter type. setFilterType stores the
 * filter and a folder to select later; load then requests one page from the chips menu service,
 * and the observer's onReset maps the items to folders, refreshes the adapter, reports whether
 * there is data and applies the pending selection. A chip click goes to folderSelections, whose
 * own subscriber marks the folder selected and scrolls to it, and also to the click subject from
 * the params. When scrolling stops, the layout manager state is emitted so it can be given back
 * through setListInstanceState.
 */
package ru.obnera.chips_menu.folder_list.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import ru.evlaria.clients.common.generated.ChipsMenuCP
import ru.evlaria.clients.common.generated.ChipsMenuItem
import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.evlaria.clients.common.generated.CollectionObserverOfChipsMenuItem
import ru.evlaria.clients.common.generated.CollectionOfChipsMenuItem
import ru.evlaria.clients.common.generated.ItemWithIndexOfChipsMenuItem
import ru.evlaria.clients.common.generated.PaginationOfChipsMenuAnchor
import ru.obnera.declaration.feature.chips_menu.ui.FolderSelection
import ru.obnera.models.model.chips_menu_elements.ChipsIds
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.obnera.models.model.chips_menu_elements.FilterType
import ru.obnera.models.model.chips_menu_elements.map
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Горизонтальная строка чипсов папок меню по отбору [setFilterType]. Нажатие на чипс выбирает его
 * ([folderSelections]) и сообщает о нажатии ([FolderListParams.onFolderClicks]).
 */
@SuppressLint("ViewConstructor")
class FolderListView(
    context: Context,
    private val params: FolderListParams
) : RecyclerView(context) {

    /** Выбор папки в строке. */
    val folderSelections: Subject<FolderSelection> = PublishSubject.create()

    /** Есть ли в строке папки. */
    val hasDataEvent: Observable<Boolean> get() = hasData.hide()

    /** Состояние прокрутки строки, когда она останавливается. */
    val stateChangeOnScrollEvents: Subject<Parcelable> = PublishSubject.create()

    /**
     * A BehaviorSubject, so a late subscriber to hasDataEvent gets the latest value at once;
     * nothing is emitted before the first load.
     */
    private val hasData = BehaviorSubject.create<Boolean>()
    private var folders: List<ChipsMenuFolderItem> = emptyList()
    /**
     * Compared with each chip in onBindViewHolder; it survives reloads until resetList clears it.
     */
    private var selectedFolderId: ChipsMenuFolderId? = null
    private var filterType: FilterType? = null
    /**
     * The folders may not be loaded yet when setFilterType runs, so the wanted folder waits here
     * until the next show and is then cleared.
     */
    private var pendingSelection: ChipsMenuFolderId? = null
    private var collection: CollectionOfChipsMenuItem? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        setPadding(params.padding.startPadding, 0, params.padding.endPadding, 0)
        // With clipToPadding off, chips scroll into the start and end padding instead of being cut
        // off at its edge.
        clipToPadding = false
        adapter = ChipsAdapter()
        // Clicks and both select methods emit here, so the selection state changes in one place.
        folderSelections.subscribe { select(it.folder.folderId) }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is saved, so one state goes out per stop rather than per
                // scroll frame.
                if (newState == SCROLL_STATE_IDLE) layoutManager?.onSaveInstanceState()?.let(stateChangeOnScrollEvents::onNext)
            }
        })
    }

    /** Задан ли уже отбор строки. */
    fun isListInitialized(): Boolean = filterType != null

    /**
     * Показать папки отбора [filterType]; после загрузки выбрать папку [secondLevelFolderId], если
     * она есть в строке.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setFilterType(
        filterType: FilterType,
        secondLevelFolderId: ChipsMenuFolderId? = null,
        viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner?>
    ) {
        this.filterType = filterType
        pendingSelection = secondLevelFolderId
        load()
    }

    /** Перечитать папки текущего отбора. */
    fun bind() {
        // Before setFilterType there is no filter, so this does nothing.
        if (isListInitialized()) load()
    }

    /** Снять выбор и перечитать папки. */
    fun resetList() {
        selectedFolderId = null
        bind()
    }

    /** Выбрать папку, у которой якорь [anchorId]. */
    fun selectFoldersByAnchorId(anchorId: ChipsMenuItemId) {
        // Searches only the loaded folders; if none matches, nothing is emitted.
        folders.firstOrNull { it.anchorId == anchorId }?.let { folderSelections.onNext(FolderSelection(it)) }
    }

    /** Выбрать папку [folderId]. */
    fun selectFoldersByAnchorId(folderId: ChipsMenuFolderId) {
        folders.firstOrNull { it.folderId == folderId }?.let { folderSelections.onNext(FolderSelection(it)) }
    }

    fun setListInstanceState(state: Parcelable) {
        layoutManager?.onRestoreInstanceState(state)
    }

    override fun onDetachedFromWindow() {
        collection?.dispose()
        super.onDetachedFromWindow()
    }

    private fun select(folderId: ChipsMenuFolderId) {
        selectedFolderId = folderId
        adapter?.notifyDataSetChanged()
        // indexOfFirst gives -1 for a folder not in the list; then only the selection changes and
        // no scroll happens.
        folders.indexOfFirst { it.folderId == folderId }.takeIf { it >= 0 }?.let(::smoothScrollToPosition)
    }

    private fun load() {
        val view = params.chipsMenuViewParams
        // The menu's company, price type and order flow type are combined with the current filter
        // type.
        val filter = ChipsMenuFilter(view.companyUuid, view.priceType, view.orderFlowType, filterType)
        collection?.dispose()
        // One page of up to PAGE_SIZE items is requested going forward; because onAdd is ignored,
        // items beyond that first reset never reach the row.
        collection = ChipsMenuCP.instance()
            .get(filter.queryBuilder().build() as ru.evlaria.clients.common.generated.ChipsMenuFilter, PaginationOfChipsMenuAnchor(DirectionType.FORWARD, PAGE_SIZE))
            .also { it.setObserver(Observer()) }
    }

    private fun show(items: List<ChipsMenuItem>) {
        // Items without a folder are dropped, so folders can be shorter than items; each folder
        // keeps the item's top flag, anchor id and chips id, with the row's folderType.
        folders = items.mapNotNull { item ->
            item.folder?.map(item.isTopItem, item.anchorId, params.folderType, ChipsIds(item.chipsId, null), 0)
        }
        adapter?.notifyDataSetChanged()
        hasData.onNext(folders.isNotEmpty())
        // The pending folder is looked up only after the new list is in place, so it can match it.
        pendingSelection?.let { pending ->
            pendingSelection = null
            selectFoldersByAnchorId(pending)
        }
    }

    private inner class Observer : CollectionObserverOfChipsMenuItem() {
        override fun onAdd(items: ArrayList<ItemWithIndexOfChipsMenuItem>) = Unit
        override fun onReset(items: ArrayList<ChipsMenuItem>) {
            // The items are copied before the callback returns; when attached, show is posted to
            // the main thread, otherwise it runs at once.
            val copy = ArrayList(items)
            if (isAttachedToWindow) post { show(copy) } else show(copy)
        }
        override fun onAddThrobber(position: ViewPosition) = Unit
        override fun onRemoveThrobber() = Unit
        override fun onAddStub(stubType: StubType, position: ViewPosition) = Unit
        override fun onRemoveStub() = Unit
    }

    private inner class ChipsAdapter : Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val folder = folders[position]
            val selected = folder.folderId == selectedFolderId
            (holder.itemView as TextView).apply {
                text = folder.name
                // Example: interCellPadding 10 is raised to 16, giving 16 px left and right and 8
                // px top and bottom; 24 gives 24 and 12.
                val padding = params.padding.interCellPadding.coerceAtLeast(MIN_CHIP_PADDING)
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextColor(if (selected) Color.WHITE else Color.BLACK)
                // Selection wins over the background: a selected chip gets SELECTED_COLOR with
                // white text; otherwise hasBackground chooses CHIP_COLOR or transparent.
                setBackgroundColor(if (selected) SELECTED_COLOR else if (params.hasBackground) CHIP_COLOR else Color.TRANSPARENT)
                setOnClickListener {
                    // The internal selection is emitted first, so selectedFolderId is already
                    // updated when onFolderClicks subscribers run.
                    folderSelections.onNext(FolderSelection(folder))
                    params.onFolderClicks?.onNext(folder)
                }
            }
        }

        override fun getItemCount() = folders.size
    }

    private companion object {
        const val PAGE_SIZE = 100L
        const val MIN_CHIP_PADDING = 16
        const val CHIP_COLOR = 0xFFE8ECF1.toInt()
        const val SELECTED_COLOR = 0xFF2C7BD9.toInt()
    }
}
