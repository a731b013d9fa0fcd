package ru.gardetra.sbis.catalog_common.data.tooltip

/** Положение подсказки относительно view. */
enum class TooltipPosition {
    /** Над view. */
    TOP,

    /** Под view. */
    BOTTOM
}
