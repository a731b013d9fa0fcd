package ru.evlaria.user_payment.model

/**
 * Данные оплаты через Google Pay: сумма [priceToPay], платёжный шлюз [gateway] и идентификатор
 * продавца в нём [merchantId].
 */
data class Credentials(
    val priceToPay: Double,
    val gateway: String,
    val merchantId: String
)
