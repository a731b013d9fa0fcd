package ru.gardetra.sbis.attachments.decl.v2

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder

/**
 * Объект, вложения которого показывает список (реестр диска и т.п.).
 */
sealed class DefAttachmentListEntity : Parcelable {

    /** Корневой каталог объекта. */
    abstract val rootId: UUID

    /** Имя объекта бизнес-логики. */
    abstract val blObjectName: String

    /** Открытая папка, null - корень объекта. */
    abstract val folder: AttachmentListFolder?

    /**
     * Облачный объект (например, раздел диска).
     *
     * @property registryId идентификатор реестра
     * @property title название объекта
     */
    @Parcelize
    data class CloudObject(
        override val rootId: UUID,
        val registryId: String,
        override val blObjectName: String,
        val title: String? = null,
        override val folder: AttachmentListFolder? = null
    ) : DefAttachmentListEntity() {

        /** Название объекта для показа; без названия - пустое. */
        val name: String get() = title.orEmpty()
    }
}
