package ru.gardetra.sbis.mvp.search

import ru.gardetra.sbis.mvp.presenter.BasePresenter

/**
 * Презентер списка с поиском, привязанный к view [V].
 */
interface SearchablePresenter<V> : BasePresenter<V> {

    /** Изменилась строка поиска [query]. */
    fun onSearchQueryChanged(query: String)
}
