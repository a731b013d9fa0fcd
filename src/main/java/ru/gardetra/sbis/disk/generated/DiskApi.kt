/*
 * Declares the disk operations on documents identified by a UUID (favorites and recent folders,
 * deletion, recovery, reading one file's info, filtered listing and refresh), with CppProxy as the
 * implementation that forwards each call to native code. A caller gets a DiskApi from the
 * companion's external inst() and then calls the abstract methods. Each CppProxy override passes
 * its stored nativeRef plus the arguments to a matching private external function and returns that
 * result unchanged. The proxy's only state is nativeRef and a destroyed flag: destroy, called
 * explicitly or from finalize, releases the native object once, and methods are not meant to be
 * called after that.
 */
package ru.gardetra.sbis.disk.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.attachments.generated.AttachmentException

abstract class DiskApi {
    /**
     * Добавить документы в папку избранное
     */
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun addToFavorites(attachId: UUID)
    /**
     * Добавить документы в папку недавних
     */
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun addToRecent(attachId: UUID)
    /**
     * Returns a DataRefreshedEvent from the native side; unlike list and refresh it takes no
     * filter, and unlike the other methods it takes no id.
     */
    abstract fun dataRefreshed(): DataRefreshedEvent
    /**
     * Удалить документы из папки избранное
     */
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun deleteFromFavorites(attachId: UUID)
    /**
     * Убрать документы из папки недавних
     */
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun deleteFromRecent(attachId: UUID)
    /**
     * Удалить файл
     *
     * @param attachId id документа
     */
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun deletePermanently(attachId: UUID)
    /**
     * Получить список файлов с учетом фильтра
     *
     * @param f контекст фильтрации
     * @return список отфильтрованных файлов
     */
    abstract fun list(f: DiskFilesFilter): ListResultOfDiskViewModelMapOfStringString
    /**
     * Получить информацию о файле по attachId.
     *
     * @param resync перечитать данные заново
     * @param attachId id документа
     */
    abstract fun read(attachId: UUID, resync: Boolean = false): DiskFileInfoExt?
    /**
     * Восстановить файл
     */
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun recover(attachId: UUID)
    /**
     * Обновить список файлов с учетом фильтра
     *
     * @param f контекст фильтрации
     * @return обновленный список отфильтрованных файлов
     */
    abstract fun refresh(f: DiskFilesFilter): ListResultOfDiskViewModelMapOfStringString

    /**
     * Holds the address of a native object in nativeRef and forwards each DiskApi call to it. Each
     * override first asserts the proxy is not destroyed, but that check runs only when JVM
     * assertions are enabled. With assertions off, a call after destroy still reaches native code
     * with the old nativeRef.
     */
    class CppProxy(private var nativeRef: Long) : DiskApi() {
        /**
         * Set by destroy; getAndSet there lets exactly one caller see false, so nativeDestroy runs
         * at most once even when an explicit destroy and finalize, or two threads, race.
         */
        private val destroyed = AtomicBoolean(false)
        init {
            if (nativeRef.equals(0)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Releases the native object when the proxy is garbage-collected, in case destroy was
         * never called; if it was, destroy finds the flag already set and does nothing.
         */
        fun finalize() {
            destroy()
        }

        fun destroy() {
            val wasDestroyed = destroyed.getAndSet(true)
            if (!wasDestroyed) nativeDestroy(nativeRef)
        }
        private external fun nativeDestroy(nativeRef: Long)

        override fun addToFavorites(attachId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_addToFavorites(nativeRef, attachId)
        }
        private external fun native_addToFavorites(_nativeRef: Long, attachId: UUID)

        override fun addToRecent(attachId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_addToRecent(nativeRef, attachId)
        }
        private external fun native_addToRecent(_nativeRef: Long, attachId: UUID)

        override fun dataRefreshed(): DataRefreshedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_dataRefreshed(nativeRef)
        }
        private external fun native_dataRefreshed(_nativeRef: Long): DataRefreshedEvent

        override fun deleteFromFavorites(attachId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_deleteFromFavorites(nativeRef, attachId)
        }
        private external fun native_deleteFromFavorites(_nativeRef: Long, attachId: UUID)

        override fun deleteFromRecent(attachId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_deleteFromRecent(nativeRef, attachId)
        }
        private external fun native_deleteFromRecent(_nativeRef: Long, attachId: UUID)

        override fun deletePermanently(attachId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_deletePermanently(nativeRef, attachId)
        }
        private external fun native_deletePermanently(_nativeRef: Long, attachId: UUID)

        override fun list(f: DiskFilesFilter): ListResultOfDiskViewModelMapOfStringString {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_list(nativeRef, f)
        }
        private external fun native_list(_nativeRef: Long, f: DiskFilesFilter): ListResultOfDiskViewModelMapOfStringString

        /**
         * resync has no default here, so the default false declared on DiskApi.read applies;
         * read(id) on a proxy therefore sends resync=false to native_read, and a null result is
         * passed straight back.
         */
        override fun read(attachId: UUID, resync: Boolean): DiskFileInfoExt? {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_read(nativeRef, attachId, resync)
        }
        private external fun native_read(_nativeRef: Long, attachId: UUID, resync: Boolean): DiskFileInfoExt?

        override fun recover(attachId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_recover(nativeRef, attachId)
        }
        private external fun native_recover(_nativeRef: Long, attachId: UUID)

        override fun refresh(f: DiskFilesFilter): ListResultOfDiskViewModelMapOfStringString {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_refresh(nativeRef, f)
        }
        private external fun native_refresh(_nativeRef: Long, f: DiskFilesFilter): ListResultOfDiskViewModelMapOfStringString
    }

    companion object {
        /**
         * Native-implemented accessor for the DiskApi to use; its declared type is the abstract
         * class, so callers depend only on the abstract methods.
         */
        @JvmStatic external fun inst(): DiskApi
    }
}
