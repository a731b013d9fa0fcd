// Stand-in for the native core's binding (smart buffer module): the factory of collections of buffer
// files.
package ru.gardetra.sbis.smartbuffer.generated

/** Поставщик коллекций файлов буфера. */
class BufferCollectionProvider private constructor() {

    /** Коллекция файлов буфера по фильтру [filter] со страницами [pagination]. */
    fun get(filter: BufferFilter, pagination: PaginationOfBufferAnchor): CollectionOfFileInfoViewModel =
        CollectionOfFileInfoViewModel({ BufferController.files(filter) }, pagination.pageSize)

    companion object {

        private val instance = BufferCollectionProvider()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): BufferCollectionProvider = instance
    }
}
