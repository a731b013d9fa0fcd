package ru.gardetra.sbis.design.buttons.button.models

import ru.gardetra.sbis.design.buttons.base.models.state.SbisButtonState
import ru.gardetra.sbis.design.buttons.base.models.icon.SbisButtonTextIcon
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonStyle
import ru.gardetra.sbis.design.buttons.base.models.title.SbisButtonTitle

/**
 * Модель кнопки.
 *
 * @property style стиль (цвета)
 * @property title подпись; null - без подписи
 * @property icon иконка; null - без иконки
 * @property background фон
 * @property state состояние: в [SbisButtonState.IN_PROGRESS] нажатия не принимаются
 * @property onClick действие по нажатию; null - кнопка его не задаёт
 */
data class SbisButtonModel(
    val style: SbisButtonStyle,
    val title: SbisButtonTitle? = null,
    val icon: SbisButtonTextIcon? = null,
    val background: SbisButtonBackground = SbisButtonBackground.Default,
    val state: SbisButtonState = SbisButtonState.ENABLED,
    val onClick: (() -> Unit)? = null
)
