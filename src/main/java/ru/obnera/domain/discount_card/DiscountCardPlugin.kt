/*
 * Exports DiscountCardCommandProvider, backed by one DiscountCardCommandWrapper that is created
 * with the plugin object.
 */
package ru.obnera.domain.discount_card

import ru.obnera.domain.discount_card.command.DiscountCardCommandWrapper
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин дисконтных карт.
 */
object DiscountCardPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DiscountCardCommandProvider::class.java) { discountCardCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val discountCardCommandProvider = object : DiscountCardCommandProvider {
        // The default controller argument is lazy, so DiscountCardController.instance() is first
        // called when a wrapper command first runs, not here.
        override val wrapper = DiscountCardCommandWrapper()
    }
}
