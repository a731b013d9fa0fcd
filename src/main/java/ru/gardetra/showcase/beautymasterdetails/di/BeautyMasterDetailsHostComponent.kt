/*
 * Declares the Dagger component that gives the master page the platform objects it needs. Each
 * property exposes one object, and Factory.create receives all of them at once, binding each as an
 * instance. CommonSingletonComponent is a component dependency and so is required as create's
 * first argument. Page code reads the properties after the component is built: for example,
 * createInteractor reads the five command providers and loginInterface, and the host router reads
 * the container id, catalog, cart and order flow providers.
 */
package ru.gardetra.showcase.beautymasterdetails.di

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.favorite_companies.FavoriteCompaniesCommandProvider
import ru.obnera.domain.image.ImageCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Singleton-компонент карточки мастера: зависимости, полученные плагином.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class])
internal interface BeautyMasterDetailsHostComponent {
    /**
     * Each property is a provision method. Dagger returns the object bound for its type, which
     * here is the one passed to Factory.create, so repeated reads give the same instance.
     */
    val containerFrameIdProvider: ContainerFrameIdProvider
    val orderFlowHostFragmentProvider: OrderFlowHostFragmentProvider
    val catalogListFragmentProvider: CatalogListFragmentProvider
    val viewerSliderIntentFactory: ViewerSliderIntentFactory
    val cartContentCreatorProvider: CartContentCreatorProvider
    val queueDomainCommandProvider: QueueDomainCommandProvider
    val companyCommandProvider: CompanyCommandProvider
    val favoriteCompaniesCommandProvider: FavoriteCompaniesCommandProvider
    val imageCommandProvider: ImageCommandProvider
    val cartCommandProvider: CartCommandProvider
    val appNetworkService: AppNetworkService
    val loginInterface: LoginInterface

    /**
     * This factory is the only way the component is built. All thirteen arguments are required,
     * and their order here fixes the positional order of every create call.
     */
    @Component.Factory
    interface Factory {
        /**
         * The suppression silences the lint rule on long parameter lists, because a factory that
         * binds instances must take each instance as a parameter.
         */
        @Suppress("LongParameterList")
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance containerFrameIdProvider: ContainerFrameIdProvider,
            @BindsInstance orderFlowHostFragmentProvider: OrderFlowHostFragmentProvider,
            @BindsInstance catalogListFragmentProvider: CatalogListFragmentProvider,
            @BindsInstance viewerSliderIntentFactory: ViewerSliderIntentFactory,
            @BindsInstance cartContentCreatorProvider: CartContentCreatorProvider,
            @BindsInstance queueDomainCommandProvider: QueueDomainCommandProvider,
            @BindsInstance companyCommandProvider: CompanyCommandProvider,
            @BindsInstance favoriteCompaniesCommandProvider: FavoriteCompaniesCommandProvider,
            @BindsInstance imageCommandProvider: ImageCommandProvider,
            @BindsInstance cartCommandProvider: CartCommandProvider,
            @BindsInstance appNetworkService: AppNetworkService,
            @BindsInstance loginInterface: LoginInterface
        ): BeautyMasterDetailsHostComponent
    }
}
