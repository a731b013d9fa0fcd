/*
 * Turns the core counters' change callback into a cold Flow of counter lists, and each collector
 * gets its own subscription.
 */
package ru.gardetra.sbis.counter_provider

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.gardetra.sbis.common.generated.BnpCounter
import ru.gardetra.sbis.common.generated.BnpCounterController
import ru.gardetra.sbis.common.generated.BnpCountersChangedCallback

/**
 * Счётчики разделов приложения.
 */
class CountersRepository {

    /** Счётчики: текущие при подписке, затем при каждом изменении. */
    val counters: Flow<List<BnpCounter>> = callbackFlow {
        val controller = BnpCounterController.instance()
        val subscription = controller.countersChanged().subscribe(BnpCountersChangedCallback { trySend(it) })
        // The subscription is enabled before the current counters are read, so a change made right
        // after the read still reaches the flow.
        subscription.enable()
        trySend(controller.getCounters())
        // When collection ends or is cancelled, the subscription is disabled and the callback
        // stops sending.
        awaitClose { subscription.disable() }
    }
}
