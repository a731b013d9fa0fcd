// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): utilities.
package com.vk.api.sdk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Утилиты VK SDK. */
object VKUtils {

    /** Есть ли экран пакета [packageName] для действия [action]. */
    @JvmStatic
    fun isIntentAvailable(context: Context, action: String, uri: Uri?, packageName: String?): Boolean =
        context.packageManager.queryIntentActivities(Intent(action, uri).setPackage(packageName), 0).isNotEmpty()
}
