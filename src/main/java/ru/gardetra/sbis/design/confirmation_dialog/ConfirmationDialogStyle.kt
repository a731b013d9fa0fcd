package ru.gardetra.sbis.design.confirmation_dialog

import androidx.annotation.AttrRes
import ru.gardetra.sbis.design.R

/**
 * Стиль окна подтверждения.
 *
 * @property titleColorAttr атрибут темы с цветом заголовка.
 */
enum class ConfirmationDialogStyle(@AttrRes val titleColorAttr: Int) {
    PRIMARY(R.attr.textColor),
    ERROR(R.attr.dangerIconColor)
}
