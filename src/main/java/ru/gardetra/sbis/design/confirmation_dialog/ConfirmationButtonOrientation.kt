package ru.gardetra.sbis.design.confirmation_dialog

/** Расположение кнопок окна подтверждения. */
enum class ConfirmationButtonOrientation {
    HORIZONTAL,
    VERTICAL
}
