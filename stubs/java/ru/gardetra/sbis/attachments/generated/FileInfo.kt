// Stand-in for the native core's binding (attachments module): a local file handed to the core to be
// attached.
package ru.gardetra.sbis.attachments.generated

import java.util.UUID

/**
 * Прикрепляемый файл.
 *
 * @property attachId идентификатор вложения, null - ещё не прикреплён
 * @property name имя файла с расширением
 * @property size размер в байтах, null - неизвестен
 */
class FileInfo(
    var attachId: UUID?,
    var name: String,
    var size: Long?
)
