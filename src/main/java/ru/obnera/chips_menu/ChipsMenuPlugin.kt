/*
 * Declares which features the chips menu needs from other modules and publishes one feature, a
 * provider of the menu fragment. The dependency builder receives the required providers as
 * references to the lateinit fields and the optional ones as lambdas that set the nullable fields.
 * The lazy component builds a Dagger component from these providers the first time it is read.
 * Every required field must be set by then, because reading an unset lateinit field throws
 * UninitializedPropertyAccessException.
 */
package ru.obnera.chips_menu

import androidx.fragment.app.Fragment
import ru.obnera.chips_menu.chips_menu.contract.ChipsMenuDependency
import ru.obnera.chips_menu.chips_menu.di.ChipsMenuComponent
import ru.obnera.chips_menu.chips_menu.di.DaggerChipsMenuComponent
import ru.obnera.chips_menu.chips_menu.di.DomainCommandProvider
import ru.obnera.chips_menu.chips_menu.presentation.view.ChipsMenuFragment
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuFragmentProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.compilation_domain.CompilationProvider
import ru.gardetra.sbis.menu_domain.MenuCommandProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Плагин меню-чипсов каталога: публикует экран меню ([ChipsMenuFragmentProvider]).
 */
object ChipsMenuPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads chipsMenuFragmentProvider only when it is invoked, not when this set is
     * built. This matters because that property is declared and initialized further down in the
     * object.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ChipsMenuFragmentProvider::class.java) { chipsMenuFragmentProvider }
    )

    /**
     * Each required entry passes a reference to one lateinit field below. Each optional entry
     * passes a lambda that assigns one nullable field, so an optional feature that is never
     * supplied leaves its field null.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(MenuCommandProvider::class.java, ::menuCommandProvider)
        .require(CartCommandProvider::class.java, ::cartCommandProvider)
        .require(QueueDomainCommandProvider::class.java, ::queueDomainCommandProvider)
        .optional(CartContentCreatorProvider::class.java) { cartContentCreatorProvider = it }
        .optional(CatalogItemDetailsFragmentProvider::class.java) { catalogItemDetailsFragmentProvider = it }
        .optional(OrderFlowHostFragmentProvider::class.java) { orderFlowHostFragmentProvider = it }
        .optional(CompilationProvider::class.java) { compilationProvider = it }
        .build()

    /**
     * Unit matches the type argument of BasePlugin, so the plugin takes no customization.
     */
    override val customizationOptions = Unit

    /** Информеры поверх приложения: ошибки сети и сервиса. */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>
    /**
     * Reading this field or any other lateinit provider before the dependency is filled throws an
     * exception.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    private lateinit var menuCommandProvider: FeatureProvider<MenuCommandProvider>
    private lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>
    private lateinit var queueDomainCommandProvider: FeatureProvider<QueueDomainCommandProvider>
    /**
     * This stays null when the optional feature is absent, and the matching dependency getter then
     * returns null.
     */
    private var cartContentCreatorProvider: FeatureProvider<CartContentCreatorProvider>? = null
    private var catalogItemDetailsFragmentProvider: FeatureProvider<CatalogItemDetailsFragmentProvider>? = null
    private var orderFlowHostFragmentProvider: FeatureProvider<OrderFlowHostFragmentProvider>? = null

    /** Подборки каталога над чипсами; без них блок подборок не показывается. */
    internal var compilationProvider: FeatureProvider<CompilationProvider>? = null

    /** Компонент модуля: строится при первом открытии меню и живёт с приложением. */
    internal val singletonComponent: ChipsMenuComponent by lazy {
        // containerFrameId and the common singleton component are read once, when the component is
        // built. The informer, the screen providers and the wrappers are read through getters on
        // each access.
        DaggerChipsMenuComponent.builder()
            .dependency(object : ChipsMenuDependency {
                // A custom getter calls get() on every read instead of storing the result. The
                // optional providers below use ?. and yield null when their feature was not
                // supplied.
                override val globalInformerInterface get() = ChipsMenuPlugin.globalInformerInterface.get()
                override val cartContentCreatorProvider get() = ChipsMenuPlugin.cartContentCreatorProvider?.get()
                override val catalogItemDetailsFragmentProvider get() = ChipsMenuPlugin.catalogItemDetailsFragmentProvider?.get()
                override val orderFlowHostFragmentProvider get() = ChipsMenuPlugin.orderFlowHostFragmentProvider?.get()
            })
            .containerId(containerFrameIdProvider.get().containerFrameId)
            .domainProvider(object : DomainCommandProvider {
                // Each wrapper is fetched from its command provider at the moment it is read.
                override val menuWrapper get() = menuCommandProvider.get().wrapper
                override val cartWrapper get() = cartCommandProvider.get().wrapper
                override val queueWrapper get() = queueDomainCommandProvider.get().wrapper
            })
            .commonSingletonComponent(commonSingletonComponent.get())
            .build()
    }

    /**
     * Every call creates a new ChipsMenuFragment from the given params.
     */
    private val chipsMenuFragmentProvider = object : ChipsMenuFragmentProvider {
        override fun getChipsMenuFragment(params: ChipsMenuParams): Fragment = ChipsMenuFragment.newInstance(params)
    }
}
