package ru.gardetra.sbis.design.buttons.base.models.style

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import ru.gardetra.sbis.design.R

/**
 * Стиль кнопки.
 *
 * @property backgroundColorAttr атрибут темы с цветом фона.
 * @property contentColorRes     цвет текста и иконки.
 */
class SbisButtonStyle(@AttrRes val backgroundColorAttr: Int, @ColorRes val contentColorRes: Int)

/** Акцентная кнопка основного действия. */
val primaryButtonStyle = SbisButtonStyle(R.attr.primaryContrastBackgroundColor, R.color.text_color_white)

/** Неакцентная кнопка второстепенного действия. */
val secondaryButtonStyle = SbisButtonStyle(R.attr.secondaryContrastBackgroundColor, R.color.text_color_black_1)

/** Неакцентная кнопка на нейтральном фоне. */
val unaccentedButtonStyle = SbisButtonStyle(R.attr.unaccentedAdaptiveBackgroundColor, R.color.text_color_black_1)
