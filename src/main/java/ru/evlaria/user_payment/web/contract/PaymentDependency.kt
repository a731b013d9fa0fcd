package ru.evlaria.user_payment.web.contract

import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerFeature

/**
 * Фичи других модулей, которыми пользуется экран оплаты.
 */
interface PaymentDependency {

    /** Сканер карты, который открывает форма оплаты; без модуля сканера - null. */
    val bankCardScannerFeature: BankCardScannerFeature?
}
