package ru.gardetra.sbis.showcase.purchase.contract

import ru.obnera.declaration.feature.purchase.ui.PurchaseFragmentProvider

/**
 * Реализация фичи "Покупки".
 */
internal class PurchaseFeature : PurchaseFragmentProvider
