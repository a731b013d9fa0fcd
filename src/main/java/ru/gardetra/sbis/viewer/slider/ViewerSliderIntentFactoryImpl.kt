/*
 * ViewerPlugin publishes this as its ViewerSliderIntentFactory. The intent targets
 * ViewerSliderActivity and carries the args as a Parcelable extra.
 */
package ru.gardetra.sbis.viewer.slider

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

/**
 * Реализация [ViewerSliderIntentFactory]: интент открывает [ViewerSliderActivity].
 */
internal object ViewerSliderIntentFactoryImpl : ViewerSliderIntentFactory {

    override fun createViewerSliderIntent(context: Context, args: ViewerSliderArgs): Intent =
        ViewerSliderActivity.newIntent(context, args)
}
