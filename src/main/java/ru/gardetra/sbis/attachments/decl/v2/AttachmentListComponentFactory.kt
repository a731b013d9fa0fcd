package ru.gardetra.sbis.attachments.decl.v2

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика компонента списка вложений.
 */
interface AttachmentListComponentFactory : Feature
