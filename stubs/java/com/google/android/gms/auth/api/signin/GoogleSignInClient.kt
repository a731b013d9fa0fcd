// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a stand-in here, see
// GoogleSignInOptions): Play services are not available, so the sign-in intent is the "no
// implementation" one.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task

/** Клиент входа через Google. */
class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {

    /** Экран входа: без Play services — интент с действием NO_IMPL. */
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.NO_IMPL")

    /** Выйти: входа нет, выход сразу завершён. */
    fun signOut(): Task<Void> = object : Task<Void>() {
        override fun <X : Throwable> getResult(exceptionType: Class<X>): Void? = null
    }
}
