package ru.gardetra.sbis.counter_provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import ru.gardetra.sbis.common.generated.BnpCounter
import ru.gardetra.sbis.common.generated.BnpCounterService
import ru.gardetra.sbis.common.generated.BnpCountersChangedCallback

/** Счётчики ядра (непрочитанное, непросмотренное) по именам. */
class CountersRepository {

    /** Текущие счётчики, затем каждый их новый список; подписка на ядро — пока поток собирают. */
    val counters: Flow<List<BnpCounter>> = callbackFlow {
        val service = BnpCounterService.instance()
        val subscription = service.countersChanged().subscribe(object : BnpCountersChangedCallback() {
            override fun onEvent(counters: ArrayList<BnpCounter>) {
                trySend(counters)
            }
        })
        subscription.enable()
        send(service.getCounters())
        awaitClose { subscription.disable() }
    }.flowOn(Dispatchers.IO)
}
