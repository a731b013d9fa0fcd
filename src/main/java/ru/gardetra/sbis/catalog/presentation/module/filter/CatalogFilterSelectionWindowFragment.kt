/*
 * Hosts a catalog filter window where the user picks a warehouse, an organisation and a sort
 * order, then hands the result to an ancestor fragment. Creator packs the initial filter and two
 * visibility flags into arguments, inject pulls the optional features, and createPresenter builds
 * a Presenter whose options list feeds the adapter. Tapping a section makes the Presenter call
 * back into the fragment, which puts a picker fragment into the content container on the child
 * back stack. A picker result pops that stack, updates the Presenter's filter and section value,
 * and restores the default header. The header title and accept button follow back stack depth.
 */
package ru.gardetra.sbis.catalog.presentation.module.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.base_components.fragment.selection.shadow.ShadowVisibilityDispatcher
import ru.gardetra.sbis.catalog.CatalogComponentProvider
import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.databinding.CatalogFilterBinding
import ru.gardetra.sbis.catalog.presentation.module.filter.view.adapter.CatalogFilterAdapter
import ru.gardetra.sbis.catalog.presentation.module.filter.view.adapter.CatalogFilterItem
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature
import ru.gardetra.sbis.catalog_decl.warehouse.data.WarehouseData
import ru.gardetra.sbis.catalog_decl.warehouse.data.WarehouseParams
import ru.gardetra.sbis.catalog_decl.warehouse.list.WarehouseListHostFactory
import ru.gardetra.sbis.catalog_decl.warehouse.list.WarehouseListHostResult
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common_filters.FilterWindowHeaderItem
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.drawer.divider.VerticalDrawableDividerDrawer
import ru.gardetra.sbis.design.list_utils.decoration.dsl.viewTypes
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.design_dialogs.dialogs.content.utils.ContentFragmentUtils
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowContent
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowContract
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowPresenter
import ru.gardetra.sbis.our_organisations.feature.OurOrgFragmentFactory
import ru.gardetra.sbis.our_organisations.feature.OurOrgNecessaryFragmentResult
import ru.gardetra.sbis.our_organisations.feature.data.Organisation
import ru.gardetra.sbis.our_organisations.feature.data.OurOrgParams
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature

/**
 * Окно фильтра каталога, выбора сортировки. Показывает набор пунктов для настройки фильтра.
 */
class CatalogFilterSelectionWindowFragment
    : SelectionWindowContent<CatalogFilterSelectionWindowFragment, CatalogFilterSelectionWindowFragment.Presenter>() {

    // A null feature means the component does not provide it; createPresenter then hides the
    // matching section.
    private var warehouseFeature: WarehouseFeature? = null
    private var ourOrgFeature: OurOrgFeature? = null
    private lateinit var resourceProvider: ResourceProvider

    /**
     * Показывать ли панель выбора порядка сортировки.
     */
    private val showSorting: Boolean by lazy { requireArguments().getBoolean(CATALOG_FILTER_SHOW_SORTING_KEY) }

    /**
     * Показывать ли панель выбора фильтров.
     */
    private val showFilter: Boolean by lazy { requireArguments().getBoolean(CATALOG_FILTER_SHOW_FILTER_KEY) }

    // Lazy, so it is built on the first organisation tap, after inject has set ourOrgFeature.
    // Reading it before inject would cache null for the fragment's lifetime.
    private val ourOrgFragmentFactory: OurOrgFragmentFactory? by lazy {
        ourOrgFeature?.ourOrgWithNecessaryChoiceFragmentFactory(
            this,
            ::handleOurOrgFragmentResult
        )
    }

    // Same lazy rule as ourOrgFragmentFactory; picker results arrive in
    // handleWarehouseFragmentResult.
    private val warehouseFragmentFactory: WarehouseListHostFactory? by lazy {
        warehouseFeature?.warehouseListContract(this, ::handleWarehouseFragmentResult)
    }

    // Lives from inflateContentView until onDestroyView so that onViewCreated can load the
    // Presenter's options into it.
    private var adapter: CatalogFilterAdapter? = null

    // Both the options list and every picker fragment occupy this container, and onBackPressed
    // finds the current child by this id.
    override fun getContentViewId(): Int {
        return ru.gardetra.sbis.base_components.R.id.base_components_content_container
    }

    override fun getPresenterView(): CatalogFilterSelectionWindowFragment = this

    // Inflates with the catalogTheme attribute from the context theme, falling back to
    // CatalogDefaultTheme when the attribute is unset or there is no context.
    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup) {
        // Используем тему для текущего фрагмента.
        val theme = context?.let {
            ThemeUtil.getDataFromAttrOrNull(it, R.attr.catalogTheme, false)
        } ?: R.style.CatalogDefaultTheme
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, theme))
        val adapter = CatalogFilterAdapter().also {
            this.adapter = it
        }
        // The decoration draws its divider only before items of these adapter view types.
        val viewTypes = adapter.decoratedViewTypes
        CatalogFilterBinding.inflate(themedInflater, container, true).apply {
            catalogFilter.adapter = adapter
            catalogFilter.setHasFixedSize(true)
            catalogFilter.addItemDecoration(
                Decoration().apply {
                    drawer = VerticalDrawableDividerDrawer.Before(
                        context = catalogFilter.context,
                        drawableId = R.drawable.catalog_item_divider,
                        isDrawWhenOverScroll = true
                    )
                    viewTypes(*viewTypes)
                }
            )
        }
    }

    // Returning null means this window dispatches no shadow visibility.
    override val shadowVisibilityDispatcher: ShadowVisibilityDispatcher?
        get() = null

    // Must run before createPresenter, because the Presenter's section flags are taken from
    // whether these features are null.
    override fun inject() {
        val component = CatalogComponentProvider.get(requireContext())
        warehouseFeature = component.warehouseFeature()
        ourOrgFeature = component.ourOrgFeature()
        resourceProvider = component.resourceProvider()
    }

    // A missing filter argument gives an empty CatalogFilterModel, so the window then opens with
    // defaults.
    override fun createPresenter(): Presenter {
        val filter = requireArguments().getParcelableUniversally(CATALOG_FILTER_KEY, CatalogFilterModel::class.java)
            ?: CatalogFilterModel()
        return Presenter(
            filter = filter,
            showWarehouseFilter = warehouseFeature != null,
            showOrganizationFilter = ourOrgFeature != null,
            showSorting = showSorting,
            showFilter = showFilter
        )
    }

    // The child in the content container gets the first chance to consume back. If it does not,
    // one picker level is popped and the default header restored. A child that does not implement
    // FragmentBackPress returns false straight away, even with a non-empty back stack.
    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(contentViewId)

        return when {
            currentFragment !is FragmentBackPress -> false
            currentFragment.onBackPressed() -> true
            childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStackImmediate()
                setHeaderTitle(null)
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    // After recreation with a picker still on the back stack, depth is above zero, so the accept
    // button stays hidden and the header is marked custom.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAcceptButtonVisible(childFragmentManager.backStackEntryCount == 0)

        val title = if (showFilter) {
            getString(R.string.catalog_filter_title)
        } else {
            getString(R.string.catalog_filter_sort)
        }
        val isCustomTopLevel = childFragmentManager.backStackEntryCount > 0
        // The close icon resets the filter without closing the window, and a title click behaves
        // like back.
        val onCloseIcon = presenter::reset
        val onTitleClick = ::onBackPressed
        setHeaderViewModel(
            FilterWindowHeaderItem(
                titleText = title,
                showCloseIcon = true,
                onCloseIcon = onCloseIcon,
                isCustomTopLevel = isCustomTopLevel,
                onTitleClick = onTitleClick
            )
        )

        // The container takes focus before its children get a chance.
        view.findViewById<ViewGroup?>(contentViewId)
            ?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        // Shows content only when some enclosing container implements Container.Showable.
        ContentFragmentUtils.anyContainerAs(this, Container.Showable::class.java)?.showContent()
        adapter?.reload(presenter.options)
    }

    /**
     * Передать выбранный фильтр и закрыть окно.
     */
    fun returnFilter(filter: CatalogFilterModel) {
        // The filter reaches the grandparent only if it implements CatalogFilterResult; otherwise
        // it is dropped, and the window still closes.
        parentFragment?.parentFragment
            ?.let { it as? CatalogFilterModuleContract.CatalogFilterResult }
            ?.onReturnFilter(filter)
        closeWindow()
    }

    /**
     * Ответ от фрагмента выбора организации.
     */
    private fun handleOurOrgFragmentResult(result: OurOrgNecessaryFragmentResult) {
        // OnShowContent sets the organisation title again, with top-level state computed from the
        // back stack depth.
        when (result) {
            is OurOrgNecessaryFragmentResult.OrganizationChanged -> onReturnOrganization(result.organisation)
            OurOrgNecessaryFragmentResult.OnShowContent -> {
                setHeaderTitle(getString(R.string.catalog_filter_organization_title))
            }
            else -> {}
        }
    }

    /**
     * Ответ от фрагмента выбора складов.
     */
    internal fun handleWarehouseFragmentResult(result: WarehouseListHostResult) {
        when (result) {
            is WarehouseListHostResult.OnChangeWarehouseTitle -> {
                // Passing false marks the header as not top level, which hides the accept button
                // while the warehouse picker is shown.
                setHeaderTitle(result.title ?: getString(R.string.catalog_filter_warehouse_title), false)
            }
            is WarehouseListHostResult.OnReturnWarehouses -> {
                // The pop happens synchronously first, so setHeaderTitle(null) sees depth 0, shows
                // the accept button and restores the default title.
                childFragmentManager.popBackStackImmediate()
                presenter.setWarehouse(result.warehouses)
                setHeaderTitle(null)
            }
            is WarehouseListHostResult.OnCurrentSelectedWarehouses -> Unit
        }
    }

    /**
     * Вызывается при возврате выбранной организации.
     */
    private fun onReturnOrganization(organization: Organisation?) {
        // Same order as the warehouse result: pop first, so that the header update sees the top
        // level.
        childFragmentManager.popBackStackImmediate()
        presenter.setOrganization(organization)
        setHeaderTitle(null)
    }

    /**
     * Вызывается из [Presenter], при нажатии на пункт выбора организации.
     */
    private fun onSelectOrganization() {
        // Passes the current organisation id as a one-element list, or an empty list when none is
        // set. If the factory is null, no fragment is pushed but the title is still changed.
        ourOrgFragmentFactory?.create(
            ourOrgParams = OurOrgParams(
                currentSelectedIds = listOfNotNull(
                    presenter.filter.organization?.id
                ),
                regardSchemeAsPrimary = false,
                isNecessarySelect = true,
                openFromAlias = listOf("Catalog")
            )
        )?.let {
            replaceFragment(it)
        }
        // commit() is asynchronous, so the back stack depth is not yet updated here; false is
        // passed explicitly instead of letting it be computed.
        setHeaderTitle(getString(R.string.catalog_filter_organization_title), false)
    }

    /**
     * Вызывается из [Presenter], при нажатии на пункт выбора склада.
     */
    private fun onSelectWarehouse() {
        // Passes the current warehouse id as a set, empty when no warehouse is chosen.
        warehouseFragmentFactory?.create(
            params = WarehouseParams(
                currentSelectedIds = setOfNotNull(presenter.filter.warehouse?.id),
                openFromAlias = listOf("Catalog"),
                showSection = true,
                needResultOnNotNecessarySelected = false,
                currentListAliasForArchive = listOf("Catalog")
            )
        )?.let {
            replaceFragment(it)
        }
        setHeaderTitle(getString(R.string.catalog_filter_warehouse_title), false)
    }

    // addToBackStack lets back and the picker results pop back to the options list.
    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(contentViewId, fragment, CATALOG_FILTER_SECTION_TAG)
            .addToBackStack(null)
            .commit()
    }

    // When isCustomTopLevel is null, top level means an empty back stack. For example, after a pop
    // to depth 0 the accept button is shown and the header is not custom.
    private fun setHeaderTitle(title: String?, isCustomTopLevel: Boolean? = null) {
        val isTopLevel = isCustomTopLevel ?: (childFragmentManager.backStackEntryCount == 0)
        setAcceptButtonVisible(isTopLevel)
        updateHeaderViewModel { header ->
            // Без заголовка показывается заголовок окна по умолчанию.
            header.copy(
                titleText = title ?: getString(
                    if (showFilter) R.string.catalog_filter_title else R.string.catalog_filter_sort
                ),
                isCustomTopLevel = !isTopLevel
            )
        }
    }

    /**
     * Презентер окна фильтра каталога.
     */
    class Presenter(
        filter: CatalogFilterModel,
        showWarehouseFilter: Boolean = true,
        showOrganizationFilter: Boolean = true,
        showSorting: Boolean = true,
        showFilter: Boolean = true
    ) : SelectionWindowPresenter<CatalogFilterSelectionWindowFragment>(), SelectionWindowContract.OnApplyClickListener {

        /**
         * Always replaced with copies, never changed in place. onSelect* read it for the current
         * ids, and onApplyClick returns it.
         */
        var filter: CatalogFilterModel = filter

        /**
         * The initial value comes from the incoming filter's name; the click reaches the fragment
         * only while a view is attached.
         */
        private val warehouseSection = CatalogFilterItem.Section(
            R.string.catalog_filter_warehouse_title,
            filter.warehouse?.name
        ) { view?.onSelectWarehouse() }
        private val organizationSection = CatalogFilterItem.Section(
            R.string.catalog_filter_organization_title,
            filter.organization?.name
        ) { view?.onSelectOrganization() }

        /**
         * Rows go in this order: warehouse and organisation (only with showFilter), then a sort
         * header only when both flags are set, then the two sorting rows. With showFilter false
         * and showSorting true, just the two sorting rows appear, without a header.
         */
        val options: List<CatalogFilterItem> = buildList {
            if (showFilter) {
                if (showWarehouseFilter) {
                    add(warehouseSection)
                }
                if (showOrganizationFilter) {
                    add(organizationSection)
                }
            }
            if (showSorting) {
                if (showFilter) {
                    add(CatalogFilterItem.Header(R.string.catalog_filter_sort))
                }
                addAll(
                    listOf(
                        CatalogFilterItem.Sorting(
                            title = R.string.catalog_filter_sort_user,
                            value = CatalogSortType.USER to CatalogSortType.USER_DESC,
                            callback = this@Presenter::setSorting
                        ),
                        CatalogFilterItem.Sorting(
                            title = R.string.catalog_filter_sort_alphabetically,
                            value = CatalogSortType.ALPHABET to CatalogSortType.ALPHABET_DESC,
                            callback = this@Presenter::setSorting
                        )
                    )
                )
            }
        }

        /**
         * Declared after options because initializers run in declaration order, and setSorting
         * iterates options.
         */
        init {
            if (showSorting) {
                setSorting(filter.sort)
            }
        }

        /**
         * Установить порядок.
         */
        private fun setSorting(sortType: CatalogSortType?) {
            // A null sort stays null in the filter, but the rows mark DEFAULT_SORT_TYPE as
            // current.
            filter = filter.copy(sort = sortType)
            options.filterIsInstance<CatalogFilterItem.Sorting>().forEach {
                it.setCurrent(sortType ?: DEFAULT_SORT_TYPE)
            }
        }

        /**
         * Sends the accumulated filter to the fragment, which forwards it and closes the window.
         */
        override fun onApplyClick() {
            view?.returnFilter(filter)
        }

        /**
         * Сброс фильтра к значениям по умолчанию.
         */
        fun reset() {
            // After a reset, filter.sort is null, both section values are cleared, and the sorting
            // rows show the default type.
            filter = CatalogFilterModel()
            warehouseSection.value.set(null)
            organizationSection.value.set(null)
            options.filterIsInstance<CatalogFilterItem.Sorting>().forEach {
                it.reset()
                it.setCurrent(DEFAULT_SORT_TYPE)
            }
        }

        /**
         * Keeps originalId and name; a null organisation clears both the filter field and the
         * section text.
         */
        fun setOrganization(organization: Organisation?) {
            filter = filter.copy(
                organization = organization?.let { CatalogFilterModel.Organization(it.originalId, it.name) }
            )
            organizationSection.value.set(filter.organization?.name)
        }

        /**
         * Only the first warehouse is kept; an empty list clears the selection, and a null name
         * becomes an empty string.
         */
        fun setWarehouse(warehouses: List<WarehouseData>) {
            filter = filter.copy(
                warehouse = warehouses.firstOrNull()?.let {
                    CatalogFilterModel.Warehouse(it.id, it.name.orEmpty())
                }
            )
            warehouseSection.value.set(filter.warehouse?.name)
        }


        override fun onDestroy() {

        }
    }

    // Parcelable, so the dialog framework can store the creator and rebuild the fragment. A null
    // filter is stored as is and later becomes a default model.
    @Parcelize
    class Creator(
        private val filter: CatalogFilterModel?,
        private val showSorting: Boolean,
        private val showFilter: Boolean
    ) : ContentCreatorParcelable {
        override fun createFragment(): CatalogFilterSelectionWindowFragment {
            return CatalogFilterSelectionWindowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CATALOG_FILTER_KEY, filter)
                    putBoolean(CATALOG_FILTER_SHOW_SORTING_KEY, this@Creator.showSorting)
                    putBoolean(CATALOG_FILTER_SHOW_FILTER_KEY, this@Creator.showFilter)
                }
            }
        }
    }

    companion object {

        /**
         * Marked current in the sorting rows whenever the filter has no sort.
         */
        @JvmStatic
        private val DEFAULT_SORT_TYPE = CatalogSortType.USER

        private const val CATALOG_FILTER_KEY = "CATALOG_FILTER_KEY"
        private const val CATALOG_FILTER_SHOW_SORTING_KEY = "CATALOG_FILTER_SHOW_SORTING_KEY"
        private const val CATALOG_FILTER_SHOW_FILTER_KEY = "CATALOG_FILTER_SHOW_FILTER_KEY"
        /**
         * Tag given to every picker fragment placed in the content container.
         */
        private const val CATALOG_FILTER_SECTION_TAG = "CATALOG_FILTER_SECTION_TAG"
    }
}
