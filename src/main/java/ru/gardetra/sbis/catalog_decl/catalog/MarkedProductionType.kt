package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Вид маркированной продукции.
 */
enum class MarkedProductionType {
    /** Табачная продукция. */
    TOBACCO,

    /** Молочная продукция. */
    MILK
}

/** Молочная продукция. */
val MarkedProductionType.isMilk: Boolean
    get() = this == MarkedProductionType.MILK

/** Табачная продукция ли [type]. */
fun isTobacco(type: MarkedProductionType?): Boolean = type == MarkedProductionType.TOBACCO
