/*
 * Builds the list entities for four Disk sections. Each one is a CloudObject made from the root
 * catalog id that AttachmentsUtils derives from the section's registry id, the registry id itself,
 * the Disk file business-logic object and a localized title.
 */
package ru.gardetra.sbis.disk.diskmain.entity

import javax.inject.Inject
import androidx.annotation.StringRes
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.attachments.generated.AttachmentsUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.disk.R

/**
 * Объекты списков разделов Диска: облачные реестры файлов Диска с корневым каталогом реестра и
 * названием раздела.
 */
internal class DiskAttachmentListEntityFactoryImpl @Inject constructor(
    private val resourceProvider: ResourceProvider
) : DiskAttachmentListEntityFactory {

    override fun createMyDiskEntity() = createEntity(MY_DOCS_REGISTRY_ID, R.string.docview_my_disk_full)

    override fun createCompanyDiskEntity() =
        createEntity(COMMON_DOCS_REGISTRY_ID, R.string.docview_common_corporate_disk_full)

    override fun createFavoritesDiskEntity() = createEntity(FAVORITES_REGISTRY_ID, R.string.docview_favorites)

    override fun createRecentDiskEntity() = createEntity(RECENT_REGISTRY_ID, R.string.docview_recent)

    /**
     * Every call makes a new entity and reads the title through resourceProvider again, so nothing
     * is cached between calls.
     */
    private fun createEntity(registryId: String, @StringRes titleRes: Int): DefAttachmentListEntity =
        DefAttachmentListEntity.CloudObject(
            AttachmentsUtils.getRootCatalogId(registryId),
            registryId,
            DISK_FILE_BL_OBJECT,
            resourceProvider.getString(titleRes)
        )

    private companion object {
        // The registry ids also feed getRootCatalogId. Changing one changes both the registry and
        // the root catalog of that section.
        const val MY_DOCS_REGISTRY_ID = "mydocs"
        const val COMMON_DOCS_REGISTRY_ID = "commondocs"
        const val FAVORITES_REGISTRY_ID = "favorites"
        const val RECENT_REGISTRY_ID = "recent"

        /** Объект бизнес-логики файлов Диска. */
        const val DISK_FILE_BL_OBJECT = "FileSD"
    }
}
