/*
 * Each getPurchaseFragment call returns a new PurchaseFragment built with no arguments.
 */
package ru.gardetra.sbis.showcase.purchase.contract

import ru.gardetra.sbis.showcase.purchase.presentation.view.PurchaseFragment
import ru.obnera.declaration.feature.purchase.ui.PurchaseFragmentProvider

/**
 * Реализация фичи "Покупки".
 */
internal class PurchaseFeature : PurchaseFragmentProvider {

    override fun getPurchaseFragment() = PurchaseFragment()
}
