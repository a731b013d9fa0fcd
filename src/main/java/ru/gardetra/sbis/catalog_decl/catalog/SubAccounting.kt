package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Вид дополнительного учёта номенклатуры.
 */
enum class SubAccounting {
    ALCOHOLIC,
    DRUG,
    EXCISE,
    MARKED,
    TOBACCO,
    VETERINARY,
    MARKED_VETERINARY,
    TRACEABLE_PRODUCTS,
    JEWELLERY,
    GRAIN,
    INVALID
}

/** Ведётся ли для вида учёта [subAccounting] учёт серийных номеров. */
fun isSubAccountingWithSn(subAccounting: SubAccounting?): Boolean =
    subAccounting == SubAccounting.JEWELLERY || subAccounting == SubAccounting.TRACEABLE_PRODUCTS
