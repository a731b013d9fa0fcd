package ru.gardetra.sbis.viewer.decl.viewer

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фасад просмотрщика одного вида содержимого, публикуемый модулем для слайдера просмотрщиков.
 */
interface ViewerFacade : Feature {

    /** Страница слайдера для [args]; null - такие аргументы этот просмотрщик не показывает. */
    fun createViewerFragment(args: ViewerArgs): Fragment? = null
}
