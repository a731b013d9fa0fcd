package ru.gardetra.sbis.showcase.bank_card_scanner.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Сканер банковской карты камерой.
 */
interface BankCardScannerFeature : Feature {

    /** Экран сканера карты. */
    fun getBankCardScannerFragment(): Fragment
}
