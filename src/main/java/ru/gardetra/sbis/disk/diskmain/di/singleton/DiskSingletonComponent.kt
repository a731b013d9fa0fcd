/*
 * Builds the application-scoped Dagger graph for the disk feature. A caller creates it through the
 * nested factory, passing the common singleton component and a set of ready-made objects that
 * become bindings as they are; DiskSingletonModule adds the rest. The read-only properties and
 * getThemedContext are provision methods that let code outside the graph pull objects out of it.
 * Any @PerApp binding is built once per component instance and shared by every accessor and
 * consumer. Types with no binding in the module or the factory, such as FileUriUtil, ScrollHelper
 * or AppLifecycleTracker, resolve from CommonSingletonComponent's exposed methods or from @Inject
 * constructors.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase
import ru.gardetra.sbis.disk.decl.buffer.BufferDocumentsProvider
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.disk.diskmain.buffer.BufferAttachService
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProvider
import ru.gardetra.sbis.disk.diskmain.data.MyCompanyDocsState
import ru.gardetra.sbis.disk.diskmain.push.DiskNotificationController
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactory
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker

/**
 * Listing CommonSingletonComponent under dependencies exposes only its provision methods to this
 * graph, not the bindings inside its own modules.
 */
@Component(
    modules = [DiskSingletonModule::class],
    dependencies = [CommonSingletonComponent::class]
)
@PerApp
internal interface DiskSingletonComponent {

    /**
     * The factory is the only way to build the component, and create must receive every argument.
     */
    @Component.Factory
    interface Factory {

        fun create(
                commonSingletonComponent: CommonSingletonComponent,
                @BindsInstance application: Application,
                @BindsInstance pushCenter: PushCenter,
                @BindsInstance permissionChecker: PermissionChecker,
                @BindsInstance navigationService: NavigationService?,
                @BindsInstance reviewFeature: ReviewFeature?,
                @BindsInstance tabHistoryStore: TabHistoryStore,
                @BindsInstance diskParamsBuilderFactory: DiskParamsBuilderFactory,
                @BindsInstance attachmentListComponentFactory: AttachmentListComponentFactory,
                @BindsInstance addingFilesNotificationsManager: AddingFilesNotificationsManager,
                @BindsInstance attachmentModelMapperFactory: AttachmentModelMapperFactory,
                @BindsInstance fileInfoFactory: FileInfoFactory,
                @BindsInstance galleryComponentFactory: GalleryComponentFactory,
                @BindsInstance tabsVisibilityController: ToolbarTabsController,
                @BindsInstance appliedDetailsActionEvents: AttachmentAppliedActionClickEventProvider,
        ): DiskSingletonComponent
    }

    val fileUriUtil: FileUriUtil

    val addToBufferUseCase: AddToBufferUseCase
    val bufferDocumentsProvider: BufferDocumentsProvider
    val attachmentVerticalFileVMMapper: AttachmentVerticalFileVMMapper
    val attachmentVerticalFolderVMMapper: AttachmentVerticalFolderVMMapper
    val attachmentPreviewSourcesFactory: AttachmentPreviewSourcesFactory
    val addingFilesNotificationsManager: AddingFilesNotificationsManager
    val application: Application
    val scrollHelper: ScrollHelper
    val attachmentListComponentFactory: AttachmentListComponentFactory
    val pushCenter: PushCenter
    /**
     * DiskNotificationController, MyCompanyDocsState and BufferAttachService have no provider in
     * the module, so their constructors must be injectable.
     */
    val diskNotificationController: DiskNotificationController
    val diskPermissionsProvider: DiskPermissionsProvider
    val myCompanyDocsState: MyCompanyDocsState
    val bufferAttachService: BufferAttachService
    /**
     * These properties return null whenever the factory received null, so callers must handle that
     * case.
     */
    val navigationService: NavigationService?
    val reviewFeature: ReviewFeature?
    val tabHistoryStore: TabHistoryStore
    /**
     * Resolves to the DiskActivity companion object through the module, so no new object is
     * created.
     */
    val diskActivityIntentFactory: DiskActivityIntentFactory
    val galleryComponentFactory: GalleryComponentFactory

    val tabsVisibilityController: ToolbarTabsController
    val diskAttachmentListEntityFactory: DiskAttachmentListEntityFactory
    val permissionChecker: PermissionChecker
    val appLifecycleTracker: AppLifecycleTracker
    val bufferListComponentFactory: BufferListComponentFactory
    val resourceProvider: ResourceProvider
    val diskListComponentFactory: DiskListComponentFactory
    val diskParamsBuilderFactory: DiskParamsBuilderFactory

    /**
     * This is a function-style provision method; Dagger treats it exactly like the properties
     * above.
     */
    fun getThemedContext(): SbisThemedContext
}
