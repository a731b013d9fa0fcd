/*
 * Wraps a handle to a native collection storage object so Kotlin callers can drive it through the
 * CollectionStorageProtocol methods for warehouse view models. Each override in the nested proxy
 * checks the destroyed flag, passes the stored handle and its arguments to a matching external
 * function, and returns the native result. The handle is released by destroy, whether called
 * directly or from finalize, and the atomic flag makes that release happen once.
 */
package ru.gardetra.sbis.catalog.warehouse.crud.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.service.CollectionStorageProtocol

/**
 *  CollectionStorageProtocol<HierarchyCollectionOf<WarehouseViewModel>, PathModelOf<WarehouseViewModelMap<String,String>>, TupleOfUuid, WarehouseFilter>
 */
abstract class CollectionStorageOfWarehouseViewModelWarehouseFilter : CollectionStorageProtocol<HierarchyCollectionOfWarehouseViewModel, PathModelOfWarehouseViewModelMapOfStringString, TupleOfUuid, WarehouseFilter> {

    /**
     * The handle is fixed at construction, so every forwarded call targets the same native object.
     */
    class CppProxy(
        private val nativeRef: Long
    ) : CollectionStorageOfWarehouseViewModelWarehouseFilter() {

        /**
         * It stays false until destroy sets it, and every forwarding method asserts that it is
         * still false. The asserts run only when JVM assertions are enabled.
         */
        private val destroyed = AtomicBoolean()

        init {
            // A zero handle is rejected, so CppProxy(0L) throws RuntimeException and no proxy ever
            // forwards a zero reference.
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }
 
        // native methods

        private external fun nativeDestroy(nativeRef: Long)
 
        // override methods 

        override fun get(): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get()) 
            return native_get(nativeRef)
        }
        
        override fun prev(): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get()) 
            return native_prev(nativeRef)
        }
        
        // non abstract methods 

        fun destroy() {
            // getAndSet returns the old value, so only the first caller sees false and runs
            // nativeDestroy. A later explicit call or the call from finalize does nothing.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        /**
         * Forwards to native dispose without setting the destroyed flag, so destroy or finalize
         * still calls nativeDestroy afterwards.
         */
        override fun dispose() {
            assert(!destroyed.get()) 
            native_dispose(nativeRef)
        }

        private external fun native_get(_nativeRef: Long): HierarchyCollectionOfWarehouseViewModel
        private external fun native_prev(_nativeRef: Long): HierarchyCollectionOfWarehouseViewModel
        private external fun native_dispose(_nativeRef: Long)

        override fun changeFilter(filter: ru.gardetra.sbis.catalog.warehouse.crud.generated.WarehouseFilter): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get())
            return native_changeFilter(nativeRef, filter)
        }
 
        override fun move(path: PathModelOfWarehouseViewModelMapOfStringString): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get())
            return native_move(nativeRef, path)
        }
 
        override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get())
            return native_next(nativeRef, view, folder)
        }
 
        /**
         * This overload takes a nullable folder, while prev() takes no arguments. Each goes to its
         * own native_prev overload.
         */
        override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get())
            return native_prev(nativeRef, folder)
        }
 
        override fun commitPrev() {
            assert(!destroyed.get())
            native_commitPrev(nativeRef)
        }
 
        override fun rollbackPrev() {
            assert(!destroyed.get())
            native_rollbackPrev(nativeRef)
        }
 
        override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfWarehouseViewModel {
            assert(!destroyed.get())
            return native_createPrev(nativeRef, folder)
        }

        private external fun native_changeFilter(_nativeRef: Long, filter: ru.gardetra.sbis.catalog.warehouse.crud.generated.WarehouseFilter): HierarchyCollectionOfWarehouseViewModel
        private external fun native_move(_nativeRef: Long, path: PathModelOfWarehouseViewModelMapOfStringString): HierarchyCollectionOfWarehouseViewModel
        private external fun native_next(_nativeRef: Long, view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfWarehouseViewModel
        private external fun native_prev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfWarehouseViewModel
        private external fun native_commitPrev(_nativeRef: Long)
        private external fun native_rollbackPrev(_nativeRef: Long)
        private external fun native_createPrev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfWarehouseViewModel
 
        /**
         * Runs when the garbage collector reclaims the proxy, so the native object is freed even
         * if destroy was never called.
         */
        fun finalize() {
            destroy()
        }
    }
}
