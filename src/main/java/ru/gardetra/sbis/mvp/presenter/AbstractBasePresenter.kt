package ru.gardetra.sbis.mvp.presenter

import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

/**
 * Базовый презентер: держит view, пока она привязана ([mView]); подписки на события ядра
 * ([subscriptionManager]) включены, пока view привязана, и освобождаются при уничтожении.
 *
 * @param V view экрана
 * @param T данные, которые показывает экран
 */
abstract class AbstractBasePresenter<V, T>(
    protected val subscriptionManager: SubscriptionManager?
) : BasePresenter<V> {

    /** Привязанная view; null, пока её нет. */
    protected var mView: V? = null

    override fun attachView(view: V) {
        mView = view
        subscriptionManager?.activate()
    }

    override fun detachView() {
        subscriptionManager?.deactivate()
        mView = null
    }

    override fun onDestroy() {
        subscriptionManager?.dispose()
    }
}
