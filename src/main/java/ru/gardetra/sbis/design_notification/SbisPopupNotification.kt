package ru.gardetra.sbis.design_notification

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import ru.gardetra.sbis.design_notification.popup.SbisPopupNotificationStyle

/**
 * Всплывающие уведомления поверх экрана приложения.
 */
object SbisPopupNotification {

    /** Показывает уведомление стиля [style] с текстом [message] в текущем приложении. */
    @JvmStatic
    fun push(style: SbisPopupNotificationStyle, message: String) {
        currentApplication()?.let { pushToast(it, "${style.icon} $message") }
    }

    /** Показывает краткое уведомление с текстом из ресурса [message]. */
    @JvmStatic
    fun pushToast(context: Context, @StringRes message: Int) {
        pushToast(context, context.getString(message))
    }

    /** Показывает уведомление с текстом [message] на время [duration] ([Toast.LENGTH_SHORT] или [Toast.LENGTH_LONG]). */
    @JvmStatic
    fun pushToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context.applicationContext, message, duration).show()
    }

    /** Приложение текущего процесса (у уведомления без контекста другого источника нет). */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }.getOrNull()
}
