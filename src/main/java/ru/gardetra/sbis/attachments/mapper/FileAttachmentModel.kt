/*
 * Parcelable attachment model whose state property is written and read by a hand-written parceler.
 * @TypeParceler sends the state field through AttachmentStateParceler, which flattens either state
 * variant into a fixed sequence of ints and strings. create must read back exactly the sequence
 * that write produced, in the same order.
 */
package ru.gardetra.sbis.attachments.mapper

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.models.v2.base.file.AttachmentState
import ru.gardetra.sbis.common.util.FileUtil

/**
 * Модель вложения, построенная по сведениям ядра о файле.
 */
@Parcelize
@TypeParceler<AttachmentState, AttachmentStateParceler>
internal data class FileAttachmentModel(
    override val id: AttachmentId,
    override val title: String,
    override val extension: String,
    override val isFolder: Boolean,
    override val type: FileUtil.FileType,
    override val state: AttachmentState
) : AttachmentModel

/**
 * Запись состояния файла в [Parcel] поле за полем: признак загрузки, адрес, затем для
 * загруженного файла превью и флаги.
 */
internal object AttachmentStateParceler : Parceler<AttachmentState> {

    override fun create(parcel: Parcel): AttachmentState {
        val isUploading = parcel.readInt() != 0
        val localUri = parcel.readString()
        // An uploading state holds only the uri, so reading stops here, just as write adds nothing
        // after the uri for Uploading.
        if (isUploading) return AttachmentState.Uploading(localUri)
        val previewCount = parcel.readInt()
        // A count of -1 restores a null map and 0 an empty one. Each entry is a height int
        // followed by a uri string, and a null string becomes empty.
        val previewMap = if (previewCount < 0) null else (0 until previewCount).associate { parcel.readInt() to parcel.readString().orEmpty() }
        return AttachmentState.Default(
            localUri = localUri,
            previewMap = previewMap,
            isUnavailable = parcel.readInt() != 0,
            isMalware = parcel.readInt() != 0,
            isEncrypted = parcel.readInt() != 0
        )
    }

    override fun AttachmentState.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this is AttachmentState.Uploading) 1 else 0)
        parcel.writeString(localUri)
        if (this is AttachmentState.Default) {
            // Writing -1 for a null map keeps null apart from empty. Example: Default with preview
            // {0 to "p"} and only isMalware set writes 0, uri, 1, 0, "p", 0, 1, 0.
            parcel.writeInt(previewMap?.size ?: -1)
            previewMap?.forEach { (height, uri) ->
                parcel.writeInt(height)
                parcel.writeString(uri)
            }
            parcel.writeInt(if (isUnavailable) 1 else 0)
            parcel.writeInt(if (isMalware) 1 else 0)
            parcel.writeInt(if (isEncrypted) 1 else 0)
        }
    }
}
