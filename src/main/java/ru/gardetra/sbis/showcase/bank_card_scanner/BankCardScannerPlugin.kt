package ru.gardetra.sbis.showcase.bank_card_scanner

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerFeature
import ru.gardetra.sbis.showcase.bank_card_scanner.presentation.view.BankCardScannerFragment

/**
 * Плагин сканера банковских карт.
 */
object BankCardScannerPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BankCardScannerFeature::class.java) { bankCardScannerFeature }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val bankCardScannerFeature = object : BankCardScannerFeature {
        override fun getBankCardScannerFragment(): Fragment = BankCardScannerFragment()
    }
}
