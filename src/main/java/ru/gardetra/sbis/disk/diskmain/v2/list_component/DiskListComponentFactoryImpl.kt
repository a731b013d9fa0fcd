/*
 * Builds the disk list component as a ViewModel kept in the caller's ViewModelStoreOwner, so later
 * calls with the same key get the stored instance back. On first creation, create wires
 * disk-specific services into the generic attachment list component obtained from the shared
 * factory: move, delete, rights, attach, viewer slider, the params editor and a lazily built
 * collection wrapper. It then wraps that component in DiskListComponentImpl. The rights provider
 * and the inner attachment component are kept in the same owner under keys derived from the
 * caller's key.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import javax.inject.Inject

import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.SbisFilesPickerFolderTab
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttacherConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.OpenFolderMode
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMassOperationsModeSetting
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentMassDelete
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentMassMove
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentMassProvideAccessRights
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.disk.diskmain.review.createDiskFilesAttachedCallback
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.DiskRootUseCases
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentActionExecutor
import ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3.DiskCollectionModelMapper
import ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3.DiskCrud3Wrapper
import ru.gardetra.sbis.disk.diskmain.v2.list_component.details.toDetailsActions
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParamsEditor
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskAttachService
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListDeleteService
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListMoveService
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListRightsTypeProvider
import ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer.DiskViewerEventHandler
import ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer.DiskViewerSliderComponentsFactory
import ru.gardetra.sbis.disk.generated.DiskFilesCollectionProvider
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * reviewFeature may be null and is used without a safe call as the receiver of
 * createDiskFilesAttachedCallback, so that extension is declared on the nullable type.
 */
internal class DiskListComponentFactoryImpl @Inject constructor(
    private val attachmentModelMapperFactory: AttachmentModelMapperFactory,
    private val fileInfoFactory: FileInfoFactory,
    private val addingFilesNotificationsManager: AddingFilesNotificationsManager,
    private val attachmentListComponentFactory: AttachmentListComponentFactory,
    private val reviewFeature: ReviewFeature?,
    private val appliedDetailsActionEvents: AttachmentAppliedActionClickEventProvider,
    private val diskRootUseCases: DiskRootUseCases
) : DiskListComponentFactory {

    /**
     * Only a DiskAttachmentModel carries actions. Any other model type, or a null actions value,
     * yields an empty list rather than null.
     */
    private fun appliedDetailsActionsProvider(
        attachmentModel: AttachmentModel
    ) : List<AttachmentDetailsAppliedAction> = (attachmentModel as? DiskAttachmentModel)
        ?.actions
        ?.toDetailsActions()
        .orEmpty()

    /**
     * Получает ViewModel из [storeOwner] (по ключу [key], если он задан), создавая её через [create] при отсутствии.
     */
    private inline fun <reified T : ViewModel> createAsViewModel(
        storeOwner: ViewModelStoreOwner,
        key: String?,
        crossinline create: () -> T
    ): T {
        // ViewModelProvider calls this factory only when nothing is stored yet under the requested
        // key. So create runs at most once per key and store, and on later calls the lambda is
        // simply dropped.
        val provider = ViewModelProvider(
            storeOwner,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass, so the cast is sound only because provider.get
                // below always asks for T::class.java.
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    create.invoke() as VM
            }
        )
        // With a null key, the provider's default class-based key is used, so all keyless calls
        // for the same T on one owner share one instance.
        return key?.let {
            provider.get(it, T::class.java)
        } ?: provider.get(T::class.java)
    }

    override fun create(
        storeOwner: ViewModelStoreOwner,
        settings: DiskListComponentSetting,
        initialParams: DiskListParams?,
        key: String?
    ): DiskListComponent {
        // Everything in this lambda runs only when no DiskListComponentImpl is stored for this key
        // yet. If one already exists, it is returned as is, and this call's settings and
        // initialParams are not applied.
        return createAsViewModel<DiskListComponentImpl>(storeOwner, key) {
            // Appending the class name gives the rights provider a slot distinct from the
            // component's own: key "tab1" becomes "tab1" followed by the full class name. A null
            // key falls back to the class default key.
            val diskListRightsTypeProvider = createAsViewModel(
                storeOwner,
                key?.let { it + DiskListRightsTypeProvider::class.java.name }
            ) {
                DiskListRightsTypeProvider()
            }
            // One move service and one delete service are created here and handed to the viewer
            // slider factory, the mass operations and the list setting, so all three use the same
            // instances.
            val diskListMoveService = DiskListMoveService()
            val diskListDeleteService = DiskListDeleteService()
            val newAttachmentModelFromVMMapper =
                attachmentModelMapperFactory.createNewAttachmentModelFromVMMapper()
            val diskMapper =
                DiskCollectionModelMapper(newAttachmentModelFromVMMapper)

            // The same executor goes to the viewer event handler and to DiskListComponentImpl.
            val diskAttachmentActionExecutor = DiskAttachmentActionExecutor()

            val allowedActionResolver: AllowedActionResolver =
                AllowedActionResolver.AlwaysTrue()

            val diskViewerEventHandler = DiskViewerEventHandler(
                diskAttachmentActionExecutor
            )
            val diskViewerSliderComponentsFactory = DiskViewerSliderComponentsFactory(
                allowedActionResolver,
                diskListMoveService,
                diskListDeleteService,
                diskViewerEventHandler
            )
            val diskAttachService = DiskAttachService(
                fileInfoFactory,
                addingFilesNotificationsManager
            )
            // Both this provider and the crud wrapper below are lazy.
            // DiskFilesCollectionProvider.instance() is not called until the crud wrapper Lazy
            // given to the list setting is first read.
            val diskCollectionProvider = lazy {
                DiskFilesCollectionProvider.instance()
            }

            val crudWrapper = lazy {
                DiskCrud3Wrapper(
                    diskCollectionProvider,
                    diskMapper
                )
            }
            val massOperations = AttachmentListMassOperationsModeSetting(
                move = AttachmentMassMove(diskListMoveService),
                provideAccessRights = AttachmentMassProvideAccessRights(),
                delete = AttachmentMassDelete(diskListDeleteService)
            )
            // The list setting and DiskListComponentImpl receive this same editor instance.
            val diskListParamsEditor = DiskListParamsEditor(diskRootUseCases.getRoot)
            val diskListStubFactory = DiskListStubFactory()
            val listComponentSetting = AttachmentListComponentSetting(
                diskListParamsEditor,
                crudWrapper,
                diskListStubFactory,
                diskViewerSliderComponentsFactory,
                diskListRightsTypeProvider,
                diskAttachService,
                diskListMoveService,
                diskListDeleteService,
                OpenFolderMode.AsChild,
                massOperations,
                this@DiskListComponentFactoryImpl::appliedDetailsActionsProvider
            )
            // The picker tabs are supplied as a function reference, so the tab set is built on
            // each call from the DiskListParams passed at that moment.
            val attacherConfig = AttacherConfig(
                this@DiskListComponentFactoryImpl::filesPickerTabsProvider,
                attachedCallback = reviewFeature.createDiskFilesAttachedCallback()
            )
            val attachmentListComponentConfig = AttachmentListComponentConfig(
                attacherConfig,
                initialParams
            )
            // The inner component's key is the caller's key plus a fixed suffix, for example
            // "tab1" + BASE_DISK_LIST_COMPONENT_KEY. With a null key it is the suffix alone.
            val component = attachmentListComponentFactory.createAttachmentListComponent(
                storeOwner,
                (key.orEmpty()) + BASE_DISK_LIST_COMPONENT_KEY,
                listComponentSetting,
                attachmentListComponentConfig
            )
            // This instance is what createAsViewModel stores in storeOwner and returns.
            DiskListComponentImpl(
                component,
                diskListParamsEditor,
                appliedDetailsActionEvents,
                diskAttachmentActionExecutor,
                diskRootUseCases,
                settings
            )
        }
    }

    /**
     * Returns gallery, files, scanner and a folder tab. Only the folder tab depends on params.
     */
    private fun filesPickerTabsProvider(params: DiskListParams): Set<SbisFilesPickerTab> =
        setOf(
            SbisFilesPickerTab.Gallery(),
            SbisFilesPickerTab.Files(0, null, null, false, false, true, false, false),
            SbisFilesPickerTab.Scanner(),
            SbisFilesPickerFolderTab(params)
        )
}

/**
 * Suffix that separates the inner attachment component's store key from keys built for the outer
 * component.
 */
private const val BASE_DISK_LIST_COMPONENT_KEY = "BASE_DISK_LIST_COMPONENT_KEY"
