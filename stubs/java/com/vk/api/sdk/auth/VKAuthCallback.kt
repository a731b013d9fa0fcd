// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): the
// callback of a VK sign-in.
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

/** Результат входа VK. */
interface VKAuthCallback {

    fun onLogin(token: VKAccessToken)

    fun onLoginFailed(authException: VKAuthException)
}
