/*
 * Builds the disk feature's singleton dependency graph from objects supplied by the caller and a
 * new DiskSingletonModule, and hands those objects out through DiskSingletonComponent getters.
 * Factory.create null-checks the required arguments and constructs DiskSingletonComponentImpl. Its
 * constructor stores the pass-through instances and then calls initialize to wire a chain of
 * Dagger providers. Objects owned by the disk module are created lazily on the first getter call
 * and kept by DoubleCheck or SingleCheck, so later calls return the same instance. Values taken
 * from CommonSingletonComponent are fetched again on every call. The provider fields are assigned
 * only in initialize.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.FileInfoFactory;
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider;
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory;
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper;
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory;
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager;
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker;
import ru.gardetra.sbis.common.util.FileUriUtil;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory;
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory;
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase;
import ru.gardetra.sbis.disk.decl.buffer.BufferDocumentsProvider;
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory;
import ru.gardetra.sbis.disk.diskmain.buffer.AddToBufferUseCaseImpl;
import ru.gardetra.sbis.disk.diskmain.buffer.AddToBufferUseCaseImpl_Factory;
import ru.gardetra.sbis.disk.diskmain.buffer.BufferAttachService;
import ru.gardetra.sbis.disk.diskmain.buffer.BufferAttachService_Factory;
import ru.gardetra.sbis.disk.diskmain.buffer.BufferListComponentFactoryImpl;
import ru.gardetra.sbis.disk.diskmain.buffer.BufferListComponentFactoryImpl_Factory;
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProvider;
import ru.gardetra.sbis.disk.diskmain.data.MyCompanyDocsState;
import ru.gardetra.sbis.disk.diskmain.data.MyCompanyDocsState_Factory;
import ru.gardetra.sbis.disk.diskmain.entity.DiskAttachmentListEntityFactoryImpl;
import ru.gardetra.sbis.disk.diskmain.entity.DiskAttachmentListEntityFactoryImpl_Factory;
import ru.gardetra.sbis.disk.diskmain.push.DiskNotificationController;
import ru.gardetra.sbis.disk.diskmain.push.DiskNotificationController_Factory;
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.DiskRootUseCases;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.DiskRootUseCases_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootsUseCase_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort.DiskGetSortsUseCase_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort.DiskSetRootSortUseCase_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactory;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactoryImpl;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactoryImpl_Factory;
import ru.gardetra.sbis.disk.docview.contract.feature.buffer.BufferDocumentsProviderImpl;
import ru.gardetra.sbis.disk.docview.contract.feature.buffer.BufferDocumentsProviderImpl_Factory;
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.pushnotification.center.PushCenter;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.smartbuffer.generated.BufferController;
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController;
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker;

/**
 * Holds no state; factory() is the only entry point, and the private constructor keeps this class
 * from being instantiated.
 */
@DaggerGenerated
public final class DaggerDiskSingletonComponent {
  private DaggerDiskSingletonComponent() {
  }

  /**
   * Returns a new stateless Factory on each call; each component built from it gets its own
   * DiskSingletonModule, so scoped objects created inside one component are not shared with
   * another.
   */
  public static DiskSingletonComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements DiskSingletonComponent.Factory {
    private Factory() {
    }

    @Override
    public DiskSingletonComponent create(CommonSingletonComponent commonSingletonComponent,
        Application application, PushCenter pushCenter, PermissionChecker permissionChecker,
        NavigationService navigationService, ReviewFeature reviewFeature,
        TabHistoryStore tabHistoryStore, DiskParamsBuilderFactory diskParamsBuilderFactory,
        AttachmentListComponentFactory attachmentListComponentFactory,
        AddingFilesNotificationsManager addingFilesNotificationsManager,
        AttachmentModelMapperFactory attachmentModelMapperFactory, FileInfoFactory fileInfoFactory,
        GalleryComponentFactory galleryComponentFactory,
        ToolbarTabsController tabsVisibilityController,
        AttachmentAppliedActionClickEventProvider appliedActionClickEventProvider) {
      // Every argument except navigationService and reviewFeature must be non-null, and
      // checkNotNull throws NullPointerException on the first null before any wiring happens. The
      // two unchecked ones are later wrapped with InstanceFactory.createNullable, so null is
      // accepted for them and passed on as null to the factories that depend on them.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(pushCenter);
      Preconditions.checkNotNull(permissionChecker);
      Preconditions.checkNotNull(tabHistoryStore);
      Preconditions.checkNotNull(diskParamsBuilderFactory);
      Preconditions.checkNotNull(attachmentListComponentFactory);
      Preconditions.checkNotNull(addingFilesNotificationsManager);
      Preconditions.checkNotNull(attachmentModelMapperFactory);
      Preconditions.checkNotNull(fileInfoFactory);
      Preconditions.checkNotNull(galleryComponentFactory);
      Preconditions.checkNotNull(tabsVisibilityController);
      Preconditions.checkNotNull(appliedActionClickEventProvider);
      return new DiskSingletonComponentImpl(new DiskSingletonModule(), commonSingletonComponent, application, pushCenter, permissionChecker, navigationService, reviewFeature, tabHistoryStore, diskParamsBuilderFactory, attachmentListComponentFactory, addingFilesNotificationsManager, attachmentModelMapperFactory, fileInfoFactory, galleryComponentFactory, tabsVisibilityController, appliedActionClickEventProvider);
    }
  }

  /**
   * Keeps two kinds of fields: final references to caller instances, which getters return as they
   * are, and Provider fields that build and keep disk-owned objects on demand.
   */
  public static final class DiskSingletonComponentImpl implements DiskSingletonComponent {
    private final DiskSingletonComponentImpl diskSingletonComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the intent factory from
     * DiskSingletonModule and every later get() returns that same object.
     */
    private Provider<DiskActivityIntentFactory> diskActivityIntentFactoryProvider;

    /**
     * Shared by BufferDocumentsProviderImpl and BufferAttachService, so both receive the single
     * BufferController dependency provider that the module builds.
     */
    private Provider<DependencyProvider<BufferController>> bufferControllerProvider;

    private Provider<NewAttachmentModelFromVMMapper> attachmentModelFromVMMapperProvider;

    private Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider;

    private Provider<BufferDocumentsProviderImpl> bufferDocumentsProviderImplProvider;

    /**
     * Interface-typed view of bufferDocumentsProviderImplProvider; both resolve to the same cached
     * instance.
     */
    private Provider<BufferDocumentsProvider> asProvider;

    private Provider<AddToBufferUseCaseImpl> addToBufferUseCaseImplProvider;

    private Provider<AddToBufferUseCase> asUseCaseProvider;

    private Provider<FileInfoFactory> fileInfoFactoryProvider;

    /**
     * One BufferAttachService instance feeds both AddToBufferUseCaseImpl and
     * BufferListComponentFactoryImpl, and getBufferAttachService returns that same instance.
     */
    private Provider<BufferAttachService> bufferAttachServiceProvider;

    private Provider<Application> applicationProvider;

    private Provider<DiskNotificationController> diskNotificationControllerProvider;

    private Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

    /**
     * Backed by createNullable, so get() returns null when the component was created without a
     * ReviewFeature.
     */
    private Provider<ReviewFeature> reviewFeatureProvider;

    private Provider<BufferListComponentFactoryImpl> bufferListComponentFactoryImplProvider;

    private Provider<BufferListComponentFactory> asBufferFactoryProvider;

    private Provider<MyCompanyDocsState> myCompanyDocsStateProvider;

    private Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * Also backed by createNullable; get() yields null if create received a null
     * NavigationService.
     */
    private Provider<NavigationService> navigationServiceProvider;

    private Provider<DiskPermissionsProvider> provideDiskPermissionsProvider;

    /**
     * Not cached: each get() asks CommonSingletonComponent again.
     */
    private Provider<SbisThemedContext> getThemedContextProvider;

    private Provider<AttachmentPreviewSourcesFactory> providePreviewSourcesFactoryProvider;

    private Provider<AttachmentVerticalFileVMMapper> provideTableFileVMMapperProvider;

    private Provider<AttachmentVerticalFolderVMMapper> provideTableFolderVMMapperProvider;

    private Provider<ResourceProvider> getResourceProvider;

    private Provider<DiskAttachmentListEntityFactoryImpl> diskAttachmentListEntityFactoryImplProvider;

    private Provider<DiskAttachmentListEntityFactory> asDiskEntityFactoryProvider;

    private Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider;

    /**
     * Source for the pass-through getters (file URI util, themed context, lifecycle tracker,
     * scroll helper, resource provider), which query it on every call and keep nothing.
     */
    private final CommonSingletonComponent commonSingletonComponent;

    private final Application application;

    private final PushCenter pushCenter;

    private final AttachmentListComponentFactory attachmentListComponentFactory;

    private final AddingFilesNotificationsManager addingFilesNotificationsManager;

    private final ReviewFeature reviewFeature;

    private final DiskParamsBuilderFactory diskParamsBuilderFactory;

    private final TabHistoryStore tabHistoryStore;

    private final PermissionChecker permissionChecker;

    private final NavigationService navigationService;

    private final GalleryComponentFactory galleryComponentFactory;

    private Provider<AttachmentAppliedActionClickEventProvider> appliedDetailsActionEventsProvider;

    private Provider<DiskRootUseCases> diskRootUseCasesProvider;

    private Provider<DiskListComponentFactoryImpl> diskListComponentFactoryImplProvider;

    private Provider<DiskListComponentFactory> asDiskComponentFactoryProvider;

    private final ToolbarTabsController tabsVisibilityController;

    /**
     * Stores the caller's instances and then wires the providers. No object of any bound type is
     * built here, because the providers only record their dependencies until a getter calls get().
     */
    private DiskSingletonComponentImpl(DiskSingletonModule diskSingletonModuleParam,
        CommonSingletonComponent commonSingletonComponentParam, Application applicationParam,
        PushCenter pushCenterParam, PermissionChecker permissionCheckerParam,
        NavigationService navigationServiceParam, ReviewFeature reviewFeatureParam,
        TabHistoryStore tabHistoryStoreParam, DiskParamsBuilderFactory diskParamsBuilderFactoryParam,
        AttachmentListComponentFactory attachmentListComponentFactoryParam,
        AddingFilesNotificationsManager addingFilesNotificationsManagerParam,
        AttachmentModelMapperFactory attachmentModelMapperFactoryParam,
        FileInfoFactory fileInfoFactoryParam, GalleryComponentFactory galleryComponentFactoryParam,
        ToolbarTabsController tabsVisibilityControllerParam,
        AttachmentAppliedActionClickEventProvider appliedActionClickEventProviderParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.application = applicationParam;
      this.pushCenter = pushCenterParam;
      this.attachmentListComponentFactory = attachmentListComponentFactoryParam;
      this.addingFilesNotificationsManager = addingFilesNotificationsManagerParam;
      this.reviewFeature = reviewFeatureParam;
      this.diskParamsBuilderFactory = diskParamsBuilderFactoryParam;
      this.tabHistoryStore = tabHistoryStoreParam;
      this.permissionChecker = permissionCheckerParam;
      this.navigationService = navigationServiceParam;
      this.galleryComponentFactory = galleryComponentFactoryParam;
      this.tabsVisibilityController = tabsVisibilityControllerParam;
      initialize(diskSingletonModuleParam, commonSingletonComponentParam, applicationParam, pushCenterParam, permissionCheckerParam, navigationServiceParam, reviewFeatureParam, tabHistoryStoreParam, diskParamsBuilderFactoryParam, attachmentListComponentFactoryParam, addingFilesNotificationsManagerParam, attachmentModelMapperFactoryParam, fileInfoFactoryParam, galleryComponentFactoryParam, tabsVisibilityControllerParam, appliedActionClickEventProviderParam);
    }

    /**
     * Pass-through getters like this return the object given to create unchanged, with no provider
     * or caching layer in between.
     */
    @Override
    public ToolbarTabsController getTabsVisibilityController() {
      return tabsVisibilityController;
    }

    @Override
    public PermissionChecker getPermissionChecker() {
      return permissionChecker;
    }

    @Override
    public PushCenter getPushCenter() {
      return pushCenter;
    }

    @Override
    public DiskParamsBuilderFactory getDiskParamsBuilderFactory() {
      return diskParamsBuilderFactory;
    }

    @Override
    public MyCompanyDocsState getMyCompanyDocsState() {
      // The first call creates MyCompanyDocsState through SingleCheck and later calls return that
      // instance. SingleCheck takes no lock, so concurrent first calls may each build one.
      return myCompanyDocsStateProvider.get();
    }

    @Override
    public DiskAttachmentListEntityFactory getDiskAttachmentListEntityFactory() {
      // The underlying impl factory is unscoped, but the DoubleCheck wrapper makes this getter
      // return one DiskAttachmentListEntityFactory for the component's lifetime.
      return asDiskEntityFactoryProvider.get();
    }

    @Override
    public DiskActivityIntentFactory getDiskActivityIntentFactory() {
      return diskActivityIntentFactoryProvider.get();
    }

    @Override
    public AttachmentListComponentFactory getAttachmentListComponentFactory() {
      return attachmentListComponentFactory;
    }

    @Override
    public AddToBufferUseCase getAddToBufferUseCase() {
      // The first call walks asUseCaseProvider, then addToBufferUseCaseImplProvider, then
      // AddToBufferUseCaseImpl_Factory, which asks bufferAttachServiceProvider. That provider
      // builds BufferAttachService from the caller's FileInfoFactory and the module's
      // BufferController provider. Each layer caches, so a second call returns the same use case
      // without rebuilding the service.
      return asUseCaseProvider.get();
    }

    @Override
    public GalleryComponentFactory getGalleryComponentFactory() {
      return galleryComponentFactory;
    }

    @Override
    public BufferDocumentsProvider getBufferDocumentsProvider() {
      // Returns the same instance whether it is reached through this interface getter or through
      // bufferDocumentsProviderImplProvider, because the DoubleCheck wrapper delegates once to the
      // SingleCheck provider, which keeps its result.
      return asProvider.get();
    }

    @Override
    public NavigationService getNavigationService() {
      return navigationService;
    }

    @Override
    public BufferListComponentFactory getBufferListComponentFactory() {
      // The impl provider is a plain factory that would build a new BufferListComponentFactoryImpl
      // on every get(); only the DoubleCheck wrapper makes this result a single shared instance.
      return asBufferFactoryProvider.get();
    }

    @Override
    public Application getApplication() {
      return application;
    }

    @Override
    public FileUriUtil getFileUriUtil() {
      // Reads from CommonSingletonComponent on each call. checkNotNullFromComponent throws
      // NullPointerException if that returns null, so a missing binding fails here rather than at
      // some later use.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getFileUriUtil());
    }

    @Override
    public SbisThemedContext getThemedContext() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getThemedContext());
    }

    @Override
    public TabHistoryStore getTabHistoryStore() {
      return tabHistoryStore;
    }

    @Override
    public AppLifecycleTracker getAppLifecycleTracker() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getAppLifecycleTracker());
    }

    @Override
    public ScrollHelper getScrollHelper() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getScrollHelper());
    }

    @Override
    public DiskNotificationController getDiskNotificationController() {
      // Same instance on every call after the first; creating it needs only the Application.
      return diskNotificationControllerProvider.get();
    }

    @Override
    public DiskPermissionsProvider getDiskPermissionsProvider() {
      // Built once by the module from the nullable NavigationService and the PermissionChecker.
      return provideDiskPermissionsProvider.get();
    }

    @Override
    public AttachmentPreviewSourcesFactory getAttachmentPreviewSourcesFactory() {
      return providePreviewSourcesFactoryProvider.get();
    }

    @Override
    public AttachmentVerticalFileVMMapper getAttachmentVerticalFileVMMapper() {
      // Cached after first creation; it depends on the themed context from
      // CommonSingletonComponent and on the cached preview-sources factory, which the module
      // builds from the Application.
      return provideTableFileVMMapperProvider.get();
    }

    @Override
    public AttachmentVerticalFolderVMMapper getAttachmentVerticalFolderVMMapper() {
      // Cached after first creation; unlike the file mapper, it needs only the themed context.
      return provideTableFolderVMMapperProvider.get();
    }

    @Override
    public BufferAttachService getBufferAttachService() {
      return bufferAttachServiceProvider.get();
    }

    @Override
    public DiskListComponentFactory getDiskListComponentFactory() {
      return asDiskComponentFactoryProvider.get();
    }

    @Override
    public AddingFilesNotificationsManager getAddingFilesNotificationsManager() {
      return addingFilesNotificationsManager;
    }

    @Override
    public ReviewFeature getReviewFeature() {
      return reviewFeature;
    }

    @Override
    public ResourceProvider getResourceProvider() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }

    /**
     * Order matters: each provider field is read when it is passed to a later factory's create, so
     * a dependency must be assigned above its consumers. Moving a line below one of its users
     * would pass null into that factory and fail on the first get(). Scoping is chosen per
     * binding: DoubleCheck builds once with locking, SingleCheck builds once without locking,
     * InstanceFactory wraps caller instances, and plain factories build anew on each get().
     */
    private void initialize(final DiskSingletonModule diskSingletonModuleParam,
        final CommonSingletonComponent commonSingletonComponentParam,
        final Application applicationParam, final PushCenter pushCenterParam,
        final PermissionChecker permissionCheckerParam,
        final NavigationService navigationServiceParam, final ReviewFeature reviewFeatureParam,
        final TabHistoryStore tabHistoryStoreParam,
        final DiskParamsBuilderFactory diskParamsBuilderFactoryParam,
        final AttachmentListComponentFactory attachmentListComponentFactoryParam,
        final AddingFilesNotificationsManager addingFilesNotificationsManagerParam,
        final AttachmentModelMapperFactory attachmentModelMapperFactoryParam,
        final FileInfoFactory fileInfoFactoryParam,
        final GalleryComponentFactory galleryComponentFactoryParam,
        final ToolbarTabsController tabsVisibilityControllerParam,
        final AttachmentAppliedActionClickEventProvider appliedActionClickEventProviderParam) {
      this.diskActivityIntentFactoryProvider = DoubleCheck.provider(DiskSingletonModule_DiskActivityIntentFactoryFactory.create(diskSingletonModuleParam));
      this.bufferControllerProvider = DoubleCheck.provider(DiskSingletonModule_BufferControllerFactory.create(diskSingletonModuleParam));
      // Wrapping caller instances lets them go wherever factories expect a Provider;
      // InstanceFactory.create rejects null, createNullable does not.
      this.attachmentModelMapperFactoryProvider = InstanceFactory.create(attachmentModelMapperFactoryParam);
      this.attachmentModelFromVMMapperProvider = DoubleCheck.provider(DiskSingletonModule_AttachmentModelFromVMMapperFactory.create(diskSingletonModuleParam, attachmentModelMapperFactoryProvider));
      this.bufferDocumentsProviderImplProvider = SingleCheck.provider(BufferDocumentsProviderImpl_Factory.create(bufferControllerProvider, attachmentModelFromVMMapperProvider));
      // The raw Provider cast lets the impl-typed provider stand for its interface type. Because
      // the inner SingleCheck caches, this wrapper and bufferDocumentsProviderImplProvider yield
      // the same object.
      this.asProvider = DoubleCheck.provider((Provider) bufferDocumentsProviderImplProvider);
      this.fileInfoFactoryProvider = InstanceFactory.create(fileInfoFactoryParam);
      // Assigned before the use case and the buffer list factory, both of which take this provider
      // as their only shared service dependency.
      this.bufferAttachServiceProvider = SingleCheck.provider(BufferAttachService_Factory.create(fileInfoFactoryProvider, bufferControllerProvider));
      this.addToBufferUseCaseImplProvider = SingleCheck.provider(AddToBufferUseCaseImpl_Factory.create(bufferAttachServiceProvider));
      this.asUseCaseProvider = DoubleCheck.provider((Provider) addToBufferUseCaseImplProvider);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.diskNotificationControllerProvider = SingleCheck.provider(DiskNotificationController_Factory.create(applicationProvider));
      this.attachmentListComponentFactoryProvider = InstanceFactory.create(attachmentListComponentFactoryParam);
      this.reviewFeatureProvider = InstanceFactory.createNullable(reviewFeatureParam);
      // Left unscoped here; it is reached only through asBufferFactoryProvider on the next line,
      // which caches the result.
      this.bufferListComponentFactoryImplProvider = BufferListComponentFactoryImpl_Factory.create(attachmentListComponentFactoryProvider, reviewFeatureProvider, attachmentModelMapperFactoryProvider, bufferAttachServiceProvider);
      this.asBufferFactoryProvider = DoubleCheck.provider((Provider) bufferListComponentFactoryImplProvider);
      this.myCompanyDocsStateProvider = SingleCheck.provider(MyCompanyDocsState_Factory.create());
      this.permissionCheckerProvider = InstanceFactory.create(permissionCheckerParam);
      this.navigationServiceProvider = InstanceFactory.createNullable(navigationServiceParam);
      this.provideDiskPermissionsProvider = DoubleCheck.provider(DiskSingletonModule_ProvideDiskPermissionsProviderFactory.create(diskSingletonModuleParam, navigationServiceProvider, permissionCheckerProvider));
      // Each get() delegates to CommonSingletonComponent with no caching; the mappers that depend
      // on it are DoubleCheck-cached themselves.
      this.getThemedContextProvider = new GetThemedContextProvider(commonSingletonComponentParam);
      this.providePreviewSourcesFactoryProvider = DoubleCheck.provider(DiskSingletonModule_ProvidePreviewSourcesFactoryFactory.create(diskSingletonModuleParam, applicationProvider));
      this.provideTableFileVMMapperProvider = DoubleCheck.provider(DiskSingletonModule_ProvideTableFileVMMapperFactory.create(diskSingletonModuleParam, getThemedContextProvider, providePreviewSourcesFactoryProvider));
      this.provideTableFolderVMMapperProvider = DoubleCheck.provider(DiskSingletonModule_ProvideTableFolderVMMapperFactory.create(diskSingletonModuleParam, getThemedContextProvider));
      this.getResourceProvider = new GetResourceProviderProvider(commonSingletonComponentParam);
      this.diskAttachmentListEntityFactoryImplProvider = DiskAttachmentListEntityFactoryImpl_Factory.create(getResourceProvider);
      this.asDiskEntityFactoryProvider = DoubleCheck.provider((Provider) diskAttachmentListEntityFactoryImplProvider);
      this.addingFilesNotificationsManagerProvider = InstanceFactory.create(addingFilesNotificationsManagerParam);
      this.appliedDetailsActionEventsProvider = InstanceFactory.create(appliedActionClickEventProviderParam);
      // The four root and sort use-case factories take no dependencies; DiskRootUseCases is built
      // from them once and shared with the list component factory.
      this.diskRootUseCasesProvider = SingleCheck.provider(DiskRootUseCases_Factory.create(DiskGetRootsUseCase_Factory.create(), DiskGetRootUseCase_Factory.create(), DiskGetSortsUseCase_Factory.create(), DiskSetRootSortUseCase_Factory.create()));
      // Draws on seven providers: reviewFeature, the mapper factory and the attachment list
      // factory are shared with the buffer list factory, and reviewFeatureProvider may yield null.
      this.diskListComponentFactoryImplProvider = DiskListComponentFactoryImpl_Factory.create(attachmentModelMapperFactoryProvider, fileInfoFactoryProvider, addingFilesNotificationsManagerProvider, attachmentListComponentFactoryProvider, reviewFeatureProvider, appliedDetailsActionEventsProvider, diskRootUseCasesProvider);
      this.asDiskComponentFactoryProvider = DoubleCheck.provider((Provider) diskListComponentFactoryImplProvider);
    }

    /**
     * Adapts the common component's getThemedContext to a Provider so module factories can depend
     * on it. get() neither caches nor accepts null, throwing NullPointerException if the component
     * returns none.
     */
    public static final class GetThemedContextProvider implements Provider<SbisThemedContext> {
      private final CommonSingletonComponent commonSingletonComponent;

      public GetThemedContextProvider(CommonSingletonComponent commonSingletonComponent) {
        this.commonSingletonComponent = commonSingletonComponent;
      }

      @Override
      public SbisThemedContext get() {
        return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getThemedContext());
      }
    }

    /**
     * Same adapter for ResourceProvider; it is consumed by the entity factory binding and queried
     * anew on each get().
     */
    public static final class GetResourceProviderProvider implements Provider<ResourceProvider> {
      private final CommonSingletonComponent commonSingletonComponent;

      public GetResourceProviderProvider(CommonSingletonComponent commonSingletonComponent) {
        this.commonSingletonComponent = commonSingletonComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
      }
    }
  }
}
