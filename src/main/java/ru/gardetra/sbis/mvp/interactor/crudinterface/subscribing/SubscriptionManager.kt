package ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.platform.generated.Subscription
import timber.log.Timber

/**
 * Держит подписки на события ядра ([Subscription]): включает их, пока менеджер активен
 * (постоянные — всегда), выключает при [deactivate] и освобождает при [dispose].
 * Подписки с именем события сервера подписывают и на него ([EventManagerServiceSubscriber]).
 */
class SubscriptionManager(private val eventManagerServiceSubscriber: EventManagerServiceSubscriber) {

    private class Entry(val eventName: String?, val subscription: Subscription, val permanent: Boolean)

    private val entries = ArrayList<Entry>()
    private val pending = CompositeDisposable()
    private var active = true

    /** Новая группа подписок. */
    fun batch() = Batch()

    /** Включить подписки (экран снова виден). */
    fun activate() = synchronized(entries) {
        active = true
        entries.forEach { it.subscription.enable() }
    }

    /** Выключить непостоянные подписки. */
    fun deactivate() = synchronized(entries) {
        active = false
        entries.filterNot { it.permanent }.forEach { it.subscription.disable() }
    }

    /** Выключить и забыть все подписки. */
    fun dispose() {
        pending.clear()
        synchronized(entries) {
            entries.forEach { entry ->
                entry.subscription.disable()
                entry.eventName?.let(eventManagerServiceSubscriber::unsubscribe)
            }
            entries.clear()
        }
    }

    private fun add(entry: Entry) = synchronized(entries) {
        entries.add(entry)
        if (active || entry.permanent) entry.subscription.enable()
        entry.eventName?.let(eventManagerServiceSubscriber::subscribe)
    }

    /** Группа подписок, оформляемых вместе ([subscribe]). */
    inner class Batch {

        private val sources = ArrayList<Observable<Entry>>()

        /**
         * Добавить подписку.
         *
         * @param eventName имя события сервера, на которое подписка опирается (null — без него)
         * @param subscription поток, оформляющий подписку в ядре
         * @param permanent подписка включена и при неактивном менеджере
         */
        fun manage(eventName: String?, subscription: Observable<Subscription>, permanent: Boolean = false): Batch = apply {
            sources.add(subscription.map { Entry(eventName, it, permanent) })
        }

        /** Оформить подписки группы; отмена прерывает ещё не оформленные. */
        fun subscribe(): Disposable {
            val disposable = Observable.merge(sources).subscribe(::add) { error ->
                Timber.e(error, "SubscriptionManager: subscription failed")
            }
            pending.add(disposable)
            return disposable
        }
    }
}
