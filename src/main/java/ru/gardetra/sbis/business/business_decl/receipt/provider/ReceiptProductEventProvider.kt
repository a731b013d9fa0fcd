/*
 * Declares the stream through which product-open requests from position panels leave the receipt
 * module.
 */
package ru.gardetra.sbis.business.business_decl.receipt.provider

import io.reactivex.Observable
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptProductEvent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/** События открытия товара из панели позиции чека. */
interface ReceiptProductEventProvider : Feature {

    /**
     * Emits one event per request to open a position's product.
     */
    fun getProductEventObservable(): Observable<ReceiptProductEvent>
}
