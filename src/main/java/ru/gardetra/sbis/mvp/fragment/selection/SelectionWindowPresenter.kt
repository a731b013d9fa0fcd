package ru.gardetra.sbis.mvp.fragment.selection

/**
 * Базовый презентер окна выбора: держит view, пока она привязана.
 */
abstract class SelectionWindowPresenter<V> : SelectionWindowContract.Presenter<V> {

    /** Привязанная view; null, пока её нет. */
    protected var view: V? = null

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() = Unit
}
