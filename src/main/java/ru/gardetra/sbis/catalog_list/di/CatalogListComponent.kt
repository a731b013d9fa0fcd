/*
 * Declares the Dagger singleton component of the catalog list module, together with a factory that
 * assembles it from features the plugin receives. The factory wraps the cart, menu and compilation
 * command providers into one DomainCommandProvider. It bundles the details screen, price filter
 * and informer into a CatalogListDependencyImpl, and binds the container frame id under the name
 * container_id. Screen components declare this one as a dependency and read the values it exposes.
 */
package ru.gardetra.sbis.catalog_list.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.catalog_list.CatalogListDependencyImpl
import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.compilation_domain.CompilationProvider
import ru.gardetra.sbis.menu_domain.MenuCommandProvider
import ru.gardetra.sbis.price_filter_decl.PriceFilterContentCreatorProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Синглтон компонент модуля списка каталога.
 */
@Component(dependencies = [CommonSingletonComponent::class])
interface CatalogListComponent {

    /** Внешние фичи экранов списка. */
    val dependency: CatalogListDependency

    /** Id контейнера главной активности. */
    @get:Named("container_id")
    val containerId: Int

    /** Провайдеры команд корзины, меню и подборок. */
    val domainCommandProvider: DomainCommandProvider

    /** Контекст приложения. */
    val context: Context

    /** Построитель компонента. */
    @Component.Builder
    interface Builder {

        /**
         * This is not a bound instance. The common singleton component is a component dependency,
         * so the bindings it exposes become available in this graph.
         */
        fun commonSingletonComponent(component: CommonSingletonComponent): Builder

        /**
         * Bound instances are provided exactly as passed in; nothing is constructed by Dagger for
         * them.
         */
        @BindsInstance
        fun domainProvider(provider: DomainCommandProvider): Builder

        @BindsInstance
        fun dependency(dependency: CatalogListDependency): Builder

        /**
         * The qualifier must match the one on containerId above. Without it, Dagger would treat
         * this as a different, unqualified Int key.
         */
        @BindsInstance
        fun containerId(@Named("container_id") containerId: Int): Builder

        fun build(): CatalogListComponent
    }

    /**
     * invoke lets callers write CatalogListComponent(...) as if calling a constructor. Every
     * builder step is filled in here, so build has all that it requires.
     */
    companion object {

        /**
         * Собрать компонент из фич, полученных плагином. [cartUtilsProvider] экраны читают через
         * плагин, в компонент он не входит.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(
            commonSingletonComponent: CommonSingletonComponent,
            compilationProvider: CompilationProvider,
            cartCommandProvider: CartCommandProvider,
            catalogItemDetailsFragmentProvider: CatalogItemDetailsFragmentProvider,
            containerFrameIdProvider: ContainerFrameIdProvider,
            priceFilterContentCreatorProvider: PriceFilterContentCreatorProvider?,
            cartUtilsProvider: CartUtilsProvider,
            menuCommandProvider: MenuCommandProvider,
            globalInformerInterface: GlobalInformerInterface
        ): CatalogListComponent = DaggerCatalogListComponent.builder()
            .commonSingletonComponent(commonSingletonComponent)
            .domainProvider(DomainCommandProvider(cartCommandProvider, menuCommandProvider, compilationProvider))
            .dependency(
                CatalogListDependencyImpl(
                    catalogItemDetailsFragmentProvider,
                    priceFilterContentCreatorProvider,
                    globalInformerInterface
                )
            )
            .containerId(containerFrameIdProvider.containerFrameId)
            .build()
    }
}
