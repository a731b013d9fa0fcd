package ru.obnera.declaration.feature.payment_settings

import ru.evlaria.user_payment.model.PaymentOption
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentParams
import ru.obnera.models.model.OrderData

/**
 * Переходы настроек оплаты; их выполняет роутер экрана, который показывает настройки оплаты.
 */
interface PaymentSettingsRouter {

    /** Получатель подарочного сертификата [data]. */
    fun toCertificateGiftPerson(data: OrderData.Certificate)

    /** Документ по ссылке [url]. */
    fun toDocument(url: String)

    /** Оплата [params]. */
    fun toLoyaltyPayment(params: LoyaltyPaymentParams)

    /** Выбор способа оплаты из [options]. */
    fun toPaymentTypeChooser(options: List<PaymentOption>)

    /** Набрать номер [phone]. */
    fun toPhoneDialer(phone: String)

    /** Нужна предоплата: [message]. */
    fun toPrepaymentRequired(message: String)

    companion object {
        /** Ключ результата выбора способа оплаты (экрана, показывающего настройки оплаты). */
        const val PAYMENT_CHOOSER_RESULT_KEY = "PAYMENT_CHOOSER_RESULT_KEY"

        /** Ключ согласия с предоплатой. */
        const val PREPAYMENT_RESULT_KEY = "PAYMENT_SETTINGS_PREPAYMENT_RESULT_KEY"
    }
}
