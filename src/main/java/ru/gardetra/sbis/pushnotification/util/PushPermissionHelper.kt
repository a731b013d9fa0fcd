package ru.gardetra.sbis.pushnotification.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Запрос разрешения на push-уведомления (POST_NOTIFICATIONS, Android 13+).
 */
object PushPermissionHelper {

    private const val REQUEST_CODE = 0x7050

    /** Приложение, в запуске которого разрешения уже запрашивались. */
    private var requestedIn: WeakReference<Context>? = null

    /**
     * Запросить у пользователя разрешения [PushStartupPermissionProvider], которых ещё нет.
     * Запрос делается не больше одного раза за запуск приложения, иначе отказ вызывал бы его снова
     * при каждом возврате фокуса окну.
     */
    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        if (requestedIn?.get() === activity.applicationContext) return
        val missing = PushStartupPermissionProvider().permissions
            .map { it.permission }
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return
        requestedIn = WeakReference(activity.applicationContext)
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }
}
