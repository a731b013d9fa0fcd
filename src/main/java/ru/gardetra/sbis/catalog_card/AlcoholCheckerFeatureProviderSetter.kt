/*
 * Stores the optional alcohol checker provider from the plugin's dependency builder in
 * CatalogCardPlugin.
 */
package ru.gardetra.sbis.catalog_card

import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider

/**
 * Функция установки зависимости для [AlcoholFeatureChecker]
 *
 * @see AlcoholFeatureChecker
 */
internal object AlcoholCheckerFeatureProviderSetter : (FeatureProvider<AlcoholFeatureChecker>?) -> Unit {
    override fun invoke(provider: FeatureProvider<AlcoholFeatureChecker>?) {
        // A null provider clears the field, so alcoholFeatureChecker() then returns null.
        CatalogCardPlugin.alcoholCheckerFeatureProvider = provider
    }
}
