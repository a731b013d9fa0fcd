package ru.gardetra.sbis.catalog_common.data.tooltip

/** Положение указателя подсказки по горизонтали. */
enum class TooltipPointerPosition {
    /** У начала view. */
    START,

    /** У конца view. */
    END
}
