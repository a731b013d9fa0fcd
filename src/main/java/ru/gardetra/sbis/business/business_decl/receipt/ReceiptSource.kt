package ru.gardetra.sbis.business.business_decl.receipt

import io.reactivex.Single
import ru.gardetra.sbis.business.business_decl.receipt.model.ReceiptData
import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Источник чеков приложения. */
interface ReceiptSource : Feature {

    /** Чек платежа [paymentId]; нет такого - ошибка. */
    fun getReceipt(paymentId: String): Single<ReceiptData>
}
