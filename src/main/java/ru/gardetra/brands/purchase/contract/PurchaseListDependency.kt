package ru.gardetra.brands.purchase.contract

import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider

/**
 * Экраны других модулей, которые открываются из списка покупок бренда.
 *
 * @property purchaseDetailsFragmentProvider карточка покупки.
 */
class PurchaseListDependency(val purchaseDetailsFragmentProvider: PurchaseDetailsFragmentProvider)
