package ru.obnera.models.model.table_reserving

/**
 * Откуда берётся предзаказ при бронировании стола. Порядок значений важен: источник передаётся
 * между модулями порядковым номером.
 */
enum class TableReservingDateCustomDataPreorderOrderFrom {
    /** Из каталога заведения. */
    CATALOG,

    /** Из выбранных прайс-листов. */
    SELECTED_PRICES,

    /** По ценам точки продаж. */
    SALES_POINT_PRICES
}
