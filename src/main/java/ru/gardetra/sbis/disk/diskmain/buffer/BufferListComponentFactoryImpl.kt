/*
 * Assembles the buffer attachment list component. It builds the buffer CRUD wrapper, the delete
 * service, the viewer, the rights and stub providers and the attach settings, then passes them to
 * the generic AttachmentListComponentFactory. The wrapper is created lazily and obtains the
 * BufferCollectionProvider singleton lazily in turn, so neither exists until the list first needs
 * data. One delete service instance serves the viewer slider, single deletion and mass deletion.
 * The attach picker is limited to gallery, files and scanner tabs.
 */
package ru.gardetra.sbis.disk.diskmain.buffer

import androidx.lifecycle.ViewModelStoreOwner

import javax.inject.Inject

import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListStubFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttacherConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.OpenFolderMode
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMassOperationsModeSetting
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentMassDelete
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.design.files_picker.decl.GallerySelectionMode
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.disk.diskmain.buffer.viewer.BufferViewerSliderComponentsFactory
import ru.gardetra.sbis.disk.diskmain.review.createDiskFilesAttachedCallback
import ru.gardetra.sbis.disk.diskmain.ui.DiskListStubFactory
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.smartbuffer.generated.BufferCollectionProvider

/**
 * Dependencies come from injection; reviewFeature may be null and is still passed on through
 * createDiskFilesAttachedCallback.
 */
internal class BufferListComponentFactoryImpl @Inject constructor(
    private val attachmentListComponentFactory: AttachmentListComponentFactory,
    private val reviewFeature: ReviewFeature?,
    private val attachmentModelMapperFactory: AttachmentModelMapperFactory,
    private val bufferAttachService: BufferAttachService
) : BufferListComponentFactory {

    /**
     * Every call creates its own mapper, wrapper and delete service; when stubFactory is null,
     * DiskListStubFactory(null) is used instead.
     */
    override fun createBufferListComponent(
        storeOwner: ViewModelStoreOwner,
        isNeedFolders: Boolean,
        stubFactory: AttachmentListStubFactory<BufferListParams>?,
    ): AttachmentListComponent<AttachmentModel, BufferListParams> {
        // The mapper is created once per component and captured by the lambda below, so every
        // observer of this component shares it.
        val mapper = attachmentModelMapperFactory.createNewAttachmentModelFromVMMapper()
        // The wrapper is wrapped in lazy, so it is built only when the component first reads
        // crudWrapperProvider, and at most once per component.
        val crudWrapperProvider = lazy {
            BufferCRUDWrapper(
                collectionProvider = lazy { BufferCollectionProvider.instance() },
                mapper = { mapper.map(it) },
                isNeedFolders = isNeedFolders
            )
        }

        // This single instance is passed to the viewer slider factory, to the list settings and to
        // AttachmentMassDelete, so all deletion paths act through the same object.
        val deleteService = BufferAttachmentDeleteService()
        // The view model key is a fixed string, so every buffer list created for the same
        // storeOwner passes the same key.
        return attachmentListComponentFactory.createAttachmentListComponent<AttachmentModel, BufferListParams>(
            storeOwner,
            "buffer_attachment_list_view_model_key",
            AttachmentListComponentSetting(
                BufferListParams.Editor(),
                crudWrapperProvider,
                stubFactory ?: DiskListStubFactory(null),
                BufferViewerSliderComponentsFactory(deleteService),
                BufferListRightsTypeProvider(),
                bufferAttachService,
                null,
                deleteService,
                OpenFolderMode.Disabled,
                AttachmentListMassOperationsModeSetting(
                    null,
                    null,
                    AttachmentMassDelete(deleteService)
                )
            ),
            AttachmentListComponentConfig(
                AttacherConfig(
                    {
                        // The tab set is built inside a lambda, so a new set is produced each time
                        // AttacherConfig calls it rather than once here.
                        setOf(
                            SbisFilesPickerTab.Gallery(GallerySelectionMode.Multiple(25)),
                            SbisFilesPickerTab.Files(0, null, null, false, false, false, false, false),
                            SbisFilesPickerTab.Scanner()
                        )
                    },
                    reviewFeature.createDiskFilesAttachedCallback()
                ),
                null
            )
        )
    }
}
