// Stand-in for the Yandex LoginSDK (com.yandex.android:authsdk; Maven Central serves only 2.1.0,
// which has no YandexAuthOptions.Builder): sign-in through Yandex is not available here, so no
// token is ever returned.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent

/** Вход через Яндекс. */
class YandexAuthSdk(private val context: Context, private val options: YandexAuthOptions) {

    /** Экран входа Яндекса; [scopes] — запрашиваемые права, null — права приложения. */
    fun createLoginIntent(context: Context, scopes: Set<String>?): Intent = Intent(ACTION_LOGIN)

    /** Токен из результата экрана входа: вход недоступен, null. */
    fun extractToken(resultCode: Int, data: Intent?): YandexAuthToken? = null

    private companion object {
        const val ACTION_LOGIN = "com.yandex.auth.action.YA_SDK_LOGIN"
    }
}
