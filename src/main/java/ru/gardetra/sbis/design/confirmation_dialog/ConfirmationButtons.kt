package ru.gardetra.sbis.design.confirmation_dialog

/** Одна основная кнопка "ОК", закрывающая окно. */
fun getOK(): List<ButtonModel<*>> = listOf(ButtonModel(ConfirmationButtonId.OK, android.R.string.ok, isPrimary = true))
