/*
 * Moves a call to and from the background. start hands the module's media to the background and,
 * given a call type, starts BackgroundCallService in the foreground with ringing and video flags.
 * showOverlay adds a clickable banner window over other apps. stop reactivates the media, stops
 * the service and removes the banner. At most one banner view is kept, in overlay.
 */
package ru.gardetra.sbis.videocall.data.background

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureImpl
import ru.gardetra.sbis.videocall.data.CallType
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.ui.views.back_to_call.BackToCallVM

/**
 * Звонок в фоне: foreground-сервис с уведомлением о звонке и плашка «вернуться в звонок» поверх
 * других приложений; свои медиа [mediaStateManager] на это время уходят в фон.
 */
class BackgroundCallManager(
    private val context: Context,
    private val mediaStateManager: MediaStateManager? = null
) {

    /**
     * The current banner view; stop removes it through the WindowManager of its own context.
     */
    private var overlay: View? = null

    /** Звонок ушёл в фон. */
    fun start() {
        mediaStateManager?.resignActive()
    }

    /** Запустить сервис звонка [callType]; [isRinging] - звонок ещё не принят. */
    fun start(callType: CallType, isRinging: Boolean) {
        // The media goes to the background before the service is started.
        start()
        val intent = Intent(context, BackgroundCallService::class.java)
            .putExtra(BackgroundCallService.EXTRA_RINGING, isRinging)
            .putExtra(BackgroundCallService.EXTRA_VIDEO, callType.videoEnabled)
        // A service started this way must call startForeground promptly; BackgroundCallService
        // does so in onStartCommand.
        ContextCompat.startForegroundService(context, intent)
    }

    fun stop() {
        mediaStateManager?.becomeActive()
        context.stopService(Intent(context, BackgroundCallService::class.java))
        // Does nothing when no banner is shown; clearing overlay keeps a later stop from removing
        // it again.
        overlay?.let { (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        overlay = null
    }

    /** Плашка звонка [vm] поверх других приложений; нажатие открывает экран звонка. */
    @SuppressLint("InflateParams")
    fun showOverlay(vm: BackToCallVM, uiContext: Context) {
        val windowManager = uiContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Replaces an existing banner instead of stacking a second one.
        overlay?.let(windowManager::removeView)
        val view = LayoutInflater.from(uiContext).inflate(R.layout.videocall_back_to_call, null)
        view.requireViewById<TextView>(R.id.video_call_back_to_call_title).text = vm.title
        // A tap reopens the call screen using the UI context.
        view.setOnClickListener { uiContext.startActivity(VideoCallFeatureImpl.getCallIntent(uiContext)) }
        // TYPE_APPLICATION_OVERLAY requires the draw-over-other-apps permission;
        // FLAG_NOT_FOCUSABLE sends key input to the window underneath; the banner sits in the top
        // end corner.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.END }
        windowManager.addView(view, params)
        overlay = view
    }
}
