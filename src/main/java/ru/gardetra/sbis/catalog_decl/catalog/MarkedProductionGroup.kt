package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Товарная группа маркированной продукции.
 */
enum class MarkedProductionGroup {
    BEER,
    MILK,
    PERFUME
}
