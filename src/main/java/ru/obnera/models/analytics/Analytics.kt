/*
 * Defines the content sections and checkout events sent to analytics; each Event carries its own
 * string key, so a constant's name and its key can differ.
 */
package ru.obnera.models.analytics

/** Раздел, к которому относится событие аналитики. */
enum class ContentType { RESTAURANT_DELIVERY_ORDER, SERVICE_BOOKING, TABLE_BOOKING, SHOP_DELIVERY_ORDER }

/** Событие аналитики оформления заказа с ключом [key]. */
enum class Event(val key: String) {
    SUCCESS("success"),
    COMMENT("comment"),
    COURIER("courier"),
    SELF_PICKED("self_picked"),
    /**
     * Payment-choice keys drop the CHOOSE_TYPE_OF_ prefix, e.g. payment_from_salary; the
     * saved-card event's key is payment_saved_card.
     */
    CHOOSE_TYPE_OF_PAYMENT_FROM_SALARY("payment_from_salary"),
    CHOOSE_TYPE_OF_PAYMENT_ON_RECEIPT_CARD("payment_on_receipt_card"),
    CHOOSE_TYPE_OF_PAYMENT_ON_RECEIPT_CASH("payment_on_receipt_cash"),
    CHOOSE_TYPE_OF_PAYMENT_ONLINE("payment_online"),
    CHOOSE_TYPE_OF_PAYMENT_GOOGLE_PAY("payment_google_pay"),
    CHOOSE_TYPE_OF_PAYMENT_SBER_PAY("payment_sber_pay"),
    CHOOSE_TYPE_OF_PAYMENT_QR_PAY("payment_qr_pay"),
    CHOOSE_TYPE_OF_PAYMENT_SAVED_PAYMENT_CARD("payment_saved_card")
}
