package ru.gardetra.sbis.disk.base.viewstate

/**
 * Отрисовщик состояния экрана [VS] по его изменениям [CHANGES].
 */
interface ViewStateRenderer<VS, CHANGES> {

    /** Отрисовать [changes] состояния [viewState]. */
    fun renderViewState(viewState: VS, changes: CHANGES)
}
