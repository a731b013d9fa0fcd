package ru.gardetra.sbis.attachments.decl.mapper

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика мапперов моделей вложений.
 */
interface AttachmentModelMapperFactory : Feature
