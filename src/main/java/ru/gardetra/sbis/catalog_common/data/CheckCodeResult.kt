package ru.gardetra.sbis.catalog_common.data

/**
 * Результат проверки кода номенклатуры перед добавлением.
 *
 * @property isValid код можно добавить без вопросов
 * @property message почему нельзя; null - можно
 * @property allowAddExists код уже есть у другой номенклатуры, но его можно добавить после подтверждения
 */
data class CheckCodeResult(
    val isValid: Boolean,
    val message: String?,
    val allowAddExists: Boolean
)
