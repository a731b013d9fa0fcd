package ru.gardetra.sbis.disk.decl.buffer

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик документов буфера диска для других модулей.
 */
interface BufferDocumentsProvider : Feature
