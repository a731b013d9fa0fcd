// Stand-in for the native core's binding (attachments module): the error an attachments/disk call throws.
package ru.gardetra.sbis.attachments.generated

/** Ошибка операции с вложениями ядра. */
class AttachmentException(message: String) : Exception(message)
