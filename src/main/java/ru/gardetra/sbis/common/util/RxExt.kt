package ru.gardetra.sbis.common.util

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit

/** Промежуток, в который повторные нажатия игнорируются. */
private const val CLICK_THROTTLE_MS = 500L

/** Подписка на нажатия, из которых в течение [CLICK_THROTTLE_MS] проходит только первое. */
fun <T : Any> Observable<T>.subscribeThrottleClick(onClick: (T) -> Unit): Disposable =
    throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onClick(it) }

/** Нажатия на view, из которых в течение [CLICK_THROTTLE_MS] проходит только первое. */
fun View.subscribeThrottleClick(): Observable<Any> =
    RxView.clicks(this).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS).map { it }

/** Выполняет действие в главном потоке; его можно отменить через возвращённый [Disposable]. */
fun runOnUiThread(action: () -> Unit): Disposable =
    AndroidSchedulers.mainThread().scheduleDirect(action)

/** Кладёт подписку в контейнер, который её отменит. */
infix fun Disposable.storeIn(container: CompositeDisposable) {
    container.add(this)
}

/** Заменяет подписку в [container], отменяя прежнюю. */
infix fun Disposable.storeIn(container: SerialDisposable) {
    container.set(this)
}

/** Выполняет действие в главном потоке. */
fun runOnUi(action: () -> Unit) {
    runOnUiThread(action)
}
