/*
 * Requests the POST_NOTIFICATIONS runtime permission at startup only on Android 13 (API 33) and
 * later, passing true as its flag.
 */
package ru.gardetra.sbis.pushnotification.util

import android.Manifest
import android.os.Build
import ru.gardetra.sbis.verification_decl.permission.startup.StartupPermission
import ru.gardetra.sbis.verification_decl.permission.startup.StartupPermissionProvider

/**
 * Рализация [StartupPermissionProvider] для push-уведомлений
 */
class PushStartupPermissionProvider : StartupPermissionProvider {
    override val permissions: List<StartupPermission> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(
            StartupPermission(
                Manifest.permission.POST_NOTIFICATIONS,
                true
            )
        )
    } else {
        // Before API 33, posting notifications needs no runtime grant, so no permission is listed.
        emptyList()
    }
}
