/*
 * Exports PurchaseCommandProvider with one PurchaseCommandWrapperImpl held for as long as the
 * plugin object exists.
 */
package ru.obnera.domain.obnera_domain_purchase

import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин покупок.
 */
object PurchasePlugin : BasePlugin<Unit>() {

    /**
     * The lambda returns the provider property declared below when it is invoked.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PurchaseCommandProvider::class.java) { purchaseCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val purchaseCommandProvider = object : PurchaseCommandProvider {
        // simpleListFilter keeps its default getter, so each read gives a separate
        // PurchaseSimpleListFilter that is not shared between callers.
        override val wrapper: PurchaseCommandWrapper = PurchaseCommandWrapperImpl()
    }
}
