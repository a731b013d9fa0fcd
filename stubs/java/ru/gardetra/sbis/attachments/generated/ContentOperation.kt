// Stand-in for the native core's record of an operation over a file's content (attachments
// bindings): its state, progress in percent and error.
package ru.gardetra.sbis.attachments.generated

/**
 * Операция над содержимым файла (выгрузка, загрузка).
 *
 * @property status состояние операции
 * @property progress прогресс в процентах, null - неизвестен
 * @property error ошибка операции, null - ошибки нет
 */
class ContentOperation(
    var status: OperationState,
    var progress: Int? = null,
    var error: CommandErrorDetails? = null
)
