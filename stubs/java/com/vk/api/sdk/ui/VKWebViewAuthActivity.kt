// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): the VK
// sign-in screen in a WebView; it closes at once as cancelled.
package com.vk.api.sdk.ui

import android.app.Activity
import android.os.Bundle

/** Экран входа VK. */
class VKWebViewAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
