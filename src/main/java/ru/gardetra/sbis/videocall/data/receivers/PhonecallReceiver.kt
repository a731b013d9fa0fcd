/*
 * Listens for phone-state broadcasts and forwards them to a consumer. Ringing pauses the app's
 * call, off-hook holds it, and idle resumes it. registerIfNeeded can be called repeatedly: each
 * call replaces the consumer, but the system registration happens only once until unregister.
 */
package ru.gardetra.sbis.videocall.data.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer

/**
 * Телефонные (GSM) звонки во время звонка приложения: звонит телефон - звонок приостанавливается,
 * телефонный принят - ставится на удержание, закончен - продолжается.
 */
class PhonecallReceiver : BroadcastReceiver() {

    private var context: Context? = null
    private var consumer: OnPhoneCallEventConsumer? = null

    fun registerIfNeeded(context: Context, consumer: OnPhoneCallEventConsumer) {
        // The consumer is set even when the receiver is already registered, so events go to the
        // latest caller.
        this.consumer = consumer
        if (this.context != null) return
        this.context = context
        context.registerReceiver(this, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
    }

    fun unregister() {
        context?.unregisterReceiver(this)
        context = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Without a consumer, broadcasts are ignored.
        val consumer = consumer ?: return
        // Other states, or a missing EXTRA_STATE, do nothing.
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> consumer.pauseSabyVideoCall()
            TelephonyManager.EXTRA_STATE_OFFHOOK -> consumer.holdSabyVideoCall()
            TelephonyManager.EXTRA_STATE_IDLE -> consumer.resumeSabyVideoCall()
        }
    }
}
