package ru.gardetra.sbis.attachments.decl.viewer

import android.os.Parcelable

import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Параметры вложения, открываемого в просмотрщике: по ним просмотрщик запрашивает вложение.
 */
abstract class AttachmentParams : Parcelable {

    /** Имя объекта бизнес-логики, к которому относится вложение. */
    abstract val blObjectName: String

    /** Идентификаторы вложения. */
    abstract val attachmentId: AttachmentId
}
