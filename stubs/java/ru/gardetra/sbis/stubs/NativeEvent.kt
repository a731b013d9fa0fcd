// Stand-in for an event of the native core behind the `*.generated.*` bindings: it keeps the
// subscribed callbacks and delivers an emitted event to those whose Subscription is enabled.
package ru.gardetra.sbis.stubs

import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.platform.generated.Subscription

class NativeEvent<C> {

    private val subscribers = CopyOnWriteArrayList<Pair<Subscription, C>>()

    /** Subscribes the callback; the returned subscription starts disabled. */
    fun subscribe(callback: C): Subscription = Subscription().also { subscribers += it to callback }

    /** Delivers the event to every enabled subscription's callback. */
    fun emit(deliver: (C) -> Unit) {
        subscribers.forEach { (subscription, callback) -> if (subscription.isEnabled) deliver(callback) }
    }
}
