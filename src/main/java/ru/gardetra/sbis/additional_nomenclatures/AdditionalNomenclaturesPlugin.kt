/*
 * Registers a plugin with no dependencies and no options that publishes
 * AdditionalNomenclaturesFragmentProvider. Each request gets a new AdditionalNomenclaturesFragment
 * built from the given title and names.
 */
package ru.gardetra.sbis.additional_nomenclatures

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.AdditionalNomenclaturesFragmentProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин дополнительных номенклатур.
 */
object AdditionalNomenclaturesPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads additionalNomenclaturesFragmentProvider only when called, after the object
     * has initialized, even though that field is declared below api.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(AdditionalNomenclaturesFragmentProvider::class.java) { additionalNomenclaturesFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val additionalNomenclaturesFragmentProvider = object : AdditionalNomenclaturesFragmentProvider {
        // A new fragment is built on every call; the names list goes into its arguments as given.
        override fun getAdditionalNomenclaturesFragment(title: String, names: ArrayList<String>): Fragment =
            AdditionalNomenclaturesFragment.newInstance(title, names)
    }
}
