package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Вид кода номенклатуры.
 */
enum class BarcodeType {
    /** Код ЕГАИС. */
    EGAIS
}
