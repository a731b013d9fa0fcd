// Stand-in for Google auth (com.google.android.gms:play-services-auth-base; the Play services
// sign-in stack is a stand-in here, see GoogleSignInOptions): no token is ever issued.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import java.io.IOException

/** Токены учётных записей Google. */
object GoogleAuthUtil {

    /** Токен учётной записи для прав [scope]: без Play services — [IOException]. */
    @JvmStatic
    @Throws(IOException::class)
    fun getToken(context: Context, account: Account, scope: String): String =
        throw IOException("Сервисы Google недоступны")
}
