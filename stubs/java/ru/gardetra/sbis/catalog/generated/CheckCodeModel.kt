// Stand-in for the native core's result of Controller.checkCode (binding ru.gardetra.sbis.catalog.generated).
package ru.gardetra.sbis.catalog.generated

/**
 * Результат проверки кода номенклатуры.
 *
 * @property valid код можно добавить без вопросов
 * @property message почему нельзя; null - можно
 * @property allowAddExists код уже есть у другой номенклатуры, но его можно добавить и этой
 */
class CheckCodeModel(
    var valid: Boolean,
    var message: String?,
    var allowAddExists: Boolean
)
