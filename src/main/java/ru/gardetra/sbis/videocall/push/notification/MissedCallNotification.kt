/*
 * Shows a missed-call notification with the caller's name, and tapping it opens the app's launch
 * activity.
 */
package ru.gardetra.sbis.videocall.push.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import ru.gardetra.sbis.videocall.R

/** Уведомление о пропущенном звонке. */
object MissedCallNotification {

    private const val CHANNEL = "video_call_missed"

    /** Пропущен звонок от [name]; нажатие открывает приложение. */
    fun showMissed(context: Context, name: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created on every call; creating a channel that already exists does
        // nothing harmful.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.video_call_missed), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // Without a launch intent, the notification is still shown but has no tap action.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.video_call_missed))
            .setContentText(name.orEmpty())
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The id comes from the name, so a later miss from the same name replaces the earlier
        // notification. A null name hashes to 0.
        manager.notify(name.hashCode(), notification)
    }
}
