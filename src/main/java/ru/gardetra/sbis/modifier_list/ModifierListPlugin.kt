/*
 * Registers a feature that hands out modifier list fragments and declares the three features the
 * screen needs. The plugin system fills the lateinit providers through the property references
 * given to require. The fragment reads them when it builds its component, so they must be set
 * before the first fragment is created.
 */
package ru.gardetra.sbis.modifier_list

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.ModifierListFragmentProvider
import ru.gardetra.sbis.modifier_list.presentation.view.ModifierListFragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Плагин списка модификаторов.
 */
object ModifierListPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ModifierListFragmentProvider::class.java) { modifierListFragmentProvider }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CatalogUtilsProvider::class.java, ::catalogUtilsProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .build()

    override val customizationOptions = Unit

    /**
     * Reading any of these before the dependencies are resolved throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var catalogUtilsProvider: FeatureProvider<CatalogUtilsProvider>
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    private val modifierListFragmentProvider = object : ModifierListFragmentProvider {
        // Each call creates a new fragment; nothing is cached.
        override fun getModifierListFragment(params: ModifierListParams): Fragment = ModifierListFragment.newInstance(params)
    }
}
