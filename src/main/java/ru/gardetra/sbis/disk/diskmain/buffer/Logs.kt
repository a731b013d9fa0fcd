package ru.gardetra.sbis.disk.diskmain.buffer

import timber.log.Timber

/** Отладочный лог списка буфера на CRUD3. */
internal fun logBufferCRUD3(message: String) = Timber.tag("CRUD3 BUFFER").d(message)
