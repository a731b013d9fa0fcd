// Stand-in for the native core's binding (disk module): the factory of collections of the disk list.
package ru.gardetra.sbis.disk.generated

/** Поставщик коллекций элементов диска. */
class DiskFilesCollectionProvider private constructor() {

    /** Коллекция по фильтру [filter]; записи локальные, [pagination] не ограничивает страницу. */
    fun get(filter: DiskFilesFilter, pagination: PaginationOfAnchorVariant): CollectionOfDiskViewModel =
        DiskFilesCollection(filter)

    companion object {

        private val instance = DiskFilesCollectionProvider()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): DiskFilesCollectionProvider = instance
    }
}
