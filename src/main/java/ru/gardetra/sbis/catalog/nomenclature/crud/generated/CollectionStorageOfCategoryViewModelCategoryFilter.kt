/*
 * Adapts a native storage object to CollectionStorageProtocol for CategoryViewModel hierarchy
 * collections filtered by CategoryFilter. Control passes from each protocol method in CppProxy to
 * a private JNI external that receives the stored handle, and the native side produces every
 * returned collection. One AtomicBoolean is shared by destroy, finalize and the forwarding
 * methods: the first two set it once, and the rest assert it is unset. Because of this, all other
 * calls must come before destroy.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.service.CollectionStorageProtocol

/**
 * Subclasses can only be declared within the same module because the constructor is internal.
 */
abstract class CollectionStorageOfCategoryViewModelCategoryFilter internal constructor() : CollectionStorageProtocol<HierarchyCollectionOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid, CategoryFilter> {
    class CppProxy(private var nativeRef: Long) : CollectionStorageOfCategoryViewModelCategoryFilter() {
        /**
         * Flips from false to true once, either on destroy or on finalization. Each forwarding
         * method checks it before touching the handle.
         */
        private var destroyed: AtomicBoolean = AtomicBoolean(false)
        init {
            if (java.lang.Long.valueOf(this.nativeRef).equals(0)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Lets the garbage collector release the native object when destroy was never called.
         * Finalization timing is up to the JVM and may never happen.
         */
        fun finalize() {
            this.destroy()
        }

        fun destroy() {
            // Only the caller that sees the old value false proceeds, so repeated or concurrent
            // destroy calls free the handle once. For example, two threads calling destroy lead to
            // one nativeDestroy.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }
        /**
         * Receives the same handle as the forwarding externals and is reached only through the
         * one-time check in destroy.
         */
        private external fun nativeDestroy(nativeRef: Long)

        override fun move(path: PathModelOfCategoryViewModelMapOfStringString): HierarchyCollectionOfCategoryViewModel{
            // When JVM assertions are on, this throws AssertionError for a destroyed proxy before
            // any native call. Every forwarding method below repeats the same check.
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_move(this.nativeRef, path)
        }

        private external fun native_move(_nativeRef: Long, path: PathModelOfCategoryViewModelMapOfStringString): HierarchyCollectionOfCategoryViewModel

        override fun changeFilter(filter: CategoryFilter): HierarchyCollectionOfCategoryViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_changeFilter(this.nativeRef, filter)
        }

        private external fun native_changeFilter(_nativeRef: Long, filter: CategoryFilter): HierarchyCollectionOfCategoryViewModel

        override fun prev(): HierarchyCollectionOfCategoryViewModel {
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_prev(this.nativeRef)
        }

        /**
         * This external and the one after it share the name native_prev, so JNI resolves each by a
         * name that carries its parameter signature. Editing either parameter list means the
         * native library must export a different symbol.
         */
        private external fun native_prev(_nativeRef: Long): HierarchyCollectionOfCategoryViewModel

        override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_prev(this.nativeRef, folder)
        }

        private external fun native_prev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel

        /**
         * Passes a required view and a nullable folder through to the native side unchanged.
         */
        override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_next(this.nativeRef, view, folder)
        }

        private external fun native_next(_nativeRef: Long, view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel

        override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_createPrev(this.nativeRef, folder)
        }

        private external fun native_createPrev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel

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

        override fun get(): HierarchyCollectionOfCategoryViewModel{
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            return native_get(this.nativeRef)
        }

        private external fun native_get(_nativeRef: Long): HierarchyCollectionOfCategoryViewModel

        /**
         * Calls the native dispose without setting destroyed, so the proxy stays callable as far
         * as the asserts are concerned. destroy is still required to free the handle.
         */
        override fun dispose() {
            assert(!this.destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(this.nativeRef)
        }

        private external fun native_dispose(_nativeRef: Long)
    }
}
