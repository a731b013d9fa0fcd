// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): sign-in
// through VK is not available here, so an auth result is always reported as failed.
package com.vk.api.sdk

import android.content.Context
import android.content.Intent
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.exceptions.VKAuthException

/** Точка входа VK SDK. */
object VK {

    /** Идентификатор приложения VK: приложение не зарегистрировано, 0. */
    @JvmStatic
    fun getAppId(context: Context): Int = 0

    /** Выйти из VK: сессии VK здесь нет. */
    @JvmStatic
    fun logout() = Unit

    /** Разобрать результат экрана входа VK: вход не выполняется, сообщается ошибка. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean {
        callback.onLoginFailed(VKAuthException(isCanceled = false))
        return true
    }
}
