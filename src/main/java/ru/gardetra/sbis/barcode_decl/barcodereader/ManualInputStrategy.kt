package ru.gardetra.sbis.barcode_decl.barcodereader

/**
 * Стратегия ручного ввода кода на экране сканера.
 */
enum class ManualInputStrategy {
    /** Ручной ввод недоступен. */
    NONE,

    /** Ручной ввод реквизитов чека. */
    RECEIPT
}
