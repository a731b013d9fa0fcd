package ru.gardetra.sbis.catalog.presentation.module.sale.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.sbis.catalog.presentation.module.sale.contract.CatalogSaleContract
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleViewModel
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope

/**
 * DI-модуль экрана каталога продажи.
 */
@Module
internal class CatalogSaleDiModule {

    /**
     * Нажатия экрана уходят маршрутизатору модуля каталога, которого слушает хост-экран.
     */
    @Provides
    @Named("LOCAL_ROUTER")
    fun localRouter(routerNavigationEvent: RouterNavigationEvent): RouterNavigationEvent = routerNavigationEvent

    /**
     * The view model lives in the fragment's store, so it survives recreation of the fragment.
     */
    @Provides
    @PerFeaturLayerScope
    fun viewModel(fragment: Fragment, factory: CatalogSaleVMFactory): CatalogSaleContract.ViewModel =
        ViewModelProvider(fragment, factory)[CatalogSaleViewModel::class.java]
}
