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

    /** Название объекта для заголовка экрана. */
    abstract val name: String?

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
        /** Без названия - пустое. */
        override val name: String get() = title.orEmpty()
    }

    /**
     * Локальная папка (вкладка) с вложениями: её содержимое - вложения каталога [id].
     *
     * @property localId локальный идентификатор папки
     * @property localRedactionId локальный идентификатор редакции папки
     * @property id идентификатор папки на Диске, он же каталог её вложений
     */
    @Parcelize
    data class LocalFolder(
        val localId: Long,
        val localRedactionId: Long?,
        val id: UUID,
        override val blObjectName: String,
        override val name: String,
        override val folder: AttachmentListFolder? = null
    ) : DefAttachmentListEntity() {
        override val rootId: UUID get() = id
    }
}
