package ru.gardetra.sbis.attachments.decl.mapper

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика мапперов моделей вложений.
 */
interface AttachmentModelMapperFactory : Feature {

    /** Новый маппер сведений ядра о файле в модель вложения. */
    fun createNewAttachmentModelFromVMMapper(): NewAttachmentModelFromVMMapper
}
