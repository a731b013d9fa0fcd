package ru.gardetra.sbis.attachments.ui

import timber.log.Timber

/**
 * Отладочный лог работы списков вложений на CRUD3.
 */
fun logAttachmentsCRUD3(message: String) = Timber.tag("CRUD3 ATTACHMENTS").d(message)
