/*
 * Exposes the module's screen and product events by creating receipt fragments and forwarding the
 * component's shared subject.
 */
package ru.gardetra.sbis.business.receipt

import io.reactivex.Observable
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeature
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptParams
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptProductEvent
import ru.gardetra.sbis.business.receipt.di.ReceiptSingletonComponent
import ru.gardetra.sbis.business.receipt.view.card.ReceiptFragment

/** Фича чеков над компонентом [component]. */
internal class ReceiptFeatureImpl(private val component: ReceiptSingletonComponent) : ReceiptFeature {

    /**
     * Each call returns a new fragment.
     */
    override fun createReceiptFragment(params: ReceiptParams) = ReceiptFragment.newInstance(params)

    /**
     * hide() hands out a plain Observable, so callers cannot cast it back and push events into the
     * subject.
     */
    override fun getProductEventObservable(): Observable<ReceiptProductEvent> = component.productEventSubject.hide()
}
