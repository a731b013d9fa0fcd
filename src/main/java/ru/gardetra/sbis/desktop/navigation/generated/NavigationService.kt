/*
 * Exposes a native navigation model to Kotlin: instance() supplies a NavigationService, and its
 * CppProxy passes nativeRef and each argument to a private external function and returns the
 * native result. root() returns an ImenuItem, getPage looks a page up by string id, frameBody
 * fetches a string by UUID, and navigationChanged returns an event object.
 */
package ru.gardetra.sbis.desktop.navigation.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

import ru.gardetra.sbis.CXX.SbisException

abstract class NavigationService {
    /**
     * root() is the only method here that declares exceptions; Java callers must handle NavError
     * as well as SbisException, either of which the native call may raise.
     */
    @Throws(NavError::class, SbisException::class)
    abstract fun root(): ImenuItem   

    /**
     * getPage and frameBody have nullable results, so callers must check for null before using a
     * page or frame body.
     */
    abstract fun getPage(pageId: String): PageData?   

    abstract fun frameBody(id: UUID): String?   

    abstract fun navigationChanged(): NavigationChangedEvent   

    class CppProxy(private var nativeRef: Long) : NavigationService() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun finalize() {
            destroy()
        }

        fun destroy() {
            // Atomic getAndSet keeps nativeDestroy to a single call, whichever of destroy() and
            // finalize() comes first.
            val destroyedOld: Boolean = destroyed.getAndSet(true)
            if (!destroyedOld) {
                nativeDestroy(nativeRef)
            }
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun root(): ImenuItem {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "root" + nativeRef.toString() }
            return native_root(nativeRef)
        }

        private external fun native_root(_nativeRef: Long): ImenuItem

        override fun getPage(pageId: String): PageData? {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getPage" + nativeRef.toString() }
            return native_getPage(nativeRef, pageId)
        }

        private external fun native_getPage(_nativeRef: Long, pageId: String): PageData?

        override fun frameBody(id: UUID): String? {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "frameBody" + nativeRef.toString() }
            return native_frameBody(nativeRef, id)
        }

        private external fun native_frameBody(_nativeRef: Long, id: UUID): String?

        override fun navigationChanged(): NavigationChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "navigationChanged" + nativeRef.toString() }
            return native_navigationChanged(nativeRef)
        }

        private external fun native_navigationChanged(_nativeRef: Long): NavigationChangedEvent
    }

    companion object {

        @JvmStatic
        external fun instance(): NavigationService
    }
}
