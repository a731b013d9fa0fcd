package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Товарная группа маркированной продукции.
 */
enum class MarkedProductionGroup {
    BEER,
    NON_ALCO_BEER,
    MILK,
    PERFUME
}
