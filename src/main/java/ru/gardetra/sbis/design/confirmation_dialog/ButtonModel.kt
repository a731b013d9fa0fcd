package ru.gardetra.sbis.design.confirmation_dialog

import androidx.annotation.StringRes
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonStyle

/**
 * Кнопка окна подтверждения.
 *
 * @property id        идентификатор кнопки; в обработчик приходит его строковое представление.
 * @property text      текст кнопки.
 * @property style     стиль кнопки, если задан.
 * @property isPrimary кнопка основного действия (акцентная, если не задан [style]).
 */
data class ButtonModel<ID>(
    val id: ID,
    @StringRes val text: Int,
    val style: SbisButtonStyle? = null,
    val isPrimary: Boolean = false
)
