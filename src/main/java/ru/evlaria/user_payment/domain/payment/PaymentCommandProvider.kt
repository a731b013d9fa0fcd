package ru.evlaria.user_payment.domain.payment

import io.reactivex.Single
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича команд оплаты заказа.
 */
interface PaymentCommandProvider : Feature {

    /** Ссылка страницы оплаты заказа [combinedId]. */
    fun getPaymentLink(combinedId: String): Single<String>
}
