package ru.gardetra.sbis.viewer.decl.slider

import android.content.Context
import android.content.Intent

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика интента экрана слайдера просмотрщиков.
 */
interface ViewerSliderIntentFactory : Feature {

    /**
     * Интент открытия слайдера по [args].
     */
    fun createViewerSliderIntent(context: Context, args: ViewerSliderArgs): Intent
}
