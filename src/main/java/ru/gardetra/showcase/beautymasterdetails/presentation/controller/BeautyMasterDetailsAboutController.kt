/*
 * Wires the master's "about" screen to its store and opens a gallery image viewer when the store
 * asks for it. The controller takes its store from the fragment and builds it from the screen
 * parameters. It binds the store's labels to handleLabel for as long as the view is started. An
 * OpenGallery label becomes viewer slider arguments, which the router opens. Only labels reach
 * this controller, so the gallery data comes from the store state at the moment the label arrives.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.controller

import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.obnera.design.R
import ru.gardetra.sbis.mvi_extension.attachBinder
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutRouter
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsAboutFragment
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsAboutView
import ru.gardetra.showcase.beautymasterdetails.store.BeautyMasterDetailsAboutStoreFactory

internal class BeautyMasterDetailsAboutController @AssistedInject constructor(
    @Assisted private val fragment: BeautyMasterDetailsAboutFragment,
    @Assisted private val params: BeautyMasterDetailsAboutFragment.Companion.BeautyMasterAboutParams,
    @Assisted private val routerProxy: RouterProxy<BeautyMasterDetailsAboutRouter>,
    @Assisted private val viewFactory: (View) -> BeautyMasterDetailsAboutView,
    private val storeFactory: BeautyMasterDetailsAboutStoreFactory
) {

    /**
     * The store is looked up through the fragment under the store class, and the lambda creates it
     * from params with the injected factory.
     */
    private val store = fragment.provideStore(BeautyMasterDetailsAboutStore::class) {
        storeFactory.create(params)
    }

    init {
        // START_STOP keeps the label binding active only between the view's start and stop, unlike
        // the host screen, which binds for create to destroy.
        attachBinder(fragment, viewFactory, BinderLifecycleMode.START_STOP) {
            bind {
                store.labels bindTo { handleLabel(it) }
            }
        }
    }

    private fun handleLabel(label: BeautyMasterDetailsAboutStore.Label) = when (label) {
        is BeautyMasterDetailsAboutStore.Label.OpenGallery -> {
            // The images come from the current state, not from the label, so every gallery image
            // goes into the slider in the order of galleryImagesList.
            val galleryImages = store.state.galleryImagesList
            val viewerArgsList = galleryImages.map {
                ImageViewerArgs(ImageUri(it.imageUrl))
            }
            // label.image.position is passed as the start position, so it must match an index in
            // the list built above for the slider to open on the tapped image.
            val viewerSliderArgs = ViewerSliderArgs(
                viewerArgsList,
                label.image.position,
                thumbnailListDisplayParams,
                false,
                false,
                false
            )
            routerProxy.execute { openViewerSliderView(viewerSliderArgs) }
        }
    }

    /**
     * The thumbnail settings hold only dimension resource ids, so one shared instance serves every
     * controller.
     */
    companion object {
        /**
         * Параметры отображения превью.
         */
        private val thumbnailListDisplayParams = ThumbnailListDisplayArgs(
            true,
            R.dimen.obnera_design_document_slider_items_horizontal_offset,
            ThumbnailDisplayArgs(
                R.dimen.obnera_design_document_slider_item_size,
                R.dimen.obnera_design_document_slider_item_corner_radius
            )
        )
    }

}
