package ru.gardetra.sbis.attachments.base.data.event

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/** Событие изменения вложения. */
sealed interface AttachmentEvent

/** Вложение [id] переименовано в [newName]. */
data class AttachmentRenamedEvent(val id: AttachmentId, val newName: String) : AttachmentEvent

/** Удалены вложения с локальными идентификаторами [localIds]. */
data class AttachmentDeletedEvent(val localIds: List<UUID>) : AttachmentEvent

/**
 * Шина событий изменения вложений: экраны, показывающие вложение, узнают о его переименовании и
 * удалении в другом месте.
 */
object AttachmentEventManager {

    val eventSubject: Subject<AttachmentEvent> = PublishSubject.create<AttachmentEvent>().toSerialized()
}
