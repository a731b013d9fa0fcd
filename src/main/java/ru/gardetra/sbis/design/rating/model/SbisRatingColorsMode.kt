package ru.gardetra.sbis.design.rating.model

/** Режим цветов иконок рейтинга. */
enum class SbisRatingColorsMode {

    /** У каждой выбранной иконки свой цвет. */
    MULTI
}
