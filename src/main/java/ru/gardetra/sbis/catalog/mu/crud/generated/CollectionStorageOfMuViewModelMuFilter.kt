/*
 * Wraps a native storage object, reached through a Long handle, as a CollectionStorageProtocol
 * over MuViewModel hierarchy collections filtered by MuFilter. CppProxy keeps the handle and
 * forwards each protocol call to a matching JNI external function, passing the handle first and
 * returning whatever the native side builds. An AtomicBoolean records whether the handle has been
 * released. destroy or finalize sets it once, and every forwarding method asserts it is still
 * unset, so all calls belong before destroy.
 */
package ru.gardetra.sbis.catalog.mu.crud.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.service.CollectionStorageProtocol

/**
 * The internal constructor limits subclassing to code in the same module.
 */
abstract class CollectionStorageOfMuViewModelMuFilter internal constructor() : CollectionStorageProtocol<HierarchyCollectionOfMuViewModel, PathModelOfMuViewModelMapOfStringString, TupleOfUuid, MuFilter> {
    class CppProxy(private var nativeRef: Long) : CollectionStorageOfMuViewModelMuFilter() {
        /**
         * Set once by destroy and read by every forwarding method. It is atomic so an explicit
         * destroy and finalize on the finalizer thread cannot both reach nativeDestroy.
         */
        private var destroyed: AtomicBoolean = AtomicBoolean(false)
        init {
            if (java.lang.Long.valueOf(this.nativeRef).equals(0)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Runs when the garbage collector finalizes the proxy, so a proxy dropped without destroy
         * still releases its native object. The JVM gives no promise about when, or whether, this
         * happens.
         */
        fun finalize() {
            this.destroy()
        }

        fun destroy() {
            // getAndSet returns the old value, so only the first of any number of calls sees false
            // and frees the handle. For example, destroy followed later by finalize calls
            // nativeDestroy exactly once.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }
        private external fun nativeDestroy(nativeRef: Long)

        override fun move(path: PathModelOfMuViewModelMapOfStringString): HierarchyCollectionOfMuViewModel{
            // This is the guard each forwarding method repeats. Kotlin's assert throws
            // AssertionError here only when JVM assertions are enabled.
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_move(this.nativeRef, path)
        }

        private external fun native_move(_nativeRef: Long, path: PathModelOfMuViewModelMapOfStringString): HierarchyCollectionOfMuViewModel

        override fun changeFilter(filter: MuFilter): HierarchyCollectionOfMuViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_changeFilter(this.nativeRef, filter)
        }

        private external fun native_changeFilter(_nativeRef: Long, filter: MuFilter): HierarchyCollectionOfMuViewModel

        override fun prev(): HierarchyCollectionOfMuViewModel {
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_prev(this.nativeRef)
        }

        /**
         * native_prev is overloaded, so JNI binds these two externals by names that include the
         * argument signature. Changing either parameter list changes the symbol the native library
         * must export.
         */
        private external fun native_prev(_nativeRef: Long): HierarchyCollectionOfMuViewModel

        override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_prev(this.nativeRef, folder)
        }

        private external fun native_prev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel

        /**
         * view is required while folder may be null, and both are passed through unchanged.
         */
        override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_next(this.nativeRef, view, folder)
        }

        private external fun native_next(_nativeRef: Long, view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel

        override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_createPrev(this.nativeRef, folder)
        }

        private external fun native_createPrev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel

        override fun commitPrev() {
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            native_commitPrev(this.nativeRef)
        }

        private external fun native_commitPrev(_nativeRef: Long)

        override fun rollbackPrev() {
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            native_rollbackPrev(this.nativeRef)
        }

        private external fun native_rollbackPrev(_nativeRef: Long)

        override fun get(): HierarchyCollectionOfMuViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_get(this.nativeRef)
        }

        private external fun native_get(_nativeRef: Long): HierarchyCollectionOfMuViewModel

        /**
         * Forwards to the native dispose but leaves destroyed unset, so the proxy still passes the
         * asserts and destroy is still needed to release the handle.
         */
        override fun dispose() {
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(this.nativeRef)
        }

        private external fun native_dispose(_nativeRef: Long)
    }
}
