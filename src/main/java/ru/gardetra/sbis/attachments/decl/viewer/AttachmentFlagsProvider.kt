package ru.gardetra.sbis.attachments.decl.viewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel

/**
 * Источник признаков вложения, от которых зависят доступные в просмотрщике действия.
 */
sealed interface AttachmentFlagsProvider : Parcelable {

    /**
     * Признаки из сведений ядра о файле [fileInfo].
     */
    @Parcelize
    data class ByFileInfo(val fileInfo: FileInfoViewModel) : AttachmentFlagsProvider
}
