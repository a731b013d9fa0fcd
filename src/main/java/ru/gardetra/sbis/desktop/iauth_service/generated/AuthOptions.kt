/*
 * Exposes authentication settings to Kotlin through the abstract AuthOptions and routes every call
 * to a native object via CppProxy. A caller gets an instance from the static native instance() and
 * uses only the abstract methods. Each CppProxy override checks the destroyed flag, passes
 * nativeRef and its arguments to a matching private external function, and returns that result as
 * is. The proxy owns the handle: destroy(), called directly or from finalize(), releases it
 * through nativeDestroy at most once, and no method may be called after that.
 */
package ru.gardetra.sbis.desktop.iauth_service.generated

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.lang.generated.LanguageDescription

abstract class AuthOptions {
    abstract fun getAllAuthFlags(): HashMap<String, Boolean>   

    abstract fun getApplicationId(): String   

    @Throws(SbisException::class)
    abstract fun getAppsInfo(systemNames: HashSet<String>): ArrayList<AppInfo>   

    @Throws(SbisException::class)
    abstract fun getEsiaUrl(): String   

    abstract fun getEsiaLinkUrl(): String   

    @Throws(SbisException::class)
    abstract fun getSsoProviders(): ArrayList<SsoProviderInfo>   

    abstract fun refreshSsoProvider() 

    abstract fun findSsoProviders(name: String): ArrayList<SsoProviderInfo>   

    /**
     * Looks up a single flag by name, whereas getAllAuthFlags returns the whole name-to-value map
     * from one native call.
     */
    abstract fun authFlag(flag: String): Boolean   

    abstract fun refreshAuthFlag() 

    @Throws(SbisException::class)
    abstract fun supportedLanguages(app: String): ArrayList<LanguageDescription>   

    /**
     * Nullable: a null from native code arrives as a null Long, so callers must handle the absent
     * case.
     */
    abstract fun restrictionClient(): Long?   

    @Deprecated(message="Deprecated, switch to iauth_service::AuthContext")   
    abstract fun setAuthData(sid: String = "", domain: String = "") 

    abstract fun authFlagUpdate(): AuthFlagUpdateEvent   

    /**
     * Each proxy wraps one native object; nativeRef is the handle sent as the first argument of
     * every native call, and destroyed records whether it has been released.
     */
    class CppProxy(private var nativeRef: Long) : AuthOptions() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            // Rejecting a zero handle here means every constructed proxy starts with a non-zero
            // nativeRef.
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Lets garbage collection release a handle the caller never destroyed; it goes through
         * destroy(), so an earlier explicit call is not repeated.
         */
        fun finalize() {
            destroy()
        }

        fun destroy() {
            // getAndSet is atomic, so when destroy() races with finalize() or with another
            // destroy(), only the caller that reads false invokes nativeDestroy.
            val destroyedOld: Boolean = destroyed.getAndSet(true)
            if (!destroyedOld) {
                nativeDestroy(nativeRef)
            }
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun getAllAuthFlags(): HashMap<String, Boolean> {
            // Kotlin's assert checks only when JVM assertions are enabled, and the message lambda
            // runs only on failure; with nativeRef 42 it yields "trying to use a destroyed object
            // getAllAuthFlags42". Every override repeats this guard with its own method name.
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getAllAuthFlags" + nativeRef.toString() }
            return native_getAllAuthFlags(nativeRef)
        }

        private external fun native_getAllAuthFlags(_nativeRef: Long): HashMap<String, Boolean>

        override fun getApplicationId(): String {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getApplicationId" + nativeRef.toString() }
            return native_getApplicationId(nativeRef)
        }

        private external fun native_getApplicationId(_nativeRef: Long): String

        /**
         * systemNames is a set, so a name the caller adds twice reaches native code once.
         */
        override fun getAppsInfo(systemNames: HashSet<String>): ArrayList<AppInfo> {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getAppsInfo" + nativeRef.toString() }
            return native_getAppsInfo(nativeRef, systemNames)
        }

        private external fun native_getAppsInfo(_nativeRef: Long, systemNames: HashSet<String>): ArrayList<AppInfo>

        override fun getEsiaUrl(): String {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getEsiaUrl" + nativeRef.toString() }
            return native_getEsiaUrl(nativeRef)
        }

        private external fun native_getEsiaUrl(_nativeRef: Long): String

        override fun getEsiaLinkUrl(): String {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getEsiaLinkUrl" + nativeRef.toString() }
            return native_getEsiaLinkUrl(nativeRef)
        }

        private external fun native_getEsiaLinkUrl(_nativeRef: Long): String

        override fun getSsoProviders(): ArrayList<SsoProviderInfo> {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "getSsoProviders" + nativeRef.toString() }
            return native_getSsoProviders(nativeRef)
        }

        private external fun native_getSsoProviders(_nativeRef: Long): ArrayList<SsoProviderInfo>

        override fun refreshSsoProvider() {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "refreshSsoProvider" + nativeRef.toString() }
            native_refreshSsoProvider(nativeRef)
        }

        private external fun native_refreshSsoProvider(_nativeRef: Long)

        override fun findSsoProviders(name: String): ArrayList<SsoProviderInfo> {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "findSsoProviders" + nativeRef.toString() }
            return native_findSsoProviders(nativeRef, name)
        }

        private external fun native_findSsoProviders(_nativeRef: Long, name: String): ArrayList<SsoProviderInfo>

        override fun authFlag(flag: String): Boolean {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "authFlag" + nativeRef.toString() }
            return native_authFlag(nativeRef, flag)
        }

        private external fun native_authFlag(_nativeRef: Long, flag: String): Boolean

        override fun refreshAuthFlag() {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "refreshAuthFlag" + nativeRef.toString() }
            native_refreshAuthFlag(nativeRef)
        }

        private external fun native_refreshAuthFlag(_nativeRef: Long)

        override fun supportedLanguages(app: String): ArrayList<LanguageDescription> {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "supportedLanguages" + nativeRef.toString() }
            return native_supportedLanguages(nativeRef, app)
        }

        private external fun native_supportedLanguages(_nativeRef: Long, app: String): ArrayList<LanguageDescription>

        override fun restrictionClient(): Long? {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "restrictionClient" + nativeRef.toString() }
            return native_restrictionClient(nativeRef)
        }

        private external fun native_restrictionClient(_nativeRef: Long): Long?

        override fun setAuthData(sid: String, domain: String) {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "setAuthData" + nativeRef.toString() }
            // Both strings default to empty in the abstract declaration, and the override inherits
            // those defaults, so setAuthData() with no arguments sends two empty strings.
            native_setAuthData(nativeRef, sid, domain)
        }

        private external fun native_setAuthData(_nativeRef: Long, sid: String, domain: String)

        override fun authFlagUpdate(): AuthFlagUpdateEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object " + "authFlagUpdate" + nativeRef.toString() }
            return native_authFlagUpdate(nativeRef)
        }

        private external fun native_authFlagUpdate(_nativeRef: Long): AuthFlagUpdateEvent
    }

    companion object {

        @JvmStatic
        external fun instance(): AuthOptions
    }
}
