/*
 * Wires the link viewer page. The factory binds the fragment, its arguments and the loading
 * manager as instances. The module adds an MVIKotlin store factory and a view factory, and inject
 * sets the fragment's controller from this graph. No scope is declared, so each request builds a
 * new object.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.di

import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.store.StoreFactory
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.attachments.viewer.previewer.UrlViewerArgs
import ru.gardetra.sbis.attachments.viewer.previewer.url.UrlAttachmentViewerFragment
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerView
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerViewImpl
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory

/**
 * Компонент внедрения зависимостей фрагмента просмотра ссылок.
 */
@dagger.Component(modules = [UrlAttachmentViewerDIModule::class])
interface UrlAttachmentViewerDIComponent {

    fun inject(fragment: UrlAttachmentViewerFragment)

    @dagger.Component.Factory
    interface Factory {
        // All three values are required, and only these three instances are bound; any class
        // injected from this component can ask for the args.
        fun create(
            @BindsInstance fragment: UrlAttachmentViewerFragment,
            @BindsInstance args: UrlViewerArgs,
            @BindsInstance loadingManager: AttachmentsLoadingManager
        ): UrlAttachmentViewerDIComponent
    }
}

@Module
class UrlAttachmentViewerDIModule {

    @Provides
    fun provideStoreFactory(): StoreFactory = AndroidStoreFactory.default()

    /**
     * The returned factory builds a UrlAttachmentViewerViewImpl from the value it is given at
     * create time.
     */
    @Provides
    fun provideViewFactory(fragment: UrlAttachmentViewerFragment): UrlAttachmentViewerView.Factory =
        UrlAttachmentViewerView.Factory { UrlAttachmentViewerViewImpl(it) }
}
