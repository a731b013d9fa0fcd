package ru.gardetra.sbis.viewer.decl.viewer

import androidx.fragment.app.Fragment

/**
 * Аргументы просмотрщика модуля, который сам создаёт свою страницу слайдера.
 */
interface PageViewerArgs : ViewerArgs {

    /** Страница слайдера с этим содержимым. */
    fun createPage(): Fragment
}
