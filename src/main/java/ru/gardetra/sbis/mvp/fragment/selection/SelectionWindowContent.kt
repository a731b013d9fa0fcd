package ru.gardetra.sbis.mvp.fragment.selection

import android.os.Bundle
import android.view.View
import ru.gardetra.sbis.base_components.R
import ru.gardetra.sbis.base_components.fragment.selection.shadow.ShadowVisibilityDispatcher
import ru.gardetra.sbis.base_components.fragment.selection.SelectionWindowContent as BaseSelectionWindowContent

/**
 * Содержимое окна выбора с презентером: в [onCreate] получает зависимости ([inject]) и создаёт
 * презентер; view ([getPresenterView]) привязана к нему от [onViewCreated] до [onDestroyView].
 * Кнопка применения в шапке передаётся презентеру ([SelectionWindowContract.OnApplyClickListener]).
 */
abstract class SelectionWindowContent<V, P : SelectionWindowContract.Presenter<V>> :
    BaseSelectionWindowContent(), SelectionWindowContract.View {

    /** Презентер окна, есть начиная с [onCreate]. */
    protected lateinit var presenter: P

    /** Источник видимости тени под шапкой; null — тени нет. */
    open val shadowVisibilityDispatcher: ShadowVisibilityDispatcher?
        get() = null

    /** Закрыть окно выбора вместе с его контейнером. */
    fun closeWindow() {
        requestCloseContainer()
    }

    /** Внедряет зависимости до создания презентера. */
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
        val shadow = view.findViewById<View>(R.id.base_components_app_bar_shadow)
        shadowVisibilityDispatcher?.setShadowVisibilityListener { shadow?.visibility = if (it) View.VISIBLE else View.GONE }
        presenter.attachView(getPresenterView())
    }

    override fun onAcceptButtonClick() {
        (presenter as? SelectionWindowContract.OnApplyClickListener)?.onApplyClick()
    }

    override fun onDestroyView() {
        shadowVisibilityDispatcher?.setShadowVisibilityListener(null)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
