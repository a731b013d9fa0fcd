package ru.gardetra.sbis.design.confirmation_dialog

/** Стандартные идентификаторы кнопок окна подтверждения. */
enum class ConfirmationButtonId {
    OK,
    YES,
    CANCEL
}
