package ru.gardetra.sbis.storage.contract

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер внутреннего хранилища.
 */
interface InternalStorageProvider : Feature
