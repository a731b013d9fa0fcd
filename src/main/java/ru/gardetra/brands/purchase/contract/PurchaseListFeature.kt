/*
 * Exposes the brand purchase list to other modules by creating a PurchaseListFragment from the
 * given params.
 */
package ru.gardetra.brands.purchase.contract

import ru.gardetra.brands.declaration.purchase_list.PurchaseListFragmentProvider
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.brands.purchase.presentation.view.PurchaseListFragment

/**
 * Список покупок бренда для вкладки покупок главного экрана.
 */
internal class PurchaseListFeature : PurchaseListFragmentProvider {

    /**
     * Delegates straight to PurchaseListFragment.newInstance with the params unchanged.
     */
    override fun getPurchaseListFragment(params: PurchaseListParams) = PurchaseListFragment.newInstance(params)
}
