/*
 * Stores the optional marking checker provider from the plugin's dependency builder in
 * CatalogCardPlugin.
 */
package ru.gardetra.sbis.catalog_card

import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider

/**
 * Функция установки зависимости для MarkingFeatureChecker
 *
 * @see MarkingFeatureChecker
 */
internal object MarkingCheckerFeatureProviderSetter : (FeatureProvider<MarkingFeatureChecker>?) -> Unit {
    override fun invoke(provider: FeatureProvider<MarkingFeatureChecker>?) {
        // A null provider clears the field, so markingFeatureChecker() then returns null.
        CatalogCardPlugin.markingCheckerFeatureProvider = provider
    }
}
