package ru.gardetra.sbis.entrypoint_guard.bcr

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.entrypoint_guard.EntryPointGuard

/**
 * Приёмник-точка входа: обрабатывает broadcast в [onReady], когда приложение готово. Пришедший
 * раньше broadcast доставляется заново, как только приложение закончит инициализацию.
 */
abstract class EntryPointBroadcastReceiver : BroadcastReceiver() {

    @OptIn(DelicateCoroutinesApi::class)
    final override fun onReceive(context: Context, intent: Intent) {
        if (EntryPointGuard.isApplicationReady) {
            onReady(context, intent)
            return
        }
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.Main) {
            EntryPointGuard.awaitApplicationReady()
            context.sendBroadcast(intent)
            pending.finish()
        }
    }

    /** Обработать [intent] готового приложения. */
    abstract fun onReady(context: Context, intent: Intent)
}
