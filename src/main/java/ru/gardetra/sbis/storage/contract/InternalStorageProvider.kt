package ru.gardetra.sbis.storage.contract

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.storage.internal.SbisInternalStorage

/**
 * Провайдер внутреннего хранилища.
 */
interface InternalStorageProvider : Feature {

    /** Внутреннее хранилище файлов приложения. */
    val sbisInternalStorage: SbisInternalStorage
}
