package ru.gardetra.sbis.attachments.details.presentation.viewmodel

import androidx.annotation.AttrRes
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.SbisMobileIcon

/**
 * Действие над вложением на экране реквизитов.
 *
 * @property id тип действия ([ru.gardetra.sbis.attachments.models.action.AttachmentActionType])
 * или идентификатор прикладного действия
 */
data class AttachmentActionVM(
    val id: Any,
    val icon: SbisMobileIcon.Icon,
    val title: String,
    @AttrRes val iconColorRes: Int = R.attr.iconColor,
    val isSingleLine: Boolean = true
)
