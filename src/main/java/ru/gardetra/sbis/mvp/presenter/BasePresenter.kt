package ru.gardetra.sbis.mvp.presenter

/**
 * Презентер MVP: получает view, пока она есть, и освобождает ресурсы при уничтожении экрана.
 */
interface BasePresenter<V> {

    fun attachView(view: V)

    fun detachView()

    fun onDestroy()
}
