// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a stand-in here, see
// GoogleSignInOptions): a signed-in Google account.
package com.google.android.gms.auth.api.signin

import android.accounts.Account

/** Учётная запись Google. */
class GoogleSignInAccount(val account: Account?)
