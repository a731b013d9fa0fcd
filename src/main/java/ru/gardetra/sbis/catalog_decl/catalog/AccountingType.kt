/*
 * Kinds of nomenclature accounting; the two COMPLECT values make NomenclatureTypeModel.isKit true.
 */
package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Вид учёта номенклатуры.
 */
enum class AccountingType {
    NONE,
    SUM,
    COUNT_AND_SUM,
    COMPLECT_WITHOUT_ACCOUNTING,
    COMPLECT_WITH_ACCOUNTING,
    MAX_ONLINE_VALUE,
    INVALID
}
