// Stand-in for VK ID (com.vk.id:vkid, not served by Maven Central): sign-in through VK ID is not
// available here, so every sign-in fails.
package com.vk.id

import android.content.Context

/** Вход через VK ID. */
class VKID(private val context: Context) {

    /** Результат входа. */
    interface AuthCallback {

        fun onSuccess(accessToken: AccessToken)

        fun onFail(fail: VKIDAuthFail)
    }

    /** Войти через VK ID: вход недоступен. */
    suspend fun authorize(callback: AuthCallback) {
        callback.onFail(VKIDAuthFail.FailedOAuth("VK ID недоступен"))
    }
}
