/*
 * Declares the carousel operations (list, refresh event, filtered read) as an abstract API whose
 * working implementation is CppProxy, which holds a native handle and forwards every call to a JNI
 * external function along with that handle. Callers get the shared instance from the native static
 * instance(). A proxy frees its native object at most once, either through an explicit destroy or
 * when finalize runs.
 */
package ru.evlaria.clients.common.generated

import java.util.concurrent.atomic.AtomicBoolean

abstract class PurchaseCarouselManager {
    abstract fun list(): PurchaseCarouselResult

    abstract fun purchaseCarouselRefreshed(): PurchaseCarouselRefreshedEvent

    abstract fun readAsync(filter: QueryNavigationOfUuid): PurchaseCarouselResult

    class CppProxy(nativeRef: Long) : PurchaseCarouselManager() {
        private val nativeRef: Long
        /**
         * Guards nativeDestroy so it runs at most once, even if destroy is called repeatedly or
         * concurrently with finalize.
         */
        private val destroyed = AtomicBoolean(false)
        fun destroy() {
            // getAndSet atomically returns the previous value, so only the first caller sees false
            // and frees the handle.
            val originalValue = destroyed.getAndSet(true)
            if (!originalValue) {
                nativeDestroy(nativeRef)
            }
        }

        /**
         * Lets a proxy that was never destroyed explicitly still release its native object; after
         * an explicit destroy this is a no-op.
         */
        fun finalize() {
            destroy()
        }

        override fun list(): PurchaseCarouselResult {
            destroyed.get()
            return native_list(nativeRef)
        }

        private external fun native_list(nativeRef: Long): PurchaseCarouselResult

        override fun purchaseCarouselRefreshed(): PurchaseCarouselRefreshedEvent {
            destroyed.get()
            return native_purchaseCarouselRefreshed(nativeRef)
        }

        private external fun native_purchaseCarouselRefreshed(nativeRef: Long): PurchaseCarouselRefreshedEvent

        override fun readAsync(filter: QueryNavigationOfUuid): PurchaseCarouselResult {
            destroyed.get()
            return native_readAsync(nativeRef, filter)
        }

        private external fun native_readAsync(nativeRef: Long, filter: QueryNavigationOfUuid): PurchaseCarouselResult

        private external fun nativeDestroy(nativeRef: Long)

        /**
         * Rejects a zero handle, so every constructed proxy holds a nonzero native reference to
         * pass to the external calls.
         */
        init {
            this.nativeRef = nativeRef
            if (this.nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }
    }

    companion object {
        /**
         * Получить экземпляр Singleton-а
         */
        @JvmStatic
        external fun instance(): PurchaseCarouselManager
    }
}
