package ru.gardetra.sbis.viper.informer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Сообщение информера: вид, текст и необязательная иконка — картинкой ([iconResId]) или
 * символом шрифта иконок ([iconTextResId]); 0 — без иконки.
 */
data class InformerData(
    val type: InformerType,
    val message: String,
    @DrawableRes val iconResId: Int = 0,
    @StringRes val iconTextResId: Int = 0
)
