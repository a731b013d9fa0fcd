package ru.gardetra.sbis.common_catalog_items_decl.models.compilation

/**
 * Тип подборки каталога.
 */
enum class CompilationType {
    /** Подборка каталога. */
    CATALOG,

    /** Подборка услуг записи. */
    BOOKING,

    /** Подборка заказа за столик. */
    ORDER_FROM_TABLE
}
