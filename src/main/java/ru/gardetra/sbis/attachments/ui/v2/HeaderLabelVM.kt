package ru.gardetra.sbis.attachments.ui.v2

import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/**
 * Метка в шапке списка вложений.
 *
 * @property icon иконка метки
 * @property label текст метки
 */
data class HeaderLabelVM(
    val icon: SbisMobileIcon.Icon,
    val label: PlatformSbisString
)
