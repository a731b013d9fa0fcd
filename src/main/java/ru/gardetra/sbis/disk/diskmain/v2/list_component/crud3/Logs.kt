package ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3

import timber.log.Timber

/** Логгер для отладки работы CRUD3 Диска. */
internal fun logDiskCrud3(message: String) = Timber.tag("CRUD3 DISK").d(message)
