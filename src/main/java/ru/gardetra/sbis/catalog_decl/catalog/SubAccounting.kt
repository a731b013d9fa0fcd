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
