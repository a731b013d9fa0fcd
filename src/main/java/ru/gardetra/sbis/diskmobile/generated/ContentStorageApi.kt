/*
 * Declares native-backed access to stored file content keyed by UUID: copying a file to a path,
 * looking up cache info for one or several ids, reading bytes, and removing files. The companion's
 * external instance() supplies the object. CppProxy implements each method by passing its
 * nativeRef and the arguments to a private external function and returning the result unchanged.
 * As in DiskApi, destroy releases the native object once, finalize calls destroy, and each call
 * asserts the proxy is not yet destroyed.
 */
package ru.gardetra.sbis.diskmobile.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class ContentStorageApi {
    /**
     * The defaults for filename and isOriginal are declared only here and the CppProxy override
     * inherits them, so createFileCopy(id, path) on a proxy sends an empty filename and true.
     */
    abstract fun createFileCopy(
        id: UUID,
        pathTo: String,
        filename: String = "",
        isOriginal: Boolean = true
    )

    abstract fun getFile(id: UUID): CacheInfo?

    abstract fun getFiles(id: ArrayList<UUID>): HashMap<UUID, CacheInfo>

    /**
     * The byte array comes back whole from native code; nothing here streams it or limits its
     * size.
     */
    abstract fun readFile(id: UUID): ByteArray?

    abstract fun removeFiles(ids: ArrayList<UUID>)

    class CppProxy(private var nativeRef: Long) : ContentStorageApi() {
        private val destroyed = AtomicBoolean(false)
        init {
            if (nativeRef.equals(0)) throw RuntimeException("nativeRef is zero")
        }

        fun finalize() {
            destroy()
        }

        fun destroy() {
            val wasDestroyed = destroyed.getAndSet(true)
            if (!wasDestroyed) nativeDestroy(nativeRef)
        }
        private external fun nativeDestroy(nativeRef: Long)

        override fun createFileCopy(id: UUID, pathTo: String, filename: String, isOriginal: Boolean) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_createFileCopy(nativeRef, id, pathTo, filename, isOriginal)
        }
        private external fun native_createFileCopy(_nativeRef: Long, id: UUID, pathTo: String, filename: String, isOriginal: Boolean)

        override fun getFile(id: UUID): CacheInfo? {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getFile(nativeRef, id)
        }
        private external fun native_getFile(_nativeRef: Long, id: UUID): CacheInfo?

        override fun getFiles(id: ArrayList<UUID>): HashMap<UUID, CacheInfo> {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getFiles(nativeRef, id)
        }
        private external fun native_getFiles(_nativeRef: Long, id: ArrayList<UUID>): HashMap<UUID, CacheInfo>

        override fun readFile(id: UUID): ByteArray? {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_readFile(nativeRef, id)
        }
        private external fun native_readFile(_nativeRef: Long, id: UUID): ByteArray?

        override fun removeFiles(ids: ArrayList<UUID>) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_removeFiles(nativeRef, ids)
        }
        private external fun native_removeFiles(_nativeRef: Long, ids: ArrayList<UUID>)
    }

    companion object {
        @JvmStatic external fun instance(): ContentStorageApi
    }
}
