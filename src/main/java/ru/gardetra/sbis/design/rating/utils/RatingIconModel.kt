package ru.gardetra.sbis.design.rating.utils

import androidx.annotation.ColorInt

/**
 * Вид одной иконки рейтинга.
 *
 * @property iconText символ иконки.
 * @property iconColor цвет иконки.
 */
internal data class RatingIconModel(
    val iconText: String,
    @ColorInt val iconColor: Int
)
