// Stand-in for the native core's MarkedProductionGroup enum (binding ru.gardetra.sbis.catalog.generated):
// the product groups of the marking system.
package ru.gardetra.sbis.catalog.generated

/** Товарная группа маркированной продукции в ядре. */
enum class MarkedProductionGroup {
    BEER,
    NON_ALCO_BEER,
    MILK,
    PERFUME
}
