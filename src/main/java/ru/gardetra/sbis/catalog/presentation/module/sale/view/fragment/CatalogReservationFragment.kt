/*
 * Shows a paged, searchable list of catalog items and folders for reservation, driven by a sale
 * view model that the DI component builds from this fragment's arguments. injectDi reads the data
 * params and view config from the arguments and passes them, with newCart set to false, to the
 * component that injects the fragment. onCreateView inflates a themed layout, and onViewCreated
 * binds the list, adapter, LiveData observers and search panel streams. The adapter, binding and
 * search subscriptions exist only from onViewCreated until onDestroyView. Search text goes from
 * the panel to the view model, and pages, single-item updates, progress, empty state and messages
 * come back through LiveData.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.catalog.CatalogComponentProvider
import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.databinding.CatalogReservationFragmentBinding
import ru.gardetra.sbis.catalog.presentation.module.sale.contract.CatalogSaleContract
import ru.gardetra.sbis.catalog.presentation.module.sale.view.adapter.NomenclatureSaleAdapterDelegate
import ru.gardetra.sbis.catalog.presentation.module.sale.view.adapter.NomenclatureSaleFolderAdapterDelegate
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleNomenclatureVm
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature.CatalogListDataParams
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature.CatalogListViewConfig
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.common.util.getCompatColor
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.AdapterDelegate
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.PaginationScrollListener
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.PagingBindableAdapter
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.drawer.divider.SolidDividerDrawer
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Фрагмент резервирования позиций каталога
 */
class CatalogReservationFragment : AbstractFragment<CatalogSaleContract.ViewModel>() {

    companion object {

        /**
         * Argument keys that newInstance writes and that injectDi and onViewCreated read back from
         * the same bundle.
         */
        private const val DATA_PARAMS_KEY = "DATA_PARAMS"
        private const val VIEW_CONFIG_KEY = "VIEW_CONFIG"
        private const val SEARCH_QUERY_KEY = "SEARCH_QUERY"

        /** Экран папки [dataParams] в виде [viewConfig]; [searchQuery] - начальный поиск. */
        fun newInstance(
            dataParams: CatalogListDataParams,
            viewConfig: CatalogListViewConfig,
            searchQuery: String? = null
        ): CatalogReservationFragment = CatalogReservationFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(DATA_PARAMS_KEY, dataParams)
                putParcelable(VIEW_CONFIG_KEY, viewConfig)
                // A null searchQuery is stored as null, so getString later returns null and no
                // initial search runs.
                putString(SEARCH_QUERY_KEY, searchQuery)
            }
        }
    }

    /**
     * Both are nullable so onDestroyView can drop them with the view; observers reach the adapter
     * through mAdapter? and skip the work once it is null.
     */
    private var mAdapter: PagingBindableAdapter? = null
    private var binding: CatalogReservationFragmentBinding? = null

    /**
     * Holds the search panel subscriptions of the current view; onDestroyView clears it rather
     * than disposing it, so the same container can take new subscriptions when the view is created
     * again.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Set in injectDi; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dataParams: CatalogListDataParams

    private lateinit var viewConfig: CatalogListViewConfig

    override fun injectDi() {
        val bundle = requireArguments()
        // The !! throws if the fragment was not built through newInstance or the value is missing
        // from the arguments.
        dataParams =
            bundle.getParcelableUniversally(DATA_PARAMS_KEY, CatalogListDataParams::class.java)!!
        viewConfig =
            bundle.getParcelableUniversally(VIEW_CONFIG_KEY, CatalogListViewConfig::class.java)!!

        CatalogComponentProvider.get(requireContext()).presentationCatalogSaleComponentBuilder()
            .with(this).dataParams(dataParams).viewConfig(viewConfig).newCart(false).build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the theme from the catalogTheme attribute when it resolves, otherwise
        // CatalogDefaultTheme, which is also the result when context is null.
        val style = context?.let { ThemeUtil.getDataFromAttrOrNull(it, R.attr.catalogTheme, false) }
            ?: R.style.CatalogDefaultTheme
        // The cloned inflater applies that theme only to this layout and leaves the host's
        // inflater unchanged.
        val localizedInflater = inflater.cloneInContext(ContextThemeWrapper(context, style))
        return localizedInflater.inflate(R.layout.catalog_reservation_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
        binding = null
        // Disposes the search panel subscriptions, which reference views of the destroyed layout.
        viewDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CatalogReservationFragmentBinding.bind(view)
        createAdapter()
        with(binding!!) {
            val recyclerView = catalogRecyclerView
            val layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager

            val divider = Decoration().apply {
                drawer = SolidDividerDrawer(
                    recyclerView.context.getCompatColor(
                        ru.gardetra.sbis.design.R.color.calendar_usual_day_selected_background
                    ),
                    Offset.XS.getDimenPx(recyclerView.context)
                )
            }
            recyclerView.addItemDecoration(divider)

            // Hides the keyboard once the user starts scrolling the list
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        catalogFilterSearchPanel.hideKeyboard()
                    }
                }
            })
            // Calls viewModel.loadNextPage when this listener decides the list is near its end.
            recyclerView.addOnScrollListener(
                PaginationScrollListener(
                    layoutManager, 30, viewModel::loadNextPage
                )
            )

            (viewConfig.previousCategory ?: dataParams.catalogFolder?.name)?.let { folderName ->
                catalogNavigationFolder.apply {
                    // The title comes from viewConfig.previousCategory when it is set, otherwise
                    // from the folder name; if both are null the header is neither titled nor
                    // shown here.
                    setTitle(folderName)
                    visible(true)
                    // Tapping the header acts like the back button, leaving this folder level.
                    setOnClickListener { activity?.onBackPressed() }
                }
            }

            // Each event is a position and item pair; Unit is passed as the change payload for
            // that single row.
            viewModel.updateNomenclature.observe(viewLifecycleOwner) { (position, item) ->
                mAdapter?.updateItem(position, item, Unit)
            }

            viewModel.items.observe(viewLifecycleOwner) { data ->
                val adapter = mAdapter ?: return@observe
                // A page is appended only when newPageData is present and the list already has
                // rows; otherwise the whole list is replaced. For example, a first page arriving
                // on an empty adapter goes through setData.
                if (data.newPageData != null && adapter.itemCount != 0) {
                    adapter.addNewPage(data.newPageData!!)
                } else {
                    adapter.setData(data.data)
                    // Jumps back to the top only when the data marks a refresh, so appending pages
                    // keeps the scroll position.
                    if (data.refreshState) recyclerView.scrollToPosition(0)
                }
            }
            viewModel.showPageProgress.observe(viewLifecycleOwner) {
                mAdapter?.showProgress(it)
            }
            viewModel.emptyProgress.observe(viewLifecycleOwner) { catalogProgress.visible(it) }
            viewModel.emptyData.observe(viewLifecycleOwner) { catalogEmptyView.visible(it) }
            // Null messages are ignored.
            viewModel.toastMsg.observe(viewLifecycleOwner) { it?.let(::showMsg) }

            catalogFilterSearchPanel.cancelSearchObservable()
                .subscribe { catalogFilterSearchPanel.setSearchText("") }.add(viewDisposable)
            catalogFilterSearchPanel.searchQueryChangedObservable()
                .subscribe { query ->
                    when {
                        // Blank text resets the search; a trimmed length of 1 or 2 does nothing,
                        // so " ab " is ignored while "abc" calls onSearch with the untrimmed text.
                        query.isBlank() -> onResetSearch()
                        query.trim().length > 2 -> onSearch(query)
                    }
                }.add(viewDisposable)
            // Pressing the keyboard search action submits the current text whatever its length,
            // unlike typing, which needs more than 2 characters; blank text is still ignored.
            catalogFilterSearchPanel.searchFieldEditorActionsObservable()
                .filter { it == EditorInfo.IME_ACTION_SEARCH }
                .map { catalogFilterSearchPanel.searchText }.subscribe { searchQuery ->
                    catalogFilterSearchPanel.hideKeyboard()
                    if (searchQuery.isNotBlank()) onSearch(searchQuery)
                }.add(viewDisposable)
            // The initial query is applied only on first creation; after the fragment is recreated
            // with saved state it is not run again.
            requireArguments().getString(SEARCH_QUERY_KEY)?.takeIf { savedInstanceState == null && it.isNotBlank() }?.let {
                catalogFilterSearchPanel.setSearchText(it)
                onSearch(it)
            }
        }
    }

    /**
     * Builds the paging adapter with two delegates, one for nomenclature rows and one for folder
     * rows, each bound to view model callbacks.
     */
    private fun createAdapter() {
        mAdapter = PagingBindableAdapter().apply {
            val nomenclatureDelegate: AdapterDelegate<CatalogSaleNomenclatureVm> =
                NomenclatureSaleAdapterDelegate(
                    viewModel::viewState,
                    viewModel::onItemClick,
                    viewModel::onAddClick,
                    viewModel::onRemoveClick
                )
            // Registers the delegate under the first free view type
            var nomenclatureViewType = delegatesManager.delegates.size()
            // Starts at the current number of delegates and steps up past occupied keys. With keys
            // 0 and 1 taken, the search starts at 2 and stops there; with keys 0 and 2 taken, it
            // starts at 2 and stops at 3.
            while (delegatesManager.delegates.get(nomenclatureViewType) != null) nomenclatureViewType++
            delegatesManager.delegates.put(nomenclatureViewType, nomenclatureDelegate)
            // Records which item class this delegate handles.
            nomenclatureDelegate.typeClazz = CatalogSaleNomenclatureVm::class.java

            val folderDelegate: AdapterDelegate<CatalogItemData> =
                NomenclatureSaleFolderAdapterDelegate(viewModel::onFolderClick)
            // Runs the same search again after the nomenclature delegate has been added, so the
            // folder delegate gets the next free key.
            var folderViewType = delegatesManager.delegates.size()
            while (delegatesManager.delegates.get(folderViewType) != null) folderViewType++
            delegatesManager.delegates.put(folderViewType, folderDelegate)
            folderDelegate.typeClazz = CatalogItemData::class.java
        }
    }

    private fun onResetSearch() = viewModel.onResetSearch()

    /**
     * Forwards the query to the view model unchanged; the length and blank checks happen at the
     * call sites above.
     */
    fun onSearch(query: String) = viewModel.onSearch(query)
}
