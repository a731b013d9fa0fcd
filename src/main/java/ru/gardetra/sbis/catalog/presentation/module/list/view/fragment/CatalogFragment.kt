/*
 * Shows the contents of one catalog folder as a paged list and turns user actions into navigation
 * events for the host screen. onCreate reads the arguments and the catalog component, then picks
 * the sort order. onViewCreated wires the title, the filter button, the list and the host's add,
 * scan and option streams, and then starts loading. Paging state (nextOffset, haveMore, loading)
 * is shared by reload, loadPage and the scroll listener. reload resets that state and drops any
 * page still in flight, so a new barcode, a new filter or a new view always starts again from
 * offset zero. Page results reach the view only on the main thread.
 */
package ru.gardetra.sbis.catalog.presentation.module.list.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.catalog.CatalogComponentProvider
import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.presentation.module.base.list.view.fragment.BaseCatalogFragment
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModel
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModuleContract
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService
import ru.gardetra.sbis.catalog.presentation.module.list.CatalogModuleContract
import ru.gardetra.sbis.catalog.presentation.module.list.view.SelectionOptionCatalogHostContract
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.commonstorekeeper.presentation.base.BarcodeEvent
import ru.gardetra.sbis.modalwindows.bottomsheet.BottomSheetOption

/**
 * Экран списка каталога: содержимое одной папки постранично, в порядке сохранённого фильтра
 * пользователя. Нажатия на папки и номенклатуру, создание, сканирование и фильтр уходят хост-экрану
 * навигационными событиями; считанный штрихкод ищет позицию по всему каталогу.
 */
class CatalogFragment : BaseCatalogFragment(), BarcodeEvent, CatalogFilterModuleContract.CatalogFilterResult {

    /**
     * Хост-экран списка: кнопки добавления и сканирования находятся у него.
     */
    interface Host {

        /** Нажата кнопка добавления. */
        val onClickAdd: LiveData<Unit>

        /** Нажата кнопка сканирования. */
        val onClickScan: LiveData<Unit>
    }

    /**
     * Set in onCreate from the arguments; it holds the open folder, the edit mode and an optional
     * fixed sort.
     */
    private lateinit var dataParams: CatalogFeature.CatalogListDataParams
    /**
     * Null when the argument was absent; the title then decides the back action by whether a
     * folder is open.
     */
    private var forceShowBackBtn: Boolean? = null
    /**
     * Passed to every page request; a scanned barcode replaces it, and it outlives a recreated
     * view.
     */
    private var searchText: String? = null

    private lateinit var catalogListDataSource: CatalogListDataSource
    private lateinit var routerNavigationEvent: RouterNavigationEvent
    private lateinit var userSettings: CatalogUserSettingsDataService
    /**
     * True when the component offers a barcode feature; onStart reports it to the host.
     */
    private var scanAvailable = false
    /**
     * The sort sent with folder clicks and shown in the filter window; when it is null, pages load
     * in user order.
     */
    private var sortType: CatalogSortType? = null

    /**
     * These view references are nulled in onDestroyView, so every use goes through a safe call.
     */
    private var adapter: CatalogItemsAdapter? = null
    private var progress: ProgressBar? = null
    private var emptyView: TextView? = null

    /** Позиция следующей страницы; 0 - ничего не загружено. */
    private var nextOffset = 0
    /**
     * Set from each page; once it is false, loadPage does nothing until reload sets it back.
     */
    private var haveMore = true
    /**
     * Blocks a second request while one runs, because scroll events arrive many times for each
     * page.
     */
    private var loading = false

    /**
     * Holds the page request of the current view; reload and onDestroyView clear it rather than
     * dispose it.
     */
    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always puts the parameters, so a missing one fails on !!.
        requireArguments().let {
            dataParams = it.getParcelableUniversally(DATA_PARAMS_KEY, CatalogFeature.CatalogListDataParams::class.java)!!
            // containsKey tells an absent flag apart from false, because newInstance stores the
            // flag only when it is non-null.
            forceShowBackBtn = if (it.containsKey(FORCE_SHOW_BACK_KEY)) it.getBoolean(FORCE_SHOW_BACK_KEY) else null
            searchText = it.getString(SEARCH_TEXT_KEY)
        }
        CatalogComponentProvider.get(requireContext()).run {
            catalogListDataSource = catalogListDataSource()
            routerNavigationEvent = routerNavigationEvent()
            userSettings = catalogUserSettingsDataService()
            scanAvailable = barcodeFeature() != null
        }
        // A sort fixed in the parameters wins over the sort saved in the user's catalog filter.
        sortType = dataParams.sortType ?: userSettings.getCatalogListFilterModel(CatalogFeature.FilterType.CATALOG).sort
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.catalog_items_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val folder = dataParams.catalogFolder
        view.findViewById<TextView>(R.id.catalog_items_title)!!.apply {
            // With no folder open, the list is the root and gets the root title.
            text = folder?.name ?: getString(R.string.catalog_items_root)
            // The back button is shown for a nested folder unless the caller decides otherwise.
            if (forceShowBackBtn ?: (folder != null)) {
                // Tapping the title then returns to the previous entry in the parent's back stack.
                setOnClickListener { parentFragmentManager.popBackStack() }
            }
        }
        view.findViewById<View>(R.id.catalog_items_filter)!!.setOnClickListener {
            // The window opens with the saved filter but with the sort this list actually uses,
            // which may come from the parameters.
            val filter = userSettings.getCatalogListFilterModel(CatalogFeature.FilterType.CATALOG).copy(sort = sortType)
            routerNavigationEvent.sendNavigationEvent(CatalogModuleContract.ClickFilter(filter, showSorting = true, showFilter = true))
        }
        progress = view.findViewById(R.id.catalog_items_progress)
        emptyView = view.findViewById(R.id.catalog_items_empty)
        // The adapter is kept in a field so loadPage can fill it; each new view gets a fresh one.
        val itemsAdapter = CatalogItemsAdapter(::onItemClick).also { adapter = it }
        view.findViewById<RecyclerView>(R.id.catalog_items_recycler)!!.apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            this.adapter = itemsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // With 50 rows loaded, the check passes once row 45 or a later row is visible.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The next page is asked for a few rows before the end of the list.
                    if (manager.findLastVisibleItemPosition() >= itemsAdapter.itemCount - PAGE_PREFETCH) {
                        // loadPage ignores the call while a page is loading or after the last
                        // page, so repeated scroll events send no extra requests.
                        loadPage()
                    }
                }
            })
        }
        (parentFragment as? Host)?.let { host ->
            host.onClickAdd.observe(viewLifecycleOwner) {
                // The option ids match OPTION_NOMENCLATURE and OPTION_FOLDER, which the option
                // observer below tells apart.
                val options = listOf(
                    BottomSheetOption(OPTION_NOMENCLATURE, getString(R.string.catalog_add_nomenclature)),
                    BottomSheetOption(OPTION_FOLDER, getString(R.string.catalog_add_folder))
                )
                routerNavigationEvent.sendNavigationEvent(CatalogModuleContract.ClickAddOptions(options))
            }
            host.onClickScan.observe(viewLifecycleOwner) {
                routerNavigationEvent.sendNavigationEvent(CatalogModuleContract.ShowBarcodeReader)
            }
        }
        (parentFragment as? SelectionOptionCatalogHostContract)?.onClickOption?.observe(viewLifecycleOwner) { option ->
            val event = if (option.id == OPTION_FOLDER) {
                // Id 1 adds a folder; any other id, including 0, adds nomenclature. Both pass the
                // open folder's uuid, which is null at the root.
                CatalogFeature.ClickAddFolder(folder?.uuid)
            } else {
                CatalogModuleContract.ClickCreateNomenclature(folder?.uuid)
            }
            routerNavigationEvent.sendNavigationEvent(event)
        }
        // A recreated view starts from the first page again.
        reload()
    }

    /** Найти позицию по штрихкоду [barcode] во всём каталоге. */
    override fun setBarcode(barcode: String) {
        // The barcode replaces any earlier search text for this page and for every later one.
        searchText = barcode
        reload()
    }

    /** Сохранить фильтр [filter] пользователя и показать список в его порядке. */
    override fun onReturnFilter(filter: CatalogFilterModel) {
        // Saved before reloading, so later reads of the user filter, such as the filter button,
        // see the new one.
        userSettings.saveCatalogListFilterModel(filter, CatalogFeature.FilterType.CATALOG)
        // The returned sort replaces even a sort that was fixed in the parameters.
        sortType = filter.sort
        reload()
    }

    private fun reload() {
        // Dropping the running request first keeps a stale page from landing after the reset.
        viewDisposable.clear()
        // loading has to be reset by hand, because a cleared request never reaches its callbacks.
        loading = false
        nextOffset = 0
        haveMore = true
        loadPage()
    }

    /**
     * The host starts listening before its children start, so it receives the state of this list.
     */
    override fun onStart() {
        super.onStart()
        // Both flags are sent on each start, not just once, so the host gets them again whenever
        // this list starts.
        routerNavigationEvent.sendNavigationEvent(CatalogModuleContract.ChangeAvailableCreation(dataParams.editModeActive))
        routerNavigationEvent.sendNavigationEvent(CatalogModuleContract.ChangeAvailableScan(scanAvailable))
    }

    override fun onDestroyView() {
        // clear() keeps the composite usable for the next view.
        viewDisposable.clear()
        // Without this, a request cleared mid-flight would leave loading true and block the reload
        // of the next view.
        loading = false
        adapter = null
        progress = null
        emptyView = null
        super.onDestroyView()
    }

    /**
     * Список выглядит одинаково и рядом с правой панелью, и один.
     */
    override fun onChangeVisibility(visibleAlone: Boolean) = Unit

    private fun onItemClick(item: CatalogItemData) {
        val event = if (item.isFolder) {
            // The folder click carries the current sort, so the next folder can open in the same
            // order.
            CatalogFeature.ClickFolder(item, sortType)
        } else {
            CatalogFeature.ClickNomenclature(item)
        }
        routerNavigationEvent.sendNavigationEvent(event)
    }

    /** Без выбранной сортировки список идёт в порядке пользователя, как его показывает окно фильтра. */
    private fun loadPage() {
        if (loading || !haveMore) return
        loading = true
        val offset = nextOffset
        // Only the first page shows the progress indicator; later pages load without it.
        if (offset == 0) progress?.isVisible = true
        viewDisposable.add(
            catalogListDataSource.fetchItems(dataParams.catalogFolder?.uuid, searchText, offset, PAGE_SIZE, sortType ?: CatalogSortType.USER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    loading = false
                    haveMore = page.haveMore
                    // The offset advances by the rows actually received: from 50 with a full
                    // 50-row page it becomes 100, and an empty page leaves it unchanged.
                    nextOffset = offset + page.result.size
                    // A page at offset 0 replaces the rows, so a reload never appends to an old
                    // list.
                    if (offset == 0) adapter?.setItems(page.result) else adapter?.addItems(page.result)
                    progress?.isVisible = false
                    // The empty text shows only when the first page came back with no rows.
                    emptyView?.isVisible = nextOffset == 0
                }, {
                    // A failed page leaves the list as it is; scrolling asks for the page again.
                    loading = false
                    progress?.isVisible = false
                    // After a failed first page nextOffset is still 0, so the empty text appears.
                    emptyView?.isVisible = nextOffset == 0
                })
        )
    }

    companion object {
        private const val DATA_PARAMS_KEY = "DATA_PARAMS"
        private const val FORCE_SHOW_BACK_KEY = "FORCE_SHOW_BACK"
        private const val SEARCH_TEXT_KEY = "SEARCH_TEXT"
        /**
         * Rows per request; PAGE_PREFETCH is how many rows before the end the next request starts.
         */
        private const val PAGE_SIZE = 50
        private const val PAGE_PREFETCH = 5
        /**
         * Ids of the two add options; only OPTION_FOLDER is checked when an option comes back.
         */
        private const val OPTION_NOMENCLATURE = 0
        private const val OPTION_FOLDER = 1

        /**
         * Экран папки [dataParams]; [forceShowBackBtn] - показывать «назад» (null - для вложенной
         * папки), [searchText] - начальный поиск.
         */
        fun newInstance(
            dataParams: CatalogFeature.CatalogListDataParams,
            forceShowBackBtn: Boolean?,
            searchText: String?
        ): CatalogFragment = CatalogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DATA_PARAMS_KEY, dataParams)
                // A null flag is left out of the bundle, and onCreate then reads the key as
                // absent.
                forceShowBackBtn?.let { putBoolean(FORCE_SHOW_BACK_KEY, it) }
                putString(SEARCH_TEXT_KEY, searchText)
            }
        }
    }
}
