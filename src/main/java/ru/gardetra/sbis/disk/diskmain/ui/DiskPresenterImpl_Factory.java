/*
 * Builds a DiskPresenterImpl from fourteen dependencies, among them DiskInitialParams, PushCenter,
 * notification helpers, file and folder view-model mappers, two attachment list components,
 * ScrollHelper, ResourceProvider, AppLifecycleTracker and ToolbarTabsController. Each dependency
 * sits behind its own Provider field. create() and the constructor only store those providers, and
 * nothing is fetched until get() runs. get() then pulls one value from each provider and passes
 * them, in a fixed order, to newInstance(), which calls the presenter constructor. No instance is
 * kept, so each get() builds a new presenter.
 */
package ru.gardetra.sbis.disk.diskmain.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams;
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager;
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper;
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProvider;
import ru.gardetra.sbis.disk.diskmain.data.MyCompanyDocsState;
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParams;
import ru.gardetra.sbis.disk.diskmain.push.DiskNotificationController;
import ru.gardetra.sbis.pushnotification.center.PushCenter;
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskPresenterImpl_Factory implements Factory<DiskPresenterImpl> {
  private final Provider<DiskInitialParams> initialParamsProvider;

  private final Provider<PushCenter> pushCenterProvider;

  private final Provider<DiskNotificationController> diskNotificationControllerProvider;

  private final Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider;

  private final Provider<DiskPermissionsProvider> diskPermissionsProvider;

  private final Provider<AttachmentVerticalFileVMMapper> fileVMMapperProvider;

  private final Provider<AttachmentVerticalFolderVMMapper> folderVMMapperProvider;

  // Two list components are injected as separate fields. This one is a DefAttachmentListComponent.
  // The next one is an AttachmentListComponent typed with AttachmentModel and BufferListParams, so
  // each field has its own binding.
  private final Provider<DefAttachmentListComponent> attachmentListComponentProvider;

  private final Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferListComponentProvider;

  private final Provider<MyCompanyDocsState> myCompanyDocsStateProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  // The field is named resourceProvider but holds a Provider of ResourceProvider;
  // diskPermissionsProvider follows the same pattern. In the constructor the parameters of the
  // same names shadow these fields, which is why the assignments use the this. prefix.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  // Named tabsVisibilityController although its type is ToolbarTabsController; newInstance()
  // passes it as the presenter's last argument.
  private final Provider<ToolbarTabsController> tabsVisibilityControllerProvider;

  public DiskPresenterImpl_Factory(Provider<DiskInitialParams> initialParamsProvider,
      Provider<PushCenter> pushCenterProvider,
      Provider<DiskNotificationController> diskNotificationControllerProvider,
      Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider,
      Provider<DiskPermissionsProvider> diskPermissionsProvider,
      Provider<AttachmentVerticalFileVMMapper> fileVMMapperProvider,
      Provider<AttachmentVerticalFolderVMMapper> folderVMMapperProvider,
      Provider<DefAttachmentListComponent> attachmentListComponentProvider,
      Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferListComponentProvider,
      Provider<MyCompanyDocsState> myCompanyDocsStateProvider,
      Provider<ScrollHelper> scrollHelperProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<ToolbarTabsController> tabsVisibilityControllerProvider) {
    // Only stores the providers; no dependency is created here, so any failure inside a provider
    // surfaces at get() rather than at construction.
    this.initialParamsProvider = initialParamsProvider;
    this.pushCenterProvider = pushCenterProvider;
    this.diskNotificationControllerProvider = diskNotificationControllerProvider;
    this.addingFilesNotificationsManagerProvider = addingFilesNotificationsManagerProvider;
    this.diskPermissionsProvider = diskPermissionsProvider;
    this.fileVMMapperProvider = fileVMMapperProvider;
    this.folderVMMapperProvider = folderVMMapperProvider;
    this.attachmentListComponentProvider = attachmentListComponentProvider;
    this.bufferListComponentProvider = bufferListComponentProvider;
    this.myCompanyDocsStateProvider = myCompanyDocsStateProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.resourceProvider = resourceProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.tabsVisibilityControllerProvider = tabsVisibilityControllerProvider;
  }

  // Each call reads all fourteen providers again. Whether they return shared or new objects
  // depends on how they were bound, not on this class.
  @Override
  public DiskPresenterImpl get() {
    // Arguments are evaluated left to right in the order of the presenter constructor's
    // parameters, initial params first and the tabs controller last. If any provider throws, the
    // later providers are not called and no presenter is built.
    return newInstance(initialParamsProvider.get(), pushCenterProvider.get(), diskNotificationControllerProvider.get(), addingFilesNotificationsManagerProvider.get(), diskPermissionsProvider.get(), fileVMMapperProvider.get(), folderVMMapperProvider.get(), attachmentListComponentProvider.get(), bufferListComponentProvider.get(), myCompanyDocsStateProvider.get(), scrollHelperProvider.get(), resourceProvider.get(), appLifecycleTrackerProvider.get(), tabsVisibilityControllerProvider.get());
  }

  public static DiskPresenterImpl_Factory create(
      Provider<DiskInitialParams> initialParamsProvider,
      Provider<PushCenter> pushCenterProvider,
      Provider<DiskNotificationController> diskNotificationControllerProvider,
      Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider,
      Provider<DiskPermissionsProvider> diskPermissionsProvider,
      Provider<AttachmentVerticalFileVMMapper> fileVMMapperProvider,
      Provider<AttachmentVerticalFolderVMMapper> folderVMMapperProvider,
      Provider<DefAttachmentListComponent> attachmentListComponentProvider,
      Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferListComponentProvider,
      Provider<MyCompanyDocsState> myCompanyDocsStateProvider,
      Provider<ScrollHelper> scrollHelperProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<ToolbarTabsController> tabsVisibilityControllerProvider) {
    // Takes the same fourteen providers in the same order as the constructor and adds no checks of
    // its own.
    return new DiskPresenterImpl_Factory(initialParamsProvider, pushCenterProvider, diskNotificationControllerProvider, addingFilesNotificationsManagerProvider, diskPermissionsProvider, fileVMMapperProvider, folderVMMapperProvider, attachmentListComponentProvider, bufferListComponentProvider, myCompanyDocsStateProvider, scrollHelperProvider, resourceProvider, appLifecycleTrackerProvider, tabsVisibilityControllerProvider);
  }

  public static DiskPresenterImpl newInstance(DiskInitialParams initialParams,
      PushCenter pushCenter, DiskNotificationController diskNotificationController,
      AddingFilesNotificationsManager addingFilesNotificationsManager,
      DiskPermissionsProvider diskPermissionsProvider,
      AttachmentVerticalFileVMMapper fileVMMapper,
      AttachmentVerticalFolderVMMapper folderVMMapper,
      DefAttachmentListComponent attachmentListComponent,
      AttachmentListComponent<AttachmentModel, BufferListParams> bufferListComponent,
      MyCompanyDocsState myCompanyDocsState, ScrollHelper scrollHelper,
      ResourceProvider resourceProvider, AppLifecycleTracker appLifecycleTracker,
      ToolbarTabsController tabsVisibilityController) {
    // Calls the constructor directly, so a presenter can also be built from ready objects without
    // any Provider. The argument order here must match DiskPresenterImpl's constructor.
    return new DiskPresenterImpl(initialParams, pushCenter, diskNotificationController, addingFilesNotificationsManager, diskPermissionsProvider, fileVMMapper, folderVMMapper, attachmentListComponent, bufferListComponent, myCompanyDocsState, scrollHelper, resourceProvider, appLifecycleTracker, tabsVisibilityController);
  }
}
