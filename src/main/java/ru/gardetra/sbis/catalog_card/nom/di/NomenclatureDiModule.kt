/*
 * Supplies the card's bindings that are built here instead of bound: the derived reports flag, the
 * file URI utility, the image selector helper, the view model and the router. The router needs
 * both the view model and the derived reports flag, so it sits at the end of the chain. The module
 * holds no state, and each provider method builds its result from its arguments. For example,
 * DISPLAY_REPORTS true with no embedding provider gives NEED_DISPLAY_REPORTS false, and the router
 * then receives null in place of the provider. When no NomenclatureViewModel is stored for the
 * fragment yet, ViewModelProvider creates one through the factory, and the instance is exposed
 * only as the contract interface.
 */
package ru.gardetra.sbis.catalog_card.nom.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature
import ru.gardetra.sbis.catalog_card.nom.router.NomenclatureRouterDefault
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewModel
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper

/**
 * Модуль зависимостей экрана карточки номенклатуры.
 */
@Module
internal class NomenclatureDiModule {

    /** Отчёты показываются, если их просили и есть кому их показать. */
    @Provides
    @Named(NomenclatureComponent.NEED_DISPLAY_REPORTS)
    fun needDisplayReports(
        embeddingFragmentProvider: NomenclatureEmbeddingFragmentProvider?,
        @Named(NomenclatureComponent.DISPLAY_REPORTS) displayReports: Boolean
    ): Boolean = displayReports && embeddingFragmentProvider != null

    /**
     * FileUriUtil is not constructed here. It is read from the fileUriUtil property of
     * CommonSingletonComponent.
     */
    @Provides
    fun provideFileUriUtil(commonSingletonComponent: CommonSingletonComponent): FileUriUtil =
        commonSingletonComponent.fileUriUtil

    /**
     * MediaSelectionFeature may be null, and it is passed to the helper unchanged.
     */
    @Provides
    fun provideImageSelectorHelper(
        fileUriUtil: FileUriUtil,
        mediaSelectionFeature: MediaSelectionFeature?,
        resourceProvider: ResourceProvider
    ): ImageSelectorHelper = ImageSelectorHelper(fileUriUtil, mediaSelectionFeature, resourceProvider)

    /** Вью модель живёт в хранилище фрагмента и переживает пересоздание экрана. */
    @Provides
    fun provideViewModel(fragment: Fragment, viewModelFactory: NomenclatureVMFactory): NomenclatureContract.ViewModel =
        ViewModelProvider(fragment, viewModelFactory).get(NomenclatureViewModel::class.java)

    /**
     * Навигация карточки по экранам, которые даёт источник данных; отчёты - только если их показывают.
     * Идентификатор номенклатуры и прокрутка навигации не нужны.
     */
    @Suppress("UNUSED_PARAMETER")
    @Provides
    fun provideRouter(
        fragment: Fragment,
        viewModel: NomenclatureContract.ViewModel,
        nomIdentifier: NomenclatureIdentifier?,
        embeddingFragmentProvider: NomenclatureEmbeddingFragmentProvider?,
        nomenclatureCardDataSourceProvider: NomenclatureCardDataSourceProvider,
        @Named(NomenclatureComponent.NEED_DISPLAY_REPORTS) needDisplayReports: Boolean,
        scrollHelper: ScrollHelper
    ): NomenclatureRouter = NomenclatureRouterDefault(
        fragment,
        nomenclatureCardDataSourceProvider.getDataSource().nomenclatureCardDependentFragments(),
        viewModel,
        embeddingFragmentProvider.takeIf { needDisplayReports }
    )
}
