package ru.gardetra.sbis.cashboxes_lite_decl.model

/**
 * Статус проверки кода маркировки; в [MarkedGoodsParams.barcodeCheckStatus] хранится его ordinal.
 */
enum class CheckMarkCodeStatus {
    /** Код проверен успешно. */
    SUCCESS,

    /** Код не проверен: нет связи. */
    ERROR_NO_CONNECTION
}
