package ru.gardetra.sbis.pushnotification.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Запрос разрешения на push-уведомления (POST_NOTIFICATIONS, Android 13+).
 */
object PushPermissionHelper {

    private const val REQUEST_CODE = 0x7050

    private var requested = false

    /**
     * Запросить у пользователя разрешения [PushStartupPermissionProvider], которых ещё нет.
     * Запрос делается не больше одного раза за запуск приложения, иначе отказ вызывал бы его снова
     * при каждом возврате фокуса окну.
     */
    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        if (requested) return
        val missing = PushStartupPermissionProvider().permissions
            .map { it.permission }
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return
        requested = true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }
}
