/*
 * View model factory for the sale catalog. Dagger injects every dependency of CatalogSaleViewModel
 * into the constructor, and create passes them straight through. Because the factory is scoped to
 * PerFeaturLayerScope, one instance serves a component, while each create call builds a new view
 * model and ViewModelProvider does the caching.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.sbis.catalog.domain.CatalogErrorMessageProvider
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleViewModel
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope
import ru.gardetra.sbis.verification_decl.login.LoginInterface

@PerFeaturLayerScope
internal class CatalogSaleVMFactory @Inject constructor(
    @param:Named("LOCAL_ROUTER") private val routerModule: RouterNavigationEvent,
    private val viewConfig: CatalogFeature.CatalogListViewConfig,
    private val dataParams: CatalogFeature.CatalogListDataParams,
    private val catalogListDataSource: CatalogListDataSource,
    private val catalogCartDataService: CatalogCartDataSource,
    private val isNewCart: Boolean,
    private val errorMessageProvider: CatalogErrorMessageProvider,
    private val loginInterface: LoginInterface,
    private val externalNavigationEvents: ExternalNavigationEvents,
    private val userSettingsDataServiceImpl: CatalogUserSettingsDataService
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory must only be asked for
     * CatalogSaleViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CatalogSaleViewModel(
            routerModule,
            viewConfig,
            catalogListDataSource,
            dataParams,
            catalogCartDataService,
            isNewCart,
            errorMessageProvider,
            loginInterface,
            externalNavigationEvents,
            userSettingsDataServiceImpl
        ) as T
    }
}
