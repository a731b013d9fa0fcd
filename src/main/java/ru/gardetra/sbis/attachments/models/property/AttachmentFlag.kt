package ru.gardetra.sbis.attachments.models.property

/** Признак вложения, показываемый на его карточке. */
enum class AttachmentFlag {
    ACCESS_DENIED,
    MALWARE,
    ENCRYPTED,
    SIGNED_BY_OTHERS,
    SIGNED_BY_ME,
    SIGNED_PREVIOUS_REDACTION,
    DELETED
}
