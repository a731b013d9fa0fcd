// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a stand-in here, see
// GoogleSignInOptions): no account is ever signed in.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/** Вход через Google. */
object GoogleSignIn {

    /** Код ошибки «Play services недоступны». */
    private const val API_NOT_CONNECTED = 17

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    /** Учётная запись из результата экрана входа: без Play services — ошибка [ApiException]. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> = object : Task<GoogleSignInAccount>() {
        override fun <X : Throwable> getResult(exceptionType: Class<X>): GoogleSignInAccount? =
            throw ApiException(API_NOT_CONNECTED)
    }
}
