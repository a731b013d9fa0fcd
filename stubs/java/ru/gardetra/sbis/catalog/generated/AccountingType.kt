// Stand-in for the native core's binding: the accounting kind of a nomenclature type (catalog bindings).
package ru.gardetra.sbis.catalog.generated

/** Вид учёта номенклатуры в ядре. */
enum class AccountingType {
    NONE,
    SUM,
    COUNT_AND_SUM,
    COMPLECT_WITHOUT_ACCOUNTING,
    COMPLECT_WITH_ACCOUNTING,
    MAX_ONLINE_VALUE,
    INVALID
}
