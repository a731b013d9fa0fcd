/*
 * Passes screen on and off broadcasts to a callback, with true for on and false for off. Only one
 * receiver is held: subscribe unregisters the previous one first. unsubscribeAll can be called
 * even when nothing is registered.
 */
package ru.gardetra.sbis.videocall.data.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.functions.Consumer

/** Нажатия кнопки питания: экран выключили (false) или включили (true). */
class PowerButtonUtils(private val context: Context) {

    private var receiver: BroadcastReceiver? = null

    fun subscribe(onClick: (isScreenOn: Boolean) -> Unit, onError: Consumer<Throwable>) {
        // The old receiver is replaced rather than stacked, so only one callback stays active.
        unsubscribeAll()
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    // Exceptions from the callback go to onError instead of leaving onReceive.
                    onClick(intent.action == Intent.ACTION_SCREEN_ON)
                } catch (e: Exception) {
                    onError.accept(e)
                }
            }
        }
        context.registerReceiver(newReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(Intent.ACTION_SCREEN_ON) })
        receiver = newReceiver
    }

    fun unsubscribeAll() {
        receiver?.let(context::unregisterReceiver)
        receiver = null
    }
}
