package ru.gardetra.sbis.catalog_common.data.tooltip

/** Вид подсказки. */
enum class TooltipState {
    /** Ошибка. */
    ERROR
}
