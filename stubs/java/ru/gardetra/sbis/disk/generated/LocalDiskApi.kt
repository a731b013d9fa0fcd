// Stand-in for the native service behind DiskApi (disk module): the commands change the records of
// DiskFilesRecords. DiskApi.inst() is native; a test shadow of it returns LocalDiskApi.INSTANCE.
package ru.gardetra.sbis.disk.generated

import java.util.UUID

/** Служба диска над локальными записями. */
class LocalDiskApi private constructor() : DiskApi() {

    private val dataRefreshed = DataRefreshedEvent()

    override fun addToFavorites(attachId: UUID) = DiskFilesRecords.setFlag(attachId, "favorite", true)

    override fun addToRecent(attachId: UUID) = DiskFilesRecords.setFlag(attachId, "recent", true)

    override fun dataRefreshed(): DataRefreshedEvent = dataRefreshed

    override fun deleteFromFavorites(attachId: UUID) = DiskFilesRecords.setFlag(attachId, "favorite", false)

    override fun deleteFromRecent(attachId: UUID) = DiskFilesRecords.setFlag(attachId, "recent", false)

    override fun deletePermanently(attachId: UUID) = DiskFilesRecords.remove(attachId)

    override fun list(f: DiskFilesFilter) = ListResultOfDiskViewModelMapOfStringString(ArrayList(DiskFilesRecords.list(f)))

    override fun read(attachId: UUID, resync: Boolean): DiskFileInfoExt? = DiskFilesRecords.read(attachId)

    override fun recover(attachId: UUID) = DiskFilesRecords.setFlag(attachId, "deleted", false)

    override fun refresh(f: DiskFilesFilter) = list(f)

    companion object {
        /** @SelfDocumented */
        @JvmField
        val INSTANCE = LocalDiskApi()
    }
}
