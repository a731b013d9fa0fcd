package ru.evlaria.user_payment.web.contract.internal

/**
 * Переходы экрана оплаты.
 */
interface PaymentRouter {

    /** Закрыть страницу оплаты, отдав результат под ключом экрана. */
    fun close()

    /** Открыть сканер банковской карты поверх страницы. */
    fun openBankCardScanner()
}
