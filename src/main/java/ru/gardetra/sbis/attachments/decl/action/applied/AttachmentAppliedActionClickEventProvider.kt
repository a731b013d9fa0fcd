package ru.gardetra.sbis.attachments.decl.action.applied

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер событий нажатия на прикладные действия вложений.
 */
interface AttachmentAppliedActionClickEventProvider : Feature
