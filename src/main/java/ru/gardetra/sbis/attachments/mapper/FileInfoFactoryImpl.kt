package ru.gardetra.sbis.attachments.mapper

import android.net.Uri
import java.io.File
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Сведения о выбранных на устройстве файлах для прикрепления: имя берётся из последнего сегмента
 * адреса, размер - у файла по этому пути, если он есть. Сжатие изображений выполняет ядро при
 * загрузке, сведения его не меняют.
 */
internal class FileInfoFactoryImpl : FileInfoFactory {

    override fun createFromSbisFiles(files: List<SbisPickedItem.LocalFile>, compressImages: Boolean): ArrayList<FileInfo> =
        files.mapTo(ArrayList()) { file ->
            val uri = Uri.parse(file.uri)
            val path = uri.path ?: file.uri
            FileInfo(
                attachId = null,
                name = uri.lastPathSegment ?: file.uri,
                size = File(path).takeIf { it.isFile }?.length()
            )
        }
}
