package ru.gardetra.sbis.storage.internal

import java.io.File

/**
 * Внутреннее хранилище файлов приложения.
 */
interface SbisInternalStorage {

    /** Папка временных файлов. */
    fun cacheDir(): File
}
