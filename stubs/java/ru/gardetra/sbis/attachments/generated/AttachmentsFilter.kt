// Stand-in for the native core's binding (attachments module): the filter of a list of the attachments
// of one catalog.
package ru.gardetra.sbis.attachments.generated

import java.util.UUID

/**
 * Фильтр списка вложений каталога [catalogId] объекта [blObjectName]; [folder] - только папки (true),
 * только файлы (false) или всё (null). Порядок: [byName] - по названию, иначе по дате (новые первыми),
 * [foldersFirst] - папки перед файлами.
 */
class AttachmentsFilter(
    val blObjectName: String,
    val catalogId: UUID,
    val folder: Boolean? = null,
    val byName: Boolean = false,
    val foldersFirst: Boolean = false
)
