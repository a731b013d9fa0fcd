package ru.gardetra.sbis.mvp.presenter

import android.os.Bundle
import android.view.View
import ru.gardetra.sbis.base_components.BaseFragment

/**
 * Фрагмент MVP-экрана. В [onCreate] получает зависимости ([inject]) и создаёт презентер;
 * view ([getPresenterView]) прикреплена к презентеру от [onViewCreated] до [onDestroyView].
 */
abstract class BasePresenterFragment<V, P : BasePresenter<V>> : BaseFragment() {

    /** Презентер экрана, есть начиная с [onCreate]. */
    protected lateinit var presenter: P

    /** Внедряет зависимости фрагмента до создания презентера. */
    protected abstract fun inject()

    protected abstract fun createPresenter(): P

    protected abstract fun getPresenterView(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(getPresenterView())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /** Клавиатура открылась; true, если событие обработано. */
    open fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean = false

    /** Клавиатура закрылась; true, если событие обработано. */
    open fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean = false
}
