/*
 * A Dagger module builds the sale card's dependencies from the fragment and selling params bound
 * in the builder. Optional compositions features are unwrapped from nullable providers, the
 * mandatory sale data source is picked by operation type, and the catalog card data source is
 * looked up by catalog UUID. The ViewModel comes from the fragment's ViewModelProvider, and the
 * router is built from that same ViewModel and the card data source.
 */
package ru.gardetra.sbis.catalog_card.sale.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter
import ru.gardetra.sbis.catalog_card.nom.router.NomenclatureRouterDefault
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewModel
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams

/**
 * Модуль для внедрения зависимостей экрану карточки товара.
 */
@Module
internal class SaleNomenclatureDiModule {

    /**
     * A missing provider yields a null feature, which SaleNomenclatureVMFactory accepts as
     * CompositionsFeature.DataSource?.
     */
    @Provides
    fun retailCompositionsDataSourceFeature(
        retailCompositionsDataSourceFeatureProvider: CompositionsFeature.DataSource.Provider?
    ) = retailCompositionsDataSourceFeatureProvider?.retailCompositionsDataSourceFeature

    @Provides
    fun retailCompositionsPresentationFeature(
        retailCompositionsPresentationFeatureProvider: CompositionsFeature.Presentation.Provider?
    ) = retailCompositionsPresentationFeatureProvider?.retailCompositionsPresentationFeature

    @Provides
    fun saleNomenclatureDataSource(
        sellingNomenclatureParams: SellingNomenclatureInitParams,
        sellingDataSourceProvider: SaleNomenclatureDataSource.Provider?
    ): SaleNomenclatureDataSource {
        // The source depends on operationType; it is null when there is no provider or no source
        // for that type.
        val dataSource = sellingDataSourceProvider?.getSaleNomenclatureDataSource(sellingNomenclatureParams.operationType)
        // A null source throws IllegalStateException with this message, so building the dependency
        // fails instead of passing null on.
        checkNotNull(dataSource) { "SaleNomenclatureDataSource is required for sale card" }

        return dataSource
    }

    @Provides
    fun provideViewModel(
        fragment: Fragment,
        viewModelFactory: SaleNomenclatureVMFactory
    ): SaleNomenclatureContract.ViewModel {
        // The fragment is the ViewModelStoreOwner, so an existing SaleNomenclatureViewModel is
        // returned, and the factory runs only when none is stored yet.
        return ViewModelProvider(fragment, viewModelFactory).get(SaleNomenclatureViewModel::class.java)
    }

    @Provides
    fun provideRouter(
        fragment: Fragment,
        viewModel: SaleNomenclatureContract.ViewModel,
        nomenclatureCardDataSource: NomenclatureCardDataSource
    ): NomenclatureRouter {
        // The router gets the ViewModel from provideViewModel and the dependent fragments from the
        // card data source.
        return NomenclatureRouterDefault(
            fragment,
            nomenclatureCardDataSource.nomenclatureCardDependentFragments(),
            viewModel
        )
    }

    @Provides
    fun provideNomenclatureCardDataSource(
        nomenclatureCardDataSourceProvider: NomenclatureCardDataSourceProvider,
        sellingNomenclatureParams: SellingNomenclatureInitParams
    ): NomenclatureCardDataSource {
        // The card data source is keyed by the catalog UUID from the selling params.
        return nomenclatureCardDataSourceProvider.getNomenclatureCardDataSource(
            NomenclatureIdentifier(sellingNomenclatureParams.catalogUUID)
        )
    }
}
