package ru.gardetra.sbis.common.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Шина событий приложения. */
class RxBus {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** Отправляет событие подписчикам шины. */
    fun post(event: Any) = bus.onNext(event)

    /** События типа [type], отправленные после подписки. */
    fun <T : Any> subscribe(type: Class<T>): Observable<T> = bus.ofType(type)
}
