// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth; it needs the Play services
// base/basement/tasks/fido AARs and fragment 1.5.7, so sign-in is a stand-in here): the options of a
// sign-in.
package com.google.android.gms.auth.api.signin

/** Настройки входа через Google. */
class GoogleSignInOptions private constructor(val scopes: Set<String>) {

    /** Построитель настроек на основе [options]. */
    class Builder(options: GoogleSignInOptions) {

        private val scopes = options.scopes.toMutableSet()

        fun requestProfile() = apply { scopes += "profile" }

        fun requestEmail() = apply { scopes += "email" }

        fun build() = GoogleSignInOptions(scopes.toSet())
    }

    companion object {
        /** Вход по идентификатору пользователя. */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(setOf("openid"))
    }
}
