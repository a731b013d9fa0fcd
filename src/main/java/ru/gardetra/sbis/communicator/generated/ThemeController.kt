/*
 * Declares the theme controller API and binds it to native code. The companion's external
 * instance() returns a ThemeController built on the native side. CppProxy stores a nonzero native
 * handle and forwards each call to a private external function, passing that handle first. The
 * handle is released once through destroy(), which finalize() also calls. A shared AtomicBoolean
 * records the release, and every forwarding method asserts it is still false; Kotlin runs that
 * check only when JVM assertions are enabled.
 */
package ru.gardetra.sbis.communicator.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.CXX.SbisException

abstract class ThemeController {

    abstract fun cancelAll()

    abstract fun dataRefreshed(): DataRefreshedThemeControllerEvent

    abstract fun getUrlByUuid(themeUuid: UUID): String

    abstract fun isInDebugMode(): Boolean

    @Throws(SbisException::class)
    abstract fun list(f: ThemeFilter): ListResultOfConversationViewDataMapOfStringString

    abstract fun onThemeAfterOpened(themeId: UUID, filter: MessageFilter?, isChat: Boolean)

    abstract fun onThemeBeforeOpened(themeId: UUID)

    abstract fun onThemeClosed(themeId: UUID)

    abstract fun onThemeTabAfterOpen()

    abstract fun onThemeTabBeforeOpen()

    @Throws(SbisException::class)
    abstract fun refresh(f: ThemeFilter): ListResultOfConversationViewDataMapOfStringString

    /**
     * Both notification-type setters accept null and pass it to native code unchanged. What null
     * or an empty set means is decided on the native side.
     */
    abstract fun setExcludeNotificationsType(types: HashSet<Int>?)

    abstract fun setIncludeNotificationsType(types: HashSet<Int>?)

    abstract fun turnOnDebugMode()

    abstract fun typingNotificator(): TypingNotificatorEvent

    class CppProxy(nativeRef: Long) : ThemeController() {

        /**
         * A zero handle is rejected before the object exists, so every method below always
         * receives a nonzero handle. For example, CppProxy(0L) throws RuntimeException and no
         * native call is made.
         */
        private val nativeRef: Long =
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero") else nativeRef

        /**
         * All methods read this flag, and destroy() flips it. It is atomic so that concurrent
         * destroy() calls cannot both see false.
         */
        private val destroyed = AtomicBoolean(false)

        override fun cancelAll() {
            // The same guard opens every forwarding method. With assertions disabled, a call after
            // destroy() still passes the released handle to native code.
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_cancelAll(nativeRef)
        }

        override fun dataRefreshed(): DataRefreshedThemeControllerEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_dataRefreshed(nativeRef)
        }

        override fun getUrlByUuid(themeUuid: UUID): String {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getUrlByUuid(nativeRef, themeUuid)
        }

        override fun isInDebugMode(): Boolean {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_isInDebugMode(nativeRef)
        }

        override fun list(f: ThemeFilter): ListResultOfConversationViewDataMapOfStringString {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_list(nativeRef, f)
        }

        override fun onThemeAfterOpened(themeId: UUID, filter: MessageFilter?, isChat: Boolean) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_onThemeAfterOpened(nativeRef, themeId, filter, isChat)
        }

        override fun onThemeBeforeOpened(themeId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_onThemeBeforeOpened(nativeRef, themeId)
        }

        override fun onThemeClosed(themeId: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_onThemeClosed(nativeRef, themeId)
        }

        override fun onThemeTabAfterOpen() {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_onThemeTabAfterOpen(nativeRef)
        }

        override fun onThemeTabBeforeOpen() {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_onThemeTabBeforeOpen(nativeRef)
        }

        override fun refresh(f: ThemeFilter): ListResultOfConversationViewDataMapOfStringString {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_refresh(nativeRef, f)
        }

        override fun setExcludeNotificationsType(types: HashSet<Int>?) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setExcludeNotificationsType(nativeRef, types)
        }

        override fun setIncludeNotificationsType(types: HashSet<Int>?) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setIncludeNotificationsType(nativeRef, types)
        }

        override fun turnOnDebugMode() {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_turnOnDebugMode(nativeRef)
        }

        override fun typingNotificator(): TypingNotificatorEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_typingNotificator(nativeRef)
        }

        /**
         * getAndSet(true) returns the previous value. The first call sees false and frees the
         * native object, and any later call sees true and skips nativeDestroy, so the handle is
         * freed at most once.
         */
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        /**
         * Lets garbage collection release the native object when destroy() was never called. If
         * destroy() already ran, the flag makes this a no-op.
         */
        fun finalize() {
            destroy()
        }

        /**
         * Each external declaration is resolved through JNI against a loaded native library. All
         * of them take the stored handle as their first argument.
         */
        private external fun native_cancelAll(_nativeRef: Long)

        private external fun native_dataRefreshed(_nativeRef: Long): DataRefreshedThemeControllerEvent

        private external fun native_getUrlByUuid(_nativeRef: Long, themeUuid: UUID): String

        private external fun native_isInDebugMode(_nativeRef: Long): Boolean

        private external fun native_list(_nativeRef: Long, f: ThemeFilter): ListResultOfConversationViewDataMapOfStringString

        private external fun native_onThemeAfterOpened(_nativeRef: Long, themeId: UUID, filter: MessageFilter?, isChat: Boolean)

        private external fun native_onThemeBeforeOpened(_nativeRef: Long, themeId: UUID)

        private external fun native_onThemeClosed(_nativeRef: Long, themeId: UUID)

        private external fun native_onThemeTabAfterOpen(_nativeRef: Long)

        private external fun native_onThemeTabBeforeOpen(_nativeRef: Long)

        private external fun native_refresh(_nativeRef: Long, f: ThemeFilter): ListResultOfConversationViewDataMapOfStringString

        private external fun native_setExcludeNotificationsType(_nativeRef: Long, types: HashSet<Int>?)

        private external fun native_setIncludeNotificationsType(_nativeRef: Long, types: HashSet<Int>?)

        private external fun native_turnOnDebugMode(_nativeRef: Long)

        private external fun native_typingNotificator(_nativeRef: Long): TypingNotificatorEvent

        private external fun nativeDestroy(nativeRef: Long)

    }

    companion object {

        @JvmStatic
        external fun instance(): ThemeController

    }

}
