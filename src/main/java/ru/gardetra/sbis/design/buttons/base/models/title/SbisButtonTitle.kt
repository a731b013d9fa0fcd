package ru.gardetra.sbis.design.buttons.base.models.title

import ru.gardetra.sbis.design.theme.HorizontalPosition

/**
 * Подпись кнопки.
 *
 * @property text текст
 * @property position положение текста относительно иконки
 */
data class SbisButtonTitle(
    val text: CharSequence,
    val position: HorizontalPosition = HorizontalPosition.RIGHT
)
