package ru.gardetra.sbis.attachments.decl.v2

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика объектов списков вложений разделов Диска.
 */
interface DiskAttachmentListEntityFactory : Feature {

    /** Раздел "Мои файлы". */
    fun createMyDiskEntity(): DefAttachmentListEntity

    /** Раздел "Документы компании". */
    fun createCompanyDiskEntity(): DefAttachmentListEntity

    /** Раздел "Избранное". */
    fun createFavoritesDiskEntity(): DefAttachmentListEntity

    /** Раздел "Недавние". */
    fun createRecentDiskEntity(): DefAttachmentListEntity
}
