package ru.gardetra.sbis.mvp.interactor

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Базовый интерактор: работа в фоне, результат в главном потоке. */
abstract class BaseInteractor {

    /** Подписка в фоновом потоке (io), результат — в главном. */
    protected fun <T : Any> getObservableBackgroundSchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /** Как [getObservableBackgroundSchedulers], но ошибка приходит после уже полученных значений. */
    protected fun <T : Any> getObservableBackgroundSchedulersDelayError(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true) }

    /** Подписка в фоновом потоке (io), результат — в главном. */
    protected fun <T : Any> getSingleBackgroundSchedulers(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /** Подписка в фоновом потоке (io), завершение — в главном. */
    protected val completableBackgroundSchedulers: CompletableTransformer =
        CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
