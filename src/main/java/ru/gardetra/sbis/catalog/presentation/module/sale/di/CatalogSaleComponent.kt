/*
 * Dagger subcomponent for the sale catalog screen. Its builder takes the fragment, the list data
 * and view parameters and the new-cart flag as bound instances, and the graph then injects either
 * list fragment type and can hand out an optional barcode handler. Bindings under
 * PerFeaturLayerScope, such as CatalogSaleVMFactory, are created once per built component.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent
import ru.gardetra.sbis.catalog.presentation.module.sale.contract.CatalogSaleContract
import ru.gardetra.sbis.catalog.presentation.module.sale.view.fragment.CatalogReservationFragment
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeReceiveHandler
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.commonstorekeeper.presentation.base.BaseListFragment
import ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope

@PerFeaturLayerScope
@Subcomponent(modules = [CatalogSaleDiModule::class])
internal interface CatalogSaleComponent {

    fun barcodeReceiveHandler(): BarcodeReceiveHandler?

    fun inject(catalogFragment: BaseListFragment<CatalogSaleContract.ViewModel>)

    fun inject(catalogFragment: CatalogReservationFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun with(f: Fragment): Builder

        @BindsInstance
        fun dataParams(dataParams: CatalogFeature.CatalogListDataParams): Builder

        @BindsInstance
        fun viewConfig(viewConfig: CatalogFeature.CatalogListViewConfig): Builder

        // This Boolean is what CatalogSaleVMFactory receives as isNewCart.
        @BindsInstance
        fun newCart(value: Boolean): Builder

        fun build(): CatalogSaleComponent
    }
}
