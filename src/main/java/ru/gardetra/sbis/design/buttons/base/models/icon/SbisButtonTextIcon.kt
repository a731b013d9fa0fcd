package ru.gardetra.sbis.design.buttons.base.models.icon

import ru.gardetra.sbis.design.SbisMobileIcon

/**
 * Иконка кнопки, рисуемая символом шрифта.
 *
 * @property icon иконка
 */
data class SbisButtonTextIcon(val icon: SbisMobileIcon.Icon)
