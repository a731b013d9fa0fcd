package ru.evlaria.user_payment.model

/** Оплата в приложении банка по ссылке [deeplink]. */
data class SberPayParameters(val deeplink: String)
