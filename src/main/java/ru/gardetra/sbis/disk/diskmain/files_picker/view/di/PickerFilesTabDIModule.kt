/*
 * Supplies the picker tab's per-screen objects: an MVI store factory, a preview mapper, a gallery
 * component and five attachment list components for my disk, buffer, company disk, favorites and
 * recent. Each list provider creates its component with the fragment as owner and a stub factory
 * in document-selection mode. It then assigns params before returning, so whoever receives the
 * component gets one already pointed at its entity and root folder. Four of the list components
 * share the DefAttachmentListComponent type, so the @Named qualifiers are what let Dagger tell
 * them apart at injection points.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.attachment_list.data.AttachmentCategory
import ru.gardetra.sbis.attachments.decl.attachment_list.data.BaseFilterParams
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.attachments.decl.v2.params.AppliedRootFolder
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.pattern.horizontal.def.mapper.AttachmentHorizontalFileVMMapper
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.decl.attach_helper.MediaAttachmentsParams
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment
import ru.gardetra.sbis.disk.diskmain.ui.DiskListStubFactory
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.SelectDocumentsMode
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.LabelBufferStrategy
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/**
 * Статические зависимости для фрагмента [PickerFilesTabFragment].
 */
@Module
class PickerFilesTabDIModule {

    /**
     * Wraps DefaultStoreFactory in AndroidStoreFactory with the buffering label strategy; being
     * scoped, every store built in this component uses this one instance.
     */
    @Provides
    @PickerFilesTabDIScope
    fun provideStoreFactory(): StoreFactory = AndroidStoreFactory(
        defaultStoreFactory = DefaultStoreFactory(),
        labelBufferStrategy = LabelBufferStrategy.Buffer()
    )

    /** Мапер для превью аттачей. */
    @Provides
    @PickerFilesTabDIScope
    fun provideAttachmentHorizontalCardFileVMMapper(
        sbisThemedContext: SbisThemedContext
    ) = AttachmentHorizontalFileVMMapper(
        context = sbisThemedContext,
        previewSourcesFactory = AttachmentPreviewSourcesFactory(sbisThemedContext)
    )

    /** Компонент галереи. */
    @Provides
    @PickerFilesTabDIScope
    fun provideGalleryComponent(
        fragment: PickerFilesTabFragment,
        galleryComponentFactory: GalleryComponentFactory
    ): GalleryComponent = galleryComponentFactory.createGalleryComponent(
        uiFeature = SbisFilesPickerTab.Gallery(),
        lifecycleOwner = fragment
    )

    /** Компонент для вкладки с файлами Мой диск. */
    @Provides
    @PickerFilesTabDIScope
    @Named("myDiskComponentComponent")
    fun provideMyDiskComponent(
        fragment: PickerFilesTabFragment,
        attachmentListComponentFactory: AttachmentListComponentFactory,
        listEntityFactory: DiskAttachmentListEntityFactory
    ): DefAttachmentListComponent {
        // The default list components get AllowedActionResolver.AlwaysFalse through their config.
        // Each componentDebugName repeats the @Named qualifier string of its provider.
        val myDiskComponent = attachmentListComponentFactory.createDefAttachmentListComponent(
            storeOwner = fragment,
            setting = DefAttachmentListComponentSetting(
                stubFactory = DiskListStubFactory(
                    mode = SelectDocumentsMode(MediaAttachmentsParams())
                )
            ),
            config = DefAttachmentListComponentConfig(
                allowedActionResolver = AllowedActionResolver.AlwaysFalse()
            ),
            componentDebugName = "myDiskComponentComponent"
        )

        // The entity decides which tree is listed. A null entity name gives an empty root-folder
        // title instead of failing.
        val entity = listEntityFactory.createMyDiskEntity()
        // Receives the fragment as its lifecycle owner and becomes the root folder's onClick
        // handler below.
        val rootFolderListener = MyDiskRootFolderListener(
            componentLifecycleOwner = fragment
        )
        val params = DefAttachmentListParams(
            entity = entity,
            appliedRootFolder = AppliedRootFolder(
                title = entity.name.orEmpty(),
                onClick = rootFolderListener
            )
        )

        // Params are set here, before Dagger hands the component out, so consumers never see it
        // without an entity.
        myDiskComponent.params = params
        return myDiskComponent
    }

    /** Компонент для вкладки с файлами Буфер. */
    @Provides
    @PickerFilesTabDIScope
    @Named("bufferComponentComponent")
    fun provideBufferComponent(
        fragment: PickerFilesTabFragment,
        bufferListComponentFactory: BufferListComponentFactory
    ): AttachmentListComponent<AttachmentModel, BufferListParams> {
        // Built with positional arguments: the fragment as owner, a false flag and the same
        // document-selection stub factory used by the other tabs.
        val bufferComponent = bufferListComponentFactory.createBufferListComponent(
            fragment,
            false,
            DiskListStubFactory(SelectDocumentsMode(MediaAttachmentsParams()))
        )

        val bufferRootFolderListener = BufferComponentRootFolderListener(
            componentLifecycleOwner = fragment
        )

        // requireContext throws IllegalStateException when the fragment has no context, so this
        // provider must only be invoked after the fragment is attached.
        val bufferParams = BufferListParams(
            false,
            AppliedRootFolder(
                title = fragment.requireContext().getString(R.string.docview_buffer_full),
                onClick = bufferRootFolderListener
            )
        )

        // As with the other tabs, params are assigned before the component is returned.
        bufferComponent.params = bufferParams
        return bufferComponent
    }

    /** Компонент для вкладки с файлами Компании. */
    @Provides
    @PickerFilesTabDIScope
    @Named("companyDiskComponentComponent")
    fun provideCompanyDiskComponent(
        fragment: PickerFilesTabFragment,
        attachmentListComponentFactory: AttachmentListComponentFactory,
        listEntityFactory: DiskAttachmentListEntityFactory
    ): DefAttachmentListComponent {
        // Here the listener is created before the component. Neither depends on the other, so this
        // order carries no meaning.
        val rootFolderListener = CompanyDiskRootFolderListener(
            componentLifecycleOwner = fragment
        )

        val companyDiskComponent = attachmentListComponentFactory.createDefAttachmentListComponent(
            storeOwner = fragment,
            setting = DefAttachmentListComponentSetting(
                stubFactory = DiskListStubFactory(
                    mode = SelectDocumentsMode(
                        attachmentsParams = MediaAttachmentsParams()
                    )
                )
            ),
            config = DefAttachmentListComponentConfig(
                allowedActionResolver = AllowedActionResolver.AlwaysFalse()
            ),
            componentDebugName = "companyDiskComponentComponent"
        )

        // The company entity follows the same pattern as my disk. Its title falls back to an empty
        // string when the name is null.
        val entity = listEntityFactory.createCompanyDiskEntity()
        val params = DefAttachmentListParams(
            entity = entity,
            appliedRootFolder = AppliedRootFolder(
                title = entity.name.orEmpty(),
                onClick = rootFolderListener
            ),
        )
        companyDiskComponent.params = params
        return companyDiskComponent
    }

    /** Компонент для вкладки с файлами Избранные. */
    @Provides
    @PickerFilesTabDIScope
    @Named("favoritesComponentComponent")
    fun provideFavoritesComponent(
        fragment: PickerFilesTabFragment,
        attachmentListComponentFactory: AttachmentListComponentFactory,
        listEntityFactory: DiskAttachmentListEntityFactory
    ): DefAttachmentListComponent {
        // Same construction as my disk and company disk; only the debug name and the entity
        // assigned below differ.
        val favoritesComponent = attachmentListComponentFactory.createDefAttachmentListComponent(
            storeOwner = fragment,
            setting = DefAttachmentListComponentSetting(
                stubFactory = DiskListStubFactory(
                    mode = SelectDocumentsMode(MediaAttachmentsParams())
                )
            ),
            config = DefAttachmentListComponentConfig(
                allowedActionResolver = AllowedActionResolver.AlwaysFalse()
            ),
            componentDebugName = "favoritesComponentComponent"
        )

        val entity = listEntityFactory.createFavoritesDiskEntity()
        // Unlike the disk and buffer tabs, favorites filters to AttachmentCategory.FILE and gives
        // its root folder no onClick handler.
        val params = DefAttachmentListParams(
            entity = entity,
            baseFilterParams = BaseFilterParams(
                attachmentCategory = AttachmentCategory.FILE
            ),
            appliedRootFolder = AppliedRootFolder(
                title = entity.name.orEmpty()
            )
        )
        favoritesComponent.params = params
        return favoritesComponent
    }

    /** Компонент для вкладки с файлами Последние. */
    @Provides
    @PickerFilesTabDIScope
    @Named("recentComponent")
    fun provideRecentComponent(
        fragment: PickerFilesTabFragment,
        attachmentListComponentFactory: AttachmentListComponentFactory,
        listEntityFactory: DiskAttachmentListEntityFactory
    ): DefAttachmentListComponent {
        // Identical setup to favorites apart from the debug name matching the "recentComponent"
        // qualifier.
        val recentComponent = attachmentListComponentFactory.createDefAttachmentListComponent(
            storeOwner = fragment,
            setting = DefAttachmentListComponentSetting(
                stubFactory = DiskListStubFactory(
                    mode = SelectDocumentsMode(MediaAttachmentsParams())
                )
            ),
            config = DefAttachmentListComponentConfig(
                allowedActionResolver = AllowedActionResolver.AlwaysFalse()
            ),
            componentDebugName = "recentComponent"
        )

        val entity = listEntityFactory.createRecentDiskEntity()
        // Recent uses the same FILE-only filter and click-less root folder as favorites, over the
        // entity from createRecentDiskEntity.
        val params = DefAttachmentListParams(
            entity = entity,
            baseFilterParams = BaseFilterParams(
                attachmentCategory = AttachmentCategory.FILE
            ),
            appliedRootFolder = AppliedRootFolder(
                title = entity.name.orEmpty()
            )
        )
        recentComponent.params = params
        return recentComponent
    }
}
