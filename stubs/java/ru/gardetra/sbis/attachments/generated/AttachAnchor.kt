// Stand-in for the native core's binding (attachments module): the anchor of a page at one attachment.
package ru.gardetra.sbis.attachments.generated

/** Вложение с локальным ИД [localId]. */
data class AttachAnchor(val localId: Long)
