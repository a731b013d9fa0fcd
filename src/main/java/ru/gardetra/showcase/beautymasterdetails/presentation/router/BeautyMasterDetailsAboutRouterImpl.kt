/*
 * Opens a photo of the About tab in the viewer slider activity: the intent comes from the injected
 * factory and is started from the tab fragment.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.router

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutRouter

/**
 * Переходы вкладки "О специалисте" [fragment]: фото открываются в просмотрщике.
 */
internal class BeautyMasterDetailsAboutRouterImpl(
    private val fragment: Fragment,
    private val viewerSliderIntentFactory: ViewerSliderIntentFactory
) : BeautyMasterDetailsAboutRouter {

    override fun openViewerSliderView(args: ViewerSliderArgs) {
        // When the fragment is detached its context is null, so the method returns without action.
        val context = fragment.context ?: return
        fragment.startActivity(viewerSliderIntentFactory.createViewerSliderIntent(context, args))
    }
}
