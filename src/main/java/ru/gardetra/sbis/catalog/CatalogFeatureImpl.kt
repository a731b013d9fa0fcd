/*
 * Builds the catalog's screens, contracts and services by delegating each request to one of three
 * modules or to the component found for a context. Catalog lists go through the list and sale
 * modules, and nomenclature cards through the card feature. Data services are looked up through
 * CatalogComponentProvider for the given context on every call. The modules are created once per
 * instance and shared by all calls, and the class keeps no other state, so its methods can be
 * called in any order.
 */
package ru.gardetra.sbis.catalog

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import java.util.UUID

import kotlin.Unit

import ru.gardetra.sbis.catalog.presentation.module.base.list.view.fragment.CatalogHostFragment
import ru.gardetra.sbis.catalog.presentation.module.list.CatalogModule
import ru.gardetra.sbis.catalog.presentation.module.list.CatalogModuleContract
import ru.gardetra.sbis.catalog.presentation.module.sale.CatalogSaleModule
import ru.gardetra.sbis.catalog.presentation.module.sale.CatalogSaleModuleContract
import ru.gardetra.sbis.catalog.presentation.module.sale.view.fragment.CatalogReservationFragment
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeatureImpl
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogExternalNavigationEventsProvider
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentFactory
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract

/**
 * Реализация [ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature]
 *
 */
internal open class CatalogFeatureImpl : CatalogFeature {

    /**
     * Module instances live as long as this object, and every fragment request reuses them instead
     * of creating new ones.
     */
    private val catalogModule: CatalogModuleContract = CatalogModule()
    private val catalogSaleModule: CatalogSaleModuleContract = CatalogSaleModule()
    /**
     * Serves both nomenclature card overloads and the selling card factory.
     */
    private val baseNomModule: CatalogCardFeature = CatalogCardFeatureImpl()

    /**
     * Packs the folder, edit mode and sort type into CatalogListDataParams, the same type the sale
     * fragment receives ready-made. The back button flag, search text, swipe flag and view config
     * go to the module as separate arguments.
     */
    override fun createCatalogFragment(
        catalogFolder: CatalogItemData?,
        forceShowBackBtn: Boolean?,
        searchText: String?,
        sortType: CatalogSortType?,
        editModeActive: Boolean,
        swipeBackEnable: Boolean,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment = catalogModule.createFragment(
        CatalogFeature.CatalogListDataParams(
            catalogFolder = catalogFolder,
            editModeActive = editModeActive,
            sortType = sortType
        ),
        forceShowBackBtn,
        searchText,
        swipeBackEnable,
        catalogListViewConfig
    )

    /**
     * The component is resolved from the given context on each call and this class keeps no
     * reference to it, so the service comes from whatever component that context resolves to.
     */
    override fun getCatalogCartDataService(context: Context): CatalogCartDataService {
        return CatalogComponentProvider.get(context).catalogCartDataService()
    }

    override fun getCatalogItemProvider(context: Context): CatalogItemProvider {
        return CatalogComponentProvider.get(context).catalogItemProvider()
    }

    /**
     * Same lookup as the two service getters above, here done with the context passed as
     * appContext.
     */
    override fun getExternalNavigationEventsProvider(appContext: Context): CatalogExternalNavigationEventsProvider {
        return CatalogComponentProvider.get(appContext).externalNavigationEvents()
    }

    /**
     * Returns a new anonymous subclass of DefaultFragmentContract bound to requestKey on every
     * call. The subclass adds no members, so all of its behaviour comes from the base contract,
     * and the key is the only value it carries.
     */
    override fun createCatalogSelectHostContract(requestKey: String):
        DefaultFragmentContract<CatalogFeature.CatalogSelectHostFactory, CatalogFeature.CatalogSelectHostResult> =
        object : DefaultFragmentContract<CatalogFeature.CatalogSelectHostFactory, CatalogFeature.CatalogSelectHostResult>(
            requestKey
        ) {}

    /**
     * Builds the host screen through CatalogHostFragment.newInstance from the reports flag, the
     * edit mode and the view config.
     */
    override fun createCatalogHostFragment(
        displayReports: Boolean,
        displayModifier: Boolean,
        editModeActive: Boolean,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment =
        CatalogHostFragment.newInstance(displayReports, editModeActive, catalogListViewConfig)

    /**
     * Unlike createCatalogFragment, the caller builds CatalogListDataParams itself, and the sale
     * module receives it unchanged.
     */
    override fun createCatalogSaleFragment(
        dataParams: CatalogFeature.CatalogListDataParams,
        forceShowBackBtn: Boolean?,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment =
        catalogSaleModule.createFragment(dataParams, forceShowBackBtn, catalogListViewConfig)

    /**
     * Выбор позиций из каталога - каталог продажи от корня с начальным поиском [initialSearchQuery]:
     * выбранное количество уходит в корзину каталога. Список прайс-листа [priceListId] и
     * множественный выбор каталог продажи не различает.
     */
    override fun createChooseFromCatalogHostFragment(
        initialSearchQuery: String?,
        priceListId: Long?,
        supportTransitionOnMultiSelectionMode: Boolean
    ): Fragment = CatalogReservationFragment.newInstance(
        CatalogFeature.CatalogListDataParams(catalogFolder = null, editModeActive = false, sortType = null),
        CatalogFeature.CatalogListViewConfig(),
        initialSearchQuery
    )

    /**
     * Arguments reach getNomenclatureFragment in a different order from this signature: UUID,
     * reports, edit mode, code restriction, then layout. A change to either parameter list must
     * keep them matched by position.
     */
    override fun createNomenclatureFragment(
        nomenclatureUUID: UUID,
        displayReports: Boolean,
        @StringRes forceToolbarTitleStringId: Int?,
        forceToolBarTitle: String?,
        swipeBackEnable: Boolean,
        displayModifier: Boolean,
        layoutId: Int?,
        editModeActive: Boolean,
        restrictTransitionToCodes: Boolean
    ): Fragment = baseNomModule.getNomenclatureFragment(
        nomenclatureUUID,
        displayReports,
        editModeActive,
        restrictTransitionToCodes,
        layoutId
    )

    /**
     * The factory comes straight from the card feature, which receives both the host fragment and
     * the onResult callback.
     */
    override fun getSellingNomenclatureFactory(
        fragment: Fragment,
        onResult: (SaleNomenclatureCardFragmentResult) -> Unit
    ): SaleNomenclatureCardFragmentFactory = baseNomModule.getSellingNomenclatureFactory(fragment, onResult)

    /**
     * Overload keyed by a numeric id rather than a UUID. It forwards edit mode and the
     * scroll-state flag to the card feature's matching overload.
     */
    override fun createNomenclatureFragment(
        nomenclatureId: Long,
        editModeActive: Boolean,
        needModifyScrollState: Boolean
    ): Fragment {
        return baseNomModule.getNomenclatureFragment(
            nomenclatureId,
            editModeActive,
            needModifyScrollState
        )
    }
}
