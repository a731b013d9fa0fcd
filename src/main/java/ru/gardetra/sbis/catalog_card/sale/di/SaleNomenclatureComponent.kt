/*
 * A Dagger subcomponent injects SaleNomenclatureFragment using SaleNomenclatureDiModule. Its
 * builder takes the fragment and the selling init params as bound instances, and the module's
 * providers use them for the ViewModel, the router and the data sources.
 */
package ru.gardetra.sbis.catalog_card.sale.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Singleton
import ru.gardetra.sbis.catalog_card.sale.view.SaleNomenclatureFragment
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams
import ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope

/**
 * Компонент для внедрения зависимостей фрагменту [SaleNomenclatureFragment].
 */
@Singleton
@Subcomponent(modules = [SaleNomenclatureDiModule::class])
@PerFeaturLayerScope
internal interface SaleNomenclatureComponent {

    /** Внедрение зависимостей. */
    fun inject(fragment: SaleNomenclatureFragment)

    @Subcomponent.Builder
    interface Builder {
        // The fragment is bound as a plain Fragment, the type the module's providers request.
        @BindsInstance
        fun fragment(fragment: Fragment): Builder

        // Both bound instances are required; Dagger's generated builder throws
        // IllegalStateException from build() if either is missing.
        @BindsInstance
        fun sellingNomenclatureParams(sellingNomenclatureParams: SellingNomenclatureInitParams): Builder

        /** Создание компонента. */
        fun build(): SaleNomenclatureComponent
    }
}
