package ru.gardetra.sbis.showcase.bank_card_scanner.contract

/**
 * Зависимости сканера банковских карт от других модулей.
 */
interface BankCardScannerDependency
