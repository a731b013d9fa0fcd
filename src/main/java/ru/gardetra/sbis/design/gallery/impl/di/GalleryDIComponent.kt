/*
 * Dagger component for the gallery screen. GalleryDIModule supplies the store factory, every other
 * dependency is passed in as an instance at creation, and the graph yields the screen's
 * controller.
 */
package ru.gardetra.sbis.design.gallery.impl.di

import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.view.View
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.design.gallery.impl.GalleryComponentImpl
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryController
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryFragment
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryView

/** DI-компонент экрана галереи. */
@Component(modules = [GalleryDIModule::class])
interface GalleryDIComponent {

    fun injectController(): GalleryController

    @Component.Factory
    interface Factory {
        /**
         * Each argument is bound by its type, including the function that turns a root view into a
         * GalleryView and the plain Boolean needOnlyImages. clipboardManager may be null, which
         * GalleryRepository treats as having no clipboard image.
         */
        fun create(
            @BindsInstance fragment: GalleryFragment,
            @BindsInstance surface: (View) -> @JvmSuppressWildcards GalleryView,
            @BindsInstance config: GalleryConfig,
            @BindsInstance component: GalleryComponentImpl,
            @BindsInstance context: Context,
            @BindsInstance resourceProvider: ResourceProvider,
            @BindsInstance contentResolver: ContentResolver,
            @BindsInstance fileUriUtil: FileUriUtil,
            @BindsInstance clipboardManager: ClipboardManager?,
            @BindsInstance needOnlyImages: Boolean
        ): GalleryDIComponent
    }
}
