/*
 * Gives Kotlin access to a native auth router: instance() returns an InterfaceAuthRouter, and its
 * CppProxy forwards moveToLoginScreen, clientChanging and acceptClientChange to private external
 * functions together with nativeRef. The two event getters return whatever event object native
 * code produces, and acceptClientChange returns nothing.
 */
package ru.gardetra.sbis.desktop.iauth_service.generated

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

abstract class InterfaceAuthRouter {
    abstract fun moveToLoginScreen(): MoveToLoginScreenEvent   

    abstract fun clientChanging(): ClientChangingEvent   

    abstract fun acceptClientChange() 

    class CppProxy(private var nativeRef: Long) : InterfaceAuthRouter() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun finalize() {
            destroy()
        }

        fun destroy() {
            // As in the other proxies, getAndSet(true) lets only the first destroy() or finalize()
            // call reach nativeDestroy; a later method call fails the assertion when assertions
            // are enabled.
            val destroyedOld: Boolean = destroyed.getAndSet(true)
            if (!destroyedOld) {
                nativeDestroy(nativeRef)
            }
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun moveToLoginScreen(): MoveToLoginScreenEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "moveToLoginScreen" + nativeRef.toString() }
            return native_moveToLoginScreen(nativeRef)
        }

        private external fun native_moveToLoginScreen(_nativeRef: Long): MoveToLoginScreenEvent

        override fun clientChanging(): ClientChangingEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "clientChanging" + nativeRef.toString() }
            return native_clientChanging(nativeRef)
        }

        private external fun native_clientChanging(_nativeRef: Long): ClientChangingEvent

        override fun acceptClientChange() {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "acceptClientChange" + nativeRef.toString() }
            native_acceptClientChange(nativeRef)
        }

        private external fun native_acceptClientChange(_nativeRef: Long)
    }

    companion object {

        /**
         * Static native factory that returns the abstract type, so callers need no handle of their
         * own.
         */
        @JvmStatic
        external fun instance(): InterfaceAuthRouter
    }
}
