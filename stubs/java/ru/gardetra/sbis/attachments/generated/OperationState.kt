// Stand-in for the native core's enum OperationState (attachments bindings): the state of an
// operation over a file's content (upload, download).
package ru.gardetra.sbis.attachments.generated

/** Состояние операции над содержимым файла. */
enum class OperationState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    FAILURE_FATAL
}
