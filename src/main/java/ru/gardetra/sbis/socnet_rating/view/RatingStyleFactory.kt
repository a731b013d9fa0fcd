package ru.gardetra.sbis.socnet_rating.view

import androidx.annotation.ColorInt

/**
 * Стиль строк оценок: своя оценка выделяется цветом имени.
 */
class RatingStyleFactory(@ColorInt private val ownColor: Int, @ColorInt private val otherColor: Int) {

    /** Цвет имени автора оценок; [own] - это текущий пользователь. */
    @ColorInt
    fun nameColor(own: Boolean): Int = if (own) ownColor else otherColor
}
