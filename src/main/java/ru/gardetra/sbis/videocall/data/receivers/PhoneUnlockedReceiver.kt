/*
 * Reopens the call screen when the user unlocks the device while the call client is still in the
 * incoming-notification state. The remembered context marks whether the receiver is registered.
 * unregister clears that context, so the receiver can be registered again.
 */
package ru.gardetra.sbis.videocall.data.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureImpl
import ru.gardetra.sbis.videocall.data.CallState
import ru.gardetra.sbis.videocall.data.WebRtcClient

/** Телефон разблокирован во время входящего звонка: экран звонка открывается снова. */
class PhoneUnlockedReceiver : BroadcastReceiver() {

    private var context: Context? = null

    fun registerIfNotRegistered(context: Context) {
        // A non-null context means the receiver is already registered. A repeated call keeps the
        // first context.
        if (this.context != null) return
        this.context = context
        context.registerReceiver(this, IntentFilter(Intent.ACTION_USER_PRESENT))
    }

    fun unregister() {
        context?.unregisterReceiver(this)
        context = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other call state ignores the unlock.
        if (WebRtcClient.INSTANCE.callState == CallState.INCOMING_SHOW_NOTIFICATION) {
            context.startActivity(VideoCallFeatureImpl.getCallIntent(context))
        }
    }
}
