/*
 * Supplies the per-screen objects the disk graph cannot build by constructor: the list component
 * created against the host fragment, a vertical item mapper that shares that same component, the
 * view factory and the MVI store factory. Every provider is DiskV2DIScope-scoped, so each
 * component instance holds exactly one of each.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactory
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2ViewImpl
import ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.pattern.vertical.DiskVerticalVMMapper
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.LabelBufferStrategy
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

@Module
internal class DiskV2DIModule {

    @Provides
    @DiskV2DIScope
    fun provideDiskComponent(
        viewModelStoreOwner: ViewModelStoreOwner,
        diskListComponentFactory: DiskListComponentFactory
    ): DiskListComponent {
        // The owner passed here is the host fragment, supplied by provideViewModelStoreOwner.
        return diskListComponentFactory.create(viewModelStoreOwner)
    }

    @Provides
    @DiskV2DIScope
    fun provideDiskTableVMMapper(
        themedContext: SbisThemedContext,
        previewSourcesFactory: AttachmentPreviewSourcesFactory,
        diskListComponent: DiskListComponent
    ): AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM> {
        // Receives the scoped DiskListComponent, so the mapper and every other consumer in this
        // graph share one instance.
        return DiskVerticalVMMapper(
            themedContext = themedContext,
            previewSourcesFactory = previewSourcesFactory,
            component = diskListComponent,
        )
    }

    @Provides
    @DiskV2DIScope
    fun provideViewModelStoreOwner(
        fragment: Fragment
    ): ViewModelStoreOwner {
        // androidx Fragment implements ViewModelStoreOwner, so the bound fragment is returned as
        // is.
        return fragment
    }

    @Provides
    @DiskV2DIScope
    fun provideViewFactory(): DiskV2View.Factory {
        // The DiskV2ViewImpl constructor serves as the factory, so the view is built later, once a
        // root View exists.
        return DiskV2View.Factory(::DiskV2ViewImpl)
    }

    @Provides
    @DiskV2DIScope
    fun provideStoreFactory(): StoreFactory {
        return AndroidStoreFactory(DefaultStoreFactory(), LabelBufferStrategy.Buffer())
    }

}
