// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): the
// parameters of a VK sign-in screen.
package com.vk.api.sdk.auth

import android.os.Bundle

/** Параметры входа VK. */
class VKAuthParams(
    val appId: Int,
    val scope: Collection<VKScope> = emptySet()
) {

    /** Параметры для приложения VK. */
    fun toExtraBundle(): Bundle = Bundle().apply {
        putInt("client_id", appId)
        putString("scope", scope.joinToString(",") { it.name.lowercase() })
    }

    /** Параметры для экрана входа VK в WebView. */
    fun toBundle(): Bundle = toExtraBundle()
}
