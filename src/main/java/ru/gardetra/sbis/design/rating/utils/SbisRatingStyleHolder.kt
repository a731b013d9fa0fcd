package ru.gardetra.sbis.design.rating.utils

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Цвета иконок рейтинга.
 *
 * @property emptyIconColor цвет невыбранной иконки.
 * @property otherIconColors цвета выбранной иконки по её индексу: от худшей оценки к лучшей.
 */
class SbisRatingStyleHolder(
    @ColorInt val emptyIconColor: Int = Color.rgb(0xC4, 0xC4, 0xC4),
    val otherIconColors: List<Int> = listOf(Color.rgb(0xE0, 0x44, 0x3A), Color.rgb(0xF5, 0xA6, 0x23), Color.rgb(0x4C, 0xAF, 0x50))
)
