/*
 * A foreground service that shows a notification for a call running in the background. It reads
 * the ringing and video flags from its start intent, picks the title from them and calls
 * startForeground with a fixed id. Tapping the notification opens the call screen.
 */
package ru.gardetra.sbis.videocall.data.background

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureImpl

/** Foreground-сервис идущего в фоне звонка: уведомление, нажатие на которое возвращает в звонок. */
class BackgroundCallService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every start; creating a channel that already exists does not add a second one.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, getString(R.string.video_call_channel_name), NotificationManager.IMPORTANCE_LOW)
        )
        // A null intent or a missing extra counts as false.
        val ringing = intent?.getBooleanExtra(EXTRA_RINGING, false) == true
        val video = intent?.getBooleanExtra(EXTRA_VIDEO, false) == true
        val open = PendingIntent.getActivity(
            this, 0, VideoCallFeatureImpl.getCallIntent(this), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Ringing takes priority: a ringing video call shows the incoming title.
        val text = when {
            ringing -> R.string.video_call_incoming
            video -> R.string.video_call_ongoing_video
            else -> R.string.video_call_ongoing
        }
        // A backgroundCallIcon of 0 in the plugin options falls back to the app icon.
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(VideoCallPlugin.customizationOptions.backgroundCallIcon.takeIf { it != 0 } ?: applicationInfo.icon)
            .setContentTitle(getString(text))
            .setContentIntent(open)
            .setOngoing(true)
            .build()
        // Repeated starts reuse NOTIFICATION_ID, so the notification is updated rather than
        // duplicated.
        startForeground(NOTIFICATION_ID, notification)
        // The system does not recreate the service if it is killed.
        return START_NOT_STICKY
    }

    /**
     * The extra keys are shared with BackgroundCallManager, which builds the start intent.
     */
    internal companion object {
        const val EXTRA_RINGING = "ringing"
        const val EXTRA_VIDEO = "video"
        const val CHANNEL = "video_call"
        const val NOTIFICATION_ID = 7301
    }
}
