/*
 * Shows a full-screen list of catalog items, with a navigation header and a search panel that can
 * each be turned on or off. A Dagger component built from the CatalogListParams in the arguments
 * supplies the presenter, router and CatalogListAdapter. The presenter pushes list changes as
 * (action id, payload) pairs into onNextDataAction, which maps MenuListItem values to BaseItem and
 * edits the adapter while holding a lock on the adapter. An optional collection catalog item is
 * kept at index 0, so incoming item indexes are shifted by one while it is present. A fragment in
 * the nested container gets back presses and keyboard measurements first, and the router is
 * attached only between onStart and onStop.
 */
package ru.gardetra.sbis.catalog_list.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import javax.inject.Inject
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.base_components.fragment.HideKeyboardOnScrollListener
import ru.gardetra.sbis.catalog_list.CatalogListPlugin
import ru.gardetra.sbis.catalog_list.R
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract
import ru.gardetra.sbis.catalog_list.databinding.CatalogListFragmentBinding
import ru.gardetra.sbis.catalog_list.di.view.CatalogListViewComponent
import ru.gardetra.sbis.catalog_list.di.view.DaggerCatalogListViewComponent
import ru.gardetra.sbis.catalog_list.presentation.adapter.CatalogListAdapter
import ru.gardetra.sbis.catalog_list.presentation.viewmodel.CatalogListViewModel
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem as mapToBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common.util.findLastVisibleItemPosition
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItem
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemElement
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.OCObserverI
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.OCObserverTOfMenuListItem
import ru.gardetra.sbis.common_catalog_items_design.R as CatalogItemsDesignR
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize
import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView
import ru.gardetra.sbis.design.custom_view_tools.utils.dp
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput
import ru.gardetra.sbis.menu_domain.R as MenuDomainR
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.viper.R as ViperR
import ru.gardetra.sbis.viper.helper.ShadowScrollListener
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.createDecorationDrawable
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerDrawerBefore
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerItemDecoration
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.viper.ui.SabyClientsListView
import ru.gardetra.sbis.viper.ui.utils.PaddingForContentWithFab
import timber.log.Timber

/**
 * Реализует функционал полноэкранного отображения списка справочников.
 * Отображает заголовок (опционально) и поисковую панель (опционально).
 */
internal class CatalogListFragment : BasePresenterFragment<CatalogListViewContract.View, CatalogListViewContract.Presenter>(),
    CatalogListViewContract.View {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView; every view accessor below
     * goes through binding, which throws outside that window.
     */
    private var _binding: CatalogListFragmentBinding? = null

    /**
     * Injected once per fragment instance by inject(), so it outlives each view; that is why
     * onDestroyView unregisters the observer and detaches the adapter.
     */
    @Inject
    internal lateinit var adapter: CatalogListAdapter

    /**
     * Set in onViewCreated so that the first onScrolled callback after the view is created is
     * swallowed and not reported to the presenter; RecyclerView also calls onScrolled after
     * layout, not only on user scrolls.
     */
    private var viewJustCreated = false
    /**
     * Lets the app bar scroll only while childFragmentManager holds no fragments. It casts the app
     * bar's behavior to CustomAppBarLayoutBehavior, so any other behavior throws
     * ClassCastException. It reads binding, so it is registered in onCreateView and removed in
     * onDestroyView.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        (binding.catalogListAppBar.layoutParams as CoordinatorLayout.LayoutParams).run {
            (behavior as CustomAppBarLayoutBehavior).setCanScroll(childFragmentManager.fragments.isEmpty())
        }
    }
    /**
     * Lazy so that the same instance is registered in initCatalogList and unregistered in
     * onDestroyView. It reacts only to onChanged, not to item range callbacks, and swaps the list
     * placeholder on whole-list changes.
     */
    private val dataObserver: RecyclerView.AdapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val emptyList = adapter.content.isEmpty()
                // Text made only of whitespace counts as no search.
                val hasSearchText = !searchPanel.searchText.isBlank()
                // An empty list shows the default search stub while there is search text,
                // otherwise the "no items" stub; a non-empty list hides any stub.
                if (emptyList) {
                    val content = if (hasSearchText) {
                        SabyClientsListView.getDefaultSearchContent(requireContext())
                    } else {
                        SabyClientsListView.getStubContent(
                            requireContext(),
                            messageRes = ViperR.string.viper_no_items_placeholder
                        )
                    }
                    listView.showInformationViewData(content)
                } else {
                    listView.hideInformationView()
                }
            }
        }
    }

    /**
     * Read lazily from the arguments written by newInstance; the non-null assertion throws if the
     * fragment was created without those arguments.
     */
    private val initParams: CatalogListParams by lazy {
        requireArguments().getParcelableUniversally(CATALOG_LIST_PARAMS, CatalogListParams::class.java)!!
    }

    /**
     * Built on first use and then reused. Building it reads initParams and the view model, so it
     * needs the arguments and a host for getViewModel before its first use in inject().
     */
    private val component: CatalogListViewComponent by lazy {
        DaggerCatalogListViewComponent.builder()
            .component(CatalogListPlugin.singletonComponent)
            .androidComponent(this)
            .params(initParams)
            .catalogListViewModel(getViewModel<CatalogListViewModel>())
            .nestedContainerId(R.id.catalog_list_nested_container_id)
            .build()
    }

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val listView: SabyClientsListView get() = binding.catalogListListView

    private val navView: CurrentFolderView get() = binding.catalogListNavigation

    private val searchPanel: SearchInput get() = binding.catalogListSearchFilterPanel

    override fun inject() {
        component.inject(this@CatalogListFragment)
    }

    override fun getPresenterView(): CatalogListViewContract.View = this

    override fun createPresenter() = component.presenter

    /**
     * When the nested container holds a FragmentBackPress, its answer is returned as is, even
     * false. The presenter is asked only when there is no such nested fragment or the lookup
     * fails.
     */
    override fun onBackPressed(): Boolean = getNestedFragmentAs<FragmentBackPress>()?.onBackPressed() ?: presenter.onBackPressed()

    override fun getFilterClickObservable(): Observable<Any> = searchPanel.filterClickObservable()

    /**
     * The binding must be inflated first, because the listener and both init calls reach the views
     * through binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CatalogListFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

        initCatalogList()
        initSearchPanel()
        return root
    }

    /**
     * Teardown runs while binding is still set, because listView reads it. Unregistering the
     * observer keeps the next onCreateView from registering a second copy on the same long-lived
     * adapter.
     */
    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        adapter.unregisterAdapterDataObserver(dataObserver)
        listView.adapter = null
        listView.clearOnScrollListener()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Passes the measurement to a nested listener if there is one, then clears the activity's
     * focus; it reports the event as handled in every case.
     */
    override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
        getNestedFragmentAs<AdjustResizeHelper.KeyboardEventListener>()?.onKeyboardCloseMeasure(keyboardHeight)
        activity?.currentFocus?.clearFocus()
        return true
    }

    /**
     * Forwards the measurement to a nested listener and reports the event as handled even when
     * there is none.
     */
    override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
        getNestedFragmentAs<AdjustResizeHelper.KeyboardEventListener>()?.onKeyboardOpenMeasure(keyboardHeight)
        return true
    }

    /**
     * The pair holds the action resource id and its payload. Locking on the adapter keeps two
     * actions from changing its content at the same time.
     */
    override fun onNextDataAction(pair: Pair<Int, Any?>) {
        val (type, data) = pair
        val iAdapter = this.adapter
        synchronized(iAdapter) {
            onNextDataAction(type, data, iAdapter)
        }
    }

    /**
     * Получить индекса для определения смещения по списку.
     *
     * Первый элемент на позиции, соответствующей значению [getIndexesBeforeCatalog],
     * при наличии каталога на 0-й позиции является каталог, иначе первый элементом списка.
     */
    private fun CatalogListAdapter.getIndexesBeforeCatalog() = if (collectionCatalog != null) 1 else 0

    /**
     * The router is taken from the component and exists on the presenter's proxy only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.routerProxy.router = component.router
    }

    override fun onStop() {
        // Cleared before super.onStop so that the proxy holds no router while the fragment is
        // stopped.
        presenter.routerProxy.router = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so that the flag is already true for any scroll event
        // that follows.
        viewJustCreated = true
        super.onViewCreated(view, savedInstanceState)
        activity?.currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        // Tapping the breadcrumb header is handled as a back press by the presenter, bypassing
        // nested fragments.
        navView.setOnClickListener { presenter.onBackPressed() }
    }

    override fun updateParams(params: CatalogListParams) {
        presenter.updatedParams = params
    }

    override fun setNavigationDataTitle(title: String) {
        navView.title = title
    }

    override fun setNavigationDataVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden header takes up no space.
        navView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSelectedFilters(filters: List<String>) {
        searchPanel.setSelectedFilters(filters)
    }

    override fun showListLoadingProgress(showLoadingProgress: Boolean) {
        adapter.setLoadingProgress(showLoadingProgress)
    }

    override fun showNetworkErrorMessage() {
        // The informer interface is fetched on every call, not cached in the fragment.
        CatalogListPlugin.globalInformerInterface.get()
            .showNetworkErrorInformer()
    }

    override fun showServiceUnavailableErrorInformer() {
        CatalogListPlugin.globalInformerInterface.get()
            .showServiceUnavailableErrorInformer()
    }

    override fun showErrorMessage(message: String) {
        CatalogListPlugin.globalInformerInterface.get()
            .showGlobalInformer(InformerData(InformerType.ACCENT, message))
    }

    override fun showEmptyKitError() {
        // Showing a dialog after the state is saved would commit a fragment transaction and throw
        // IllegalStateException, so the message is dropped in that case.
        if (childFragmentManager.isStateSaved) {
            return
        }
        val emptyKitErrorMsg = getString(CatalogItemsDesignR.string.common_catalog_items_design_empty_kit_error_msg)
        PopupConfirmation.newMessageInstance(EMPTY_KIT_ALERT_DIALOG_CODE, emptyKitErrorMsg)
            .requestTitle(getString(CatalogItemsDesignR.string.common_catalog_items_design_empty_kit_error_title))
            .requestPositiveButton(getString(CatalogItemsDesignR.string.common_catalog_items_design_default_error_ok_button))
            .show(childFragmentManager, PopupConfirmation::class.java.simpleName)
    }

    override fun clearListAndShowProgress() {
        Timber.w("catalog_list_menu_tag clearListAndShowProgress")
        // Replaces the content with a new empty list and hides any placeholder; the logging line
        // marks this path in the list logs.
        adapter.content = ArrayList()
        listView.hideInformationView()
    }

    override fun clearSearchPanel() {
        searchPanel.setSearchText("")
    }

    /**
     * Clamps an empty list's lastIndex of -1 to 0, so both empty and one-item lists return 0.
     */
    override fun getDataListLastIndex(): Int {
        val maxIndex = adapter.content.lastIndex
        return if (maxIndex < 0) 0 else maxIndex
    }

    /**
     * Sets adapter.withImage to true if any current folder or element has a non-blank imageUri, or
     * if any incoming item does. Current content is checked before onEach edits it. onEach runs
     * for every incoming item even after the flag is already true, and the flag is written only
     * after all of them.
     */
    private fun changeListWithImages(param: ArrayList<OCObserverTOfMenuListItem>, adapter: CatalogListAdapter, onEach:  (OCObserverTOfMenuListItem) -> Unit) {
        var withImage = false
        for (folder in adapter.content) {
            if (folder.data is MenuListItemFolder) {
                withImage = withImage || (folder.data as MenuListItemFolder).imageUri.isNotBlank()
            } else if (folder.data is MenuListItemElement) {
                withImage = withImage || (folder.data as MenuListItemElement).imageUri.isNotBlank()
            }
        }
        for (p in param) {
            withImage = withImage || withImage(p.item)
            onEach(p)
        }
        adapter.withImage = withImage
    }

    private fun toBaseItem(items: ArrayList<MenuListItem>): ArrayList<BaseItem<Any>> {
        // Maps each item in order, keeping the list size; the result is a new list.
        val result: Collection<BaseItem<Any>> = items.map { toBaseItem(it) }
        return result.asArrayList()
    }

    /**
     * Draws a 6dp divider in the unaccented background color below each item except the collection
     * catalog item. A null item has a null type and gets a divider. If the position lookup throws
     * IndexOutOfBoundsException, the divider is drawn as well.
     */
    private fun decorateDividers(recyclerView: RecyclerView) {
        val drawable = createDecorationDrawable(
            recyclerView.resources.dp(6),
            recyclerView.getColorFromAttr(DesignR.attr.unaccentedAdaptiveBackgroundColor)
        )
        val decoration: Decoration = OneSideDividerItemDecoration(recyclerView.context, OneSideDividerDrawerBefore.Side.BOTTOM, drawable)
        decoration.setPredicate { v: View, parent: RecyclerView, _: RecyclerView.State? ->
            return@setPredicate try {
                val iAdapter = recyclerView.adapter as CatalogListAdapter
                val item = iAdapter.getItem(parent.getChildAdapterPosition(v))
                val itemType = item?.type
                itemType != CatalogItemsDesignR.id.common_catalog_items_design_catalog_collection
            } catch (e: IndexOutOfBoundsException) {
                true
            }
        }
        recyclerView.addItemDecoration(decoration)
    }

    /**
     * The touch listener never calls performClick, hence the suppressed warning; it returns false
     * so the list still handles every touch itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initCatalogList() {
        listView.apply {
            setRecyclerViewVerticalScrollbarEnabled(true)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Registered on every onCreateView and matched by the unregister call in
            // onDestroyView.
            this@CatalogListFragment.adapter.registerAdapterDataObserver(dataObserver)
            setAdapter(this@CatalogListFragment.adapter)
            decorateDividers(recyclerView)
            addOnScrollListener(HideKeyboardOnScrollListener())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (viewJustCreated) {
                        viewJustCreated = false
                        return
                    }
                    // Reports the vertical delta, the last visible adapter position and the total
                    // vertical scroll offset.
                    presenter.onScroll(dy, recyclerView.findLastVisibleItemPosition(), recyclerView.computeVerticalScrollOffset())
                }
            })
            // Drives the shadow view from the list's scroll position.
            addOnScrollListener(ShadowScrollListener(binding.catalogListShadow))
            setOnTouchListener { _, event: MotionEvent? ->
                if (event?.action == MotionEvent.ACTION_MOVE) {
                    presenter.onListActionMove()
                }
                false
            }
            recyclerViewVisibilityStatus = View.VISIBLE
            recyclerView.clipToPadding = false
            // clipToPadding is off, so items scroll through this bottom padding. The padding is
            // getSize(this, 182) when largeBottomPaddingEnabled is set, and the floating-button
            // padding otherwise.
            recyclerViewBottomPadding =
                if (initParams.largeBottomPaddingEnabled) {
                    getSize(this, 182)
                } else {
                    PaddingForContentWithFab.getContentViewBottomPaddingWithFab(resources)
                }
            // With no item animator, inserts, moves and removals are applied at once, without
            // animation.
            recyclerView.itemAnimator = null
        }
    }

    private fun initSearchPanel() {
        // The filter button is shown only when the params ask for it.
        searchPanel.hasFilter = initParams.hasFilter
        searchPanel.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // Stops any fling as soon as the search field gains focus.
                listView.recyclerView.stopScroll()
            }
        }
        // The presenter subscribes to the panel's streams here, once per created view.
        presenter.setSearchPanelObservables(searchPanel)
    }

    /**
     * Записать в лог полученное действие и состояние списка.
     */
    @SuppressLint("NotifyDataSetChanged", "BinaryOperationInTimber")
    private fun onNextDataActionLogs(
        type: Int, data: Any?,
        catalogListAdapter: CatalogListAdapter
    ) {
        // Each branch casts the payload to the same type as the matching branch of
        // onNextDataAction. Because this runs first, a payload of the wrong type throws
        // ClassCastException before the adapter is touched.
        if (type == MenuDomainR.id.catalog_list_menu_observer_reset_action) {
            val dataList = data as ArrayList<MenuListItem>
            val catalogFolderId = initParams.initId
            val dataSize = dataList.size
            val contentSize = catalogListAdapter.content.size
            val content = catalogListAdapter.content
            Timber.w(
                "catalog_list_menu_tag folderId=" + catalogFolderId + " type=catalog_list_menu_observer_reset_action" +
                        "\n dataListSize=" + dataSize +
                        " dataList=" + dataList + "\n catalogListAdapter.content.size=" + contentSize + "catalogListAdapter.content=" + content
            )
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_reset_async_action) {
            val dataList = data as ArrayList<MenuListItem>
            val catalogFolderId = initParams.initId
            val dataSize = dataList.size
            val contentSize = catalogListAdapter.content.size
            val content = catalogListAdapter.content
            Timber.w(
                "catalog_list_menu_tag folderId=" + catalogFolderId + " type=catalog_list_menu_observer_reset_async_action" +
                        "\n dataListSize=" + dataSize + " dataList=" + dataList + "\n catalogListAdapter.content.size=" + contentSize + "catalogListAdapter.content=" + content
            )
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_sync_action) {
            val folderId = initParams.initId
            val contentSize = catalogListAdapter.content.size
            val error = data as ErrorInfo
            Timber.w(
                "catalog_list_menu_tag folderId=" + folderId + " type=catalog_list_menu_observer_sync_action" +
                        " catalogListAdapter.content.size=" + contentSize + " error=" + error
            )
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_move_action) {
            val param = data as ArrayList<OCObserverI>
            val catalogFolderId = initParams.initId
            val contentSize = catalogListAdapter.content.size
            val content = catalogListAdapter.content
            Timber.w(
                "catalog_list_menu_tag folderId=" + catalogFolderId + " type=catalog_list_menu_observer_move_action\n" +
                        " param=" + param + "\n catalogListAdapter.content.size=" + contentSize + " catalogListAdapter.content=" + content
            )
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_remove_action) {
            val indexes = data as ArrayList<Int>
            val catalogFolderId = initParams.initId
            val indexesSize = indexes.size
            val contentSize = catalogListAdapter.content.size
            val content = catalogListAdapter.content
            Timber.w(
                "catalog_list_menu_tag folderId=" + catalogFolderId + " type=catalog_list_menu_observer_remove_action\n" +
                        " indexesSize=" + indexesSize + " indexes=" + indexes +
                        "\n catalogListAdapter.content.size=" + contentSize + " catalogListAdapter.content=" + content
            )
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_add_action) {
            val param = data as ArrayList<OCObserverTOfMenuListItem>
            val catalogFolderId = initParams.initId
            val paramSize = param.size
            val contentSize = catalogListAdapter.content.size
            val content = catalogListAdapter.content
            Timber.w(
                "catalog_list_menu_tag folderId=" + catalogFolderId + " type=catalog_list_menu_observer_add_action\n" +
                        " paramSize=" + paramSize + " param=" + param +
                        "\n catalogListAdapter.content.size=" + contentSize + " catalogListAdapter.content=" + content
            )
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_replace_action) {
            val param = data as ArrayList<OCObserverTOfMenuListItem>
            val catalogFolderId = initParams.initId
            val paramSize = param.size
            val contentSize = catalogListAdapter.content.size
            val content = catalogListAdapter.content
            Timber.w(
                "catalog_list_menu_tag folderId=" + catalogFolderId + " type=catalog_list_menu_observer_replace_action\n" +
                        " paramSize=" + paramSize + " param=" + param + "\n catalogListAdapter.content.size=" + contentSize + " catalogListAdapter.content=" + content
            )
        } else if (type == MenuDomainR.id.collection_add_action) {
            val catalogFolderId = initParams.initId
            Timber.w("catalog_list_menu_tag folderId=$catalogFolderId type=collection_add_action")
        } else if (type == MenuDomainR.id.collection_remove_action) {
            val catalogFolderId = initParams.initId
            Timber.w("catalog_list_menu_tag folderId=$catalogFolderId type=collection_remove_action")
        } else if (type == MenuDomainR.id.collection_replace_action) {
            val catalogFolderId = initParams.initId
            Timber.w("catalog_list_menu_tag folderId=$catalogFolderId type=collection_replace_action")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onNextDataAction(
        type: Int, data: Any?,
        catalogListAdapter: CatalogListAdapter
    ) {
        // Logging runs before the change so that the adapter state is recorded as it was before
        // this action.
        onNextDataActionLogs(type, data, catalogListAdapter)
        // A reset replaces the whole content. For example, 3 items with a collection present
        // become 4 items, with the collection at index 0.
        if (type == MenuDomainR.id.catalog_list_menu_observer_reset_action) {
            val dataList = data as ArrayList<MenuListItem>
            //отдельно обрабатываем случай когда у нас есть возможность отображать плейсхолдеры, но при резет нам приходит пустой списко
            if (!dataList.isEmpty()) {
                presenter.catalogCollectionIfNeedShowSkeleton?.let {
                    catalogListAdapter.collectionCatalog = it
                }
            }
            val data = getFullList(catalogListAdapter, dataList)
            // The image flag is recomputed only for a non-empty reset; an empty reset keeps the
            // previous flag.
            if (!dataList.isEmpty()) {
                catalogListAdapter.withImage = dataList.any { item: MenuListItem -> withImage(item) }
            }
            // data can be non-empty even when dataList is empty, if a collection was already set;
            // the list then holds only that item.
            if (!data.isEmpty()) {
                catalogListAdapter.content = data
            } else {
                clearListAndShowProgress()
            }
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_reset_async_action) {
            val dataList = data as ArrayList<MenuListItem>
            if (!dataList.isEmpty()) {
                presenter.catalogCollectionIfNeedShowSkeleton?.let {
                    catalogListAdapter.collectionCatalog = it
                }
            }
            val data = getFullList(catalogListAdapter, dataList)
            if (!dataList.isEmpty()) {
                catalogListAdapter.withImage = dataList.any { item: MenuListItem -> withImage(item) }
            }
            if (!data.isEmpty()) {
                catalogListAdapter.content = data
            } else {
                clearListAndShowProgress()
            }
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_sync_action) {
            // Only an empty list is notified, so that dataObserver.onChanged can show the right
            // placeholder.
            presenter.onErrorInfo(data as ErrorInfo)
            if (catalogListAdapter.content.isEmpty()) {
                catalogListAdapter.notifyDataSetChanged()
            }
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_move_action) {
            // Incoming indexes exclude the collection item. With a collection present, a move from
            // 0 to 2 becomes moveItem(1, 3), and it is skipped unless both indexes are below the
            // size at the time of that step.
            val list = data as ArrayList<OCObserverI>
            for (ocObserverI in list) {
                val size = catalogListAdapter.content.size
                val indexOld = ocObserverI.indexOld + catalogListAdapter.getIndexesBeforeCatalog()
                val indexNew = ocObserverI.indexNew + catalogListAdapter.getIndexesBeforeCatalog()
                if (indexOld < size && indexNew < size) {
                    catalogListAdapter.moveItem(indexOld, indexNew)
                }
            }
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_remove_action) {
            // Each index is shifted past the collection and looked up in the content as it stands
            // after earlier removals from the same list; positions without an item are skipped.
            val indexes = data as ArrayList<Int>
            if (!catalogListAdapter.content.isEmpty()) {
                for (index in indexes) {
                    val item = catalogListAdapter.getItem(index + catalogListAdapter.getIndexesBeforeCatalog())
                    if (item != null) {
                        catalogListAdapter.removeItem(item)
                    }
                }
            }
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_add_action) {
            // The skeleton collection is inserted at 0 before the items, so each later index is
            // shifted by one. For example, an item with index 0 is inserted at position 1.
            val param = data as ArrayList<OCObserverTOfMenuListItem>
            if (!param.isEmpty()) {
                presenter.catalogCollectionIfNeedShowSkeleton?.let {
                    catalogListAdapter.collectionCatalog = it
                    catalogListAdapter.insertItem(0, it)
                }
            }
            changeListWithImages(param, catalogListAdapter) { folder ->
                val index = folder.index + catalogListAdapter.getIndexesBeforeCatalog()
                // Allows index equal to size, which appends at the end; larger indexes are
                // dropped.
                if (catalogListAdapter.content.size >= index) {
                    catalogListAdapter.insertItem(index, toBaseItem(folder.item))
                }
            }
        } else if (type == MenuDomainR.id.catalog_list_menu_observer_replace_action) {
            val param = data as ArrayList<OCObserverTOfMenuListItem>
            changeListWithImages(param, catalogListAdapter) { folder ->
                val index = folder.index + catalogListAdapter.getIndexesBeforeCatalog()
                // Requires index below size, so only existing positions are updated and nothing is
                // appended.
                if (catalogListAdapter.content.size > index) {
                    catalogListAdapter.updateItem(index, toBaseItem(folder.item))
                }
            }
        } else if (type == MenuDomainR.id.collection_add_action) {
            // The collection is remembered in collectionCatalog and shown at index 0, which shifts
            // later index-based actions by one.
            val param = data as BaseItem<Any>
            catalogListAdapter.collectionCatalog = param
            catalogListAdapter.insertItem(0, param)
        } else if (type == MenuDomainR.id.collection_remove_action) {
            // Removes the remembered collection item, if any, then clears the reference so later
            // indexes are no longer shifted.
            catalogListAdapter.collectionCatalog?.let {
                catalogListAdapter.removeItem(it)
            }
            catalogListAdapter.collectionCatalog = null
        } else if (type == MenuDomainR.id.collection_replace_action) {
            // Overwrites index 0, assuming the collection item already occupies it.
            val param = data as BaseItem<Any>
            catalogListAdapter.collectionCatalog = param
            catalogListAdapter.updateItem(0, param)
        }
    }

    /**
     * A folder takes precedence; when there is no folder, the element is mapped, with the
     * item-type id chosen to match.
     */
    private fun toBaseItem(menuListItem: MenuListItem): BaseItem<Any> {
        return if (menuListItem.folder != null) {
            mapToBaseItem(CatalogItemsDesignR.id.common_catalog_items_design_catalog_folder_item, menuListItem.folder) as BaseItem<Any>
        } else {
            mapToBaseItem(CatalogItemsDesignR.id.common_catalog_items_design_catalog_item, menuListItem.element) as BaseItem<Any>
        }
    }

    /**
     * When element is non-null it alone decides, even with a blank image; the folder is checked
     * only when element is null, and both null yields false.
     */
    private fun withImage(menuListItem: MenuListItem): Boolean {
        // При наличии изображения у элемента папка не проверяется
        return menuListItem.element?.imageUri?.isNotBlank() ?: (menuListItem.folder?.imageUri?.isNotBlank() == true)
    }

    /**
     * Maps the items and puts the current collection item, if any, at index 0, giving the shape a
     * reset writes into the adapter.
     */
    private fun getFullList(
        adapter: CatalogListAdapter,
        items: ArrayList<MenuListItem>
    ): ArrayList<BaseItem<Any>> {
        val data: ArrayList<BaseItem<Any>> = toBaseItem(items)
        adapter.collectionCatalog?.let { data.add(0, it) }
        return data
    }

    /**
     * Получить фрагмент, вложенный в текущий фрагмент, как [T].
     */
    private inline fun <reified T : Any?> getNestedFragmentAs() = try {
        // as? yields null both when the container is empty and when the fragment is of another
        // type.
        childFragmentManager.findFragmentById(R.id.catalog_list_nested_container_id) as? T
    } catch (e: IllegalStateException) {
        // Reaching childFragmentManager on a fragment that is not attached throws
        // IllegalStateException; this is logged and treated as having no nested fragment.
        Timber.e(e)
        null
    }

    companion object {

        /**
         * Request code passed to the empty-kit confirmation dialog.
         */
        private const val EMPTY_KIT_ALERT_DIALOG_CODE = 997854
        /**
         * Argument key shared by newInstance and initParams.
         */
        private const val CATALOG_LIST_PARAMS = "CATALOG_LIST_PARAMS"

        /**
         * Создать экземпляр фрагмента с переданными параметрами.
         *
         * @param params параметры
         * @return экземпляр фрагмента
         */
        fun newInstance(params: CatalogListParams) = CatalogListFragment().apply {
            // Stored as a Parcelable under CATALOG_LIST_PARAMS and read back lazily by initParams.
            arguments = Bundle().apply {
                putParcelable(CATALOG_LIST_PARAMS, params)
            }
        }
    }
}
