package ru.gardetra.sbis.toolbox_decl.share.content

import androidx.annotation.StringRes
import ru.gardetra.sbis.design.SbisMobileIcon

/**
 * Пункт меню "Поделиться".
 *
 * @property id идентификатор пункта
 * @property icon иконка
 * @property title название
 * @property order место в меню: пункты идут по возрастанию
 */
data class ShareMenuItem(
    val id: String,
    val icon: SbisMobileIcon.Icon,
    @StringRes val title: Int,
    val order: Int
)
