/*
 * Contract for the screen-level graph: a presenter, a router, and inject, which fills the
 * fragment's fields. Builder collects the parent component, the Android component and the screen
 * parameters before build; whether each setter's value is used is up to the implementation.
 */
package ru.gardetra.sbis.showcase.purchasedetails.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsRouter
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsViewContract
import ru.gardetra.sbis.showcase.purchasedetails.di.PurchaseDetailsComponent
import ru.gardetra.sbis.showcase.purchasedetails.presentation.view.PurchaseDetailsFragment
import ru.obnera.models.model.PurchaseDetailsTitleAction
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy

/**
 * Граф экрана деталей покупки: презентер и адаптеры один раз на экран, роутер на каждый запрос.
 */
internal interface PurchaseDetailsViewComponent {

    val presenter: PurchaseDetailsViewContract.Presenter

    /**
     * Declared as val, yet an implementation may build a new router on every read, so callers get
     * no promise of the same instance.
     */
    val router: PurchaseDetailsRouter

    /**
     * Sets fields on the fragment; the fragment has to call it before it uses them.
     */
    fun inject(fragment: PurchaseDetailsFragment)

    interface Builder {
        fun component(component: PurchaseDetailsComponent): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        fun mapFragmentContainerId(mapFragmentContainerId: Int): Builder
        fun paramBy(paramBy: PurchaseDetailsParamBy): Builder
        fun titleAction(titleAction: PurchaseDetailsTitleAction): Builder
        fun reviewCreatorMode(reviewCreatorMode: PurchaseDetailsViewContract.Presenter.ReviewCreatorMode): Builder
        fun keySelectPurchaseTab(keySelectPurchaseTab: String): Builder
        fun build(): PurchaseDetailsViewComponent
    }
}
