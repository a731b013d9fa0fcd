// Stand-in for the native core's binding (smart buffer module): the result of adding files to the buffer.
package ru.gardetra.sbis.smartbuffer.generated

import ru.gardetra.sbis.attachments.generated.FileInfo

/** Результат добавления файлов в буфер: добавленные файлы с их идентификаторами вложений. */
class BindAttachmentsResult(val attaches: ArrayList<FileInfo>)
