package ru.gardetra.sbis.mvp.fragment.selection

import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Контракт окна выбора MVP. */
interface SelectionWindowContract {

    /** View окна выбора. */
    interface View

    /** Презентер окна выбора. */
    interface Presenter<V> : BasePresenter<V>

    /** Презентер, применяющий выбор по кнопке применения в шапке окна. */
    interface OnApplyClickListener {

        fun onApplyClick()
    }
}
