package ru.gardetra.sbis.design.view.input.base

/**
 * Состояние проверки значения поля ввода с текстом под полем [validationText].
 */
sealed class ValidationStatus(open val validationText: String) {

    /** Значение не проверялось или верно. */
    data class Default(override val validationText: String) : ValidationStatus(validationText)

    /** Значение неверно. */
    data class Error(override val validationText: String) : ValidationStatus(validationText)
}
