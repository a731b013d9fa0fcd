package ru.gardetra.sbis.design.rating.api

import ru.gardetra.sbis.design.rating.model.SbisRatingColorsMode
import ru.gardetra.sbis.design.rating.model.SbisRatingFilledMode
import ru.gardetra.sbis.design.theme.global_variables.IconSize

/** Представление, описывающее форму иконограммы. */
interface SbisRatingIconTypeApi {

    /** Размер иконки рейтинга. */
    var iconSize: IconSize

    /** Количество иконок в рейтинге. */
    var iconCount: Int

    /** Текущее количество выбранных иконок. */
    var currentRating: Double

    /** Режим отображения заполненности иконов. */
    var filledMode: SbisRatingFilledMode

    /** Режим отображения цветов иконов. */
    var colorsMode: SbisRatingColorsMode
}
