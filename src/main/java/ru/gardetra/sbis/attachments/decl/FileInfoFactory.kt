package ru.gardetra.sbis.attachments.decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика сведений о файлах вложений.
 */
interface FileInfoFactory : Feature
