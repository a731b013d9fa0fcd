/*
 * Wires the disk screen's object graph and exposes a DiskPresenter. Builder collects a
 * DiskSingletonComponent, a ViewModelStoreOwner and an optional Bundle, then DiskComponentImpl
 * turns them into providers. initialize() must assign providers in dependency order, because each
 * factory captures the current values of earlier fields; the presenter factory takes fourteen of
 * them. App-wide objects are read on demand from the singleton component through small adapter
 * classes, each null-checked except ReviewFeature. Initial params, both list components and the
 * presenter sit behind DoubleCheck, so one built component always hands out the same presenter.
 */
package ru.gardetra.sbis.disk.diskmain.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory;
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
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent;
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParams;
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParamsPacker;
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParamsPacker_Factory;
import ru.gardetra.sbis.disk.diskmain.push.DiskNotificationController;
import ru.gardetra.sbis.disk.diskmain.ui.DiskPresenter;
import ru.gardetra.sbis.disk.diskmain.ui.DiskPresenterImpl;
import ru.gardetra.sbis.disk.diskmain.ui.DiskPresenterImpl_Factory;
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore;
import ru.gardetra.sbis.pushnotification.center.PushCenter;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController;

@DaggerGenerated
public final class DaggerDiskComponent {
  /**
   * The constructor is private and not called here, so the outer class only hosts builder() and
   * the nested types.
   */
  private DaggerDiskComponent() {
  }

  /**
   * Each call returns a fresh Builder; builders share no state.
   */
  public static DiskComponent.Builder builder() {
    return new Builder();
  }

  public static final class DiskComponentImpl implements DiskComponent {
    private final DiskComponentImpl diskComponentImpl = this;

    /**
     * This field may wrap null, because the bundle is optional in the Builder.
     */
    private Provider<Bundle> inputBundleProvider;

    private Provider<TabHistoryStore> getTabHistoryStoreProvider;

    /**
     * Wrapped in SingleCheck, so one packer is created lazily and then reused, without the lock
     * DoubleCheck takes.
     */
    private Provider<DiskInitialParamsPacker> diskInitialParamsPackerProvider;

    /**
     * Derived once from the bundle and the packer, then shared by the attachment list component
     * and the presenter.
     */
    private Provider<DiskInitialParams> initialParamsProvider;

    private Provider<PushCenter> getPushCenterProvider;

    private Provider<DiskNotificationController> getDiskNotificationControllerProvider;

    private Provider<AddingFilesNotificationsManager> getAddingFilesNotificationsManagerProvider;

    private Provider<DiskPermissionsProvider> getDiskPermissionsProvider;

    private Provider<AttachmentVerticalFileVMMapper> getAttachmentVerticalFileVMMapperProvider;

    private Provider<AttachmentVerticalFolderVMMapper> getAttachmentVerticalFolderVMMapperProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<AttachmentListComponentFactory> getAttachmentListComponentFactoryProvider;

    private Provider<ReviewFeature> getReviewFeatureProvider;

    private Provider<DefAttachmentListComponent> attachmentListComponentProvider;

    private Provider<BufferListComponentFactory> getBufferListComponentFactoryProvider;

    private Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferListComponentProvider;

    private Provider<MyCompanyDocsState> getMyCompanyDocsStateProvider;

    private Provider<ScrollHelper> getScrollHelperProvider;

    private Provider<ResourceProvider> getResourceProvider;

    private Provider<AppLifecycleTracker> getAppLifecycleTrackerProvider;

    private Provider<ToolbarTabsController> getTabsVisibilityControllerProvider;

    /**
     * This factory is unscoped, so each get() on it would build a new DiskPresenterImpl. Only
     * asDiskPresenterProvider caches one.
     */
    private Provider<DiskPresenterImpl> diskPresenterImplProvider;

    private Provider<DiskPresenter> asDiskPresenterProvider;

    /**
     * Only the Builder calls this constructor, after it has checked both required arguments.
     */
    private DiskComponentImpl(DiskModule diskModuleParam,
        DiskSingletonComponent diskSingletonComponentParam, Bundle inputBundleParam,
        ViewModelStoreOwner viewModelStoreOwnerParam) {
      initialize(diskModuleParam, diskSingletonComponentParam, inputBundleParam, viewModelStoreOwnerParam);
    }

    /**
     * The unchecked suppression covers the raw Provider cast made for the presenter binding at the
     * end.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DiskModule diskModuleParam,
        final DiskSingletonComponent diskSingletonComponentParam, final Bundle inputBundleParam,
        final ViewModelStoreOwner viewModelStoreOwnerParam) {
      // createNullable accepts a null bundle, matching the Builder, which never checks
      // inputBundle.
      this.inputBundleProvider = InstanceFactory.createNullable(inputBundleParam);
      // The adapters over the singleton component do no caching. Each get() asks the singleton
      // component again, so any sharing depends on that component.
      this.getTabHistoryStoreProvider = new GetTabHistoryStoreProvider(diskSingletonComponentParam);
      this.diskInitialParamsPackerProvider = SingleCheck.provider(DiskInitialParamsPacker_Factory.create(getTabHistoryStoreProvider));
      // DoubleCheck means the module's initialParams method runs at most once, on first demand,
      // for example when the presenter is first requested. It must come after the bundle and
      // packer fields are set, since create() captures their current values.
      this.initialParamsProvider = DoubleCheck.provider(DiskModule_InitialParamsFactory.create(diskModuleParam, inputBundleProvider, diskInitialParamsPackerProvider));
      this.getPushCenterProvider = new GetPushCenterProvider(diskSingletonComponentParam);
      this.getDiskNotificationControllerProvider = new GetDiskNotificationControllerProvider(diskSingletonComponentParam);
      this.getAddingFilesNotificationsManagerProvider = new GetAddingFilesNotificationsManagerProvider(diskSingletonComponentParam);
      this.getDiskPermissionsProvider = new GetDiskPermissionsProviderProvider(diskSingletonComponentParam);
      this.getAttachmentVerticalFileVMMapperProvider = new GetAttachmentVerticalFileVMMapperProvider(diskSingletonComponentParam);
      this.getAttachmentVerticalFolderVMMapperProvider = new GetAttachmentVerticalFolderVMMapperProvider(diskSingletonComponentParam);
      // Unlike the bundle above, create() rejects null here; the Builder has already enforced
      // this.
      this.viewModelStoreOwnerProvider = InstanceFactory.create(viewModelStoreOwnerParam);
      this.getAttachmentListComponentFactoryProvider = new GetAttachmentListComponentFactoryProvider(diskSingletonComponentParam);
      this.getReviewFeatureProvider = new GetReviewFeatureProvider(diskSingletonComponentParam);
      // Must follow the assignment of initialParamsProvider, because the module factory captures
      // that field's value now. If the lines were reordered, it would capture null.
      this.attachmentListComponentProvider = DoubleCheck.provider(DiskModule_AttachmentListComponentFactory.create(diskModuleParam, viewModelStoreOwnerProvider, getAttachmentListComponentFactoryProvider, getReviewFeatureProvider, initialParamsProvider));
      this.getBufferListComponentFactoryProvider = new GetBufferListComponentFactoryProvider(diskSingletonComponentParam);
      // The buffer list component depends only on the owner and its factory, not on the initial
      // params. DoubleCheck keeps one instance per built component.
      this.bufferListComponentProvider = DoubleCheck.provider(DiskModule_BufferListComponentFactory.create(diskModuleParam, viewModelStoreOwnerProvider, getBufferListComponentFactoryProvider));
      this.getMyCompanyDocsStateProvider = new GetMyCompanyDocsStateProvider(diskSingletonComponentParam);
      this.getScrollHelperProvider = new GetScrollHelperProvider(diskSingletonComponentParam);
      this.getResourceProvider = new GetResourceProviderProvider(diskSingletonComponentParam);
      this.getAppLifecycleTrackerProvider = new GetAppLifecycleTrackerProvider(diskSingletonComponentParam);
      this.getTabsVisibilityControllerProvider = new GetTabsVisibilityControllerProvider(diskSingletonComponentParam);
      // Argument order must match DiskPresenterImpl's constructor. All fourteen providers must
      // already be assigned, which is why this comes next to last.
      this.diskPresenterImplProvider = DiskPresenterImpl_Factory.create(initialParamsProvider, getPushCenterProvider, getDiskNotificationControllerProvider, getAddingFilesNotificationsManagerProvider, getDiskPermissionsProvider, getAttachmentVerticalFileVMMapperProvider, getAttachmentVerticalFolderVMMapperProvider, attachmentListComponentProvider, bufferListComponentProvider, getMyCompanyDocsStateProvider, getScrollHelperProvider, getResourceProvider, getAppLifecycleTrackerProvider, getTabsVisibilityControllerProvider);
      // The raw cast lets the DiskPresenterImpl provider serve as a Provider<DiskPresenter>.
      // DoubleCheck makes the presenter a single instance for each built component.
      this.asDiskPresenterProvider = DoubleCheck.provider((Provider) diskPresenterImplProvider);
    }

    @Override
    public DiskPresenter getDiskPresenter() {
      // On the first call this creates the presenter, and with it the initial params and both list
      // components. Later calls return the cached instance.
      return asDiskPresenterProvider.get();
    }

    /**
     * Reads the store from the singleton component on every get(). It throws NullPointerException
     * if the component returns null.
     */
    public static final class GetTabHistoryStoreProvider implements Provider<TabHistoryStore> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetTabHistoryStoreProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public TabHistoryStore get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getTabHistoryStore());
      }
    }

    /**
     * Same adapter pattern as above: no caching, and a null result fails at get() rather than when
     * the presenter is built.
     */
    public static final class GetPushCenterProvider implements Provider<PushCenter> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetPushCenterProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public PushCenter get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getPushCenter());
      }
    }

    public static final class GetDiskNotificationControllerProvider implements Provider<DiskNotificationController> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetDiskNotificationControllerProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public DiskNotificationController get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getDiskNotificationController());
      }
    }

    public static final class GetAddingFilesNotificationsManagerProvider implements Provider<AddingFilesNotificationsManager> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetAddingFilesNotificationsManagerProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public AddingFilesNotificationsManager get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getAddingFilesNotificationsManager());
      }
    }

    public static final class GetDiskPermissionsProviderProvider implements Provider<DiskPermissionsProvider> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetDiskPermissionsProviderProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public DiskPermissionsProvider get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getDiskPermissionsProvider());
      }
    }

    public static final class GetAttachmentVerticalFileVMMapperProvider implements Provider<AttachmentVerticalFileVMMapper> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetAttachmentVerticalFileVMMapperProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public AttachmentVerticalFileVMMapper get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getAttachmentVerticalFileVMMapper());
      }
    }

    public static final class GetAttachmentVerticalFolderVMMapperProvider implements Provider<AttachmentVerticalFolderVMMapper> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetAttachmentVerticalFolderVMMapperProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public AttachmentVerticalFolderVMMapper get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getAttachmentVerticalFolderVMMapper());
      }
    }

    public static final class GetAttachmentListComponentFactoryProvider implements Provider<AttachmentListComponentFactory> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetAttachmentListComponentFactoryProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public AttachmentListComponentFactory get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getAttachmentListComponentFactory());
      }
    }

    /**
     * This is the one adapter without a null check. A null ReviewFeature from the singleton
     * component flows on into the attachment list component.
     */
    public static final class GetReviewFeatureProvider implements Provider<ReviewFeature> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetReviewFeatureProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      @Nullable
      public ReviewFeature get() {
        return diskSingletonComponent.getReviewFeature();
      }
    }

    public static final class GetBufferListComponentFactoryProvider implements Provider<BufferListComponentFactory> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetBufferListComponentFactoryProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public BufferListComponentFactory get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getBufferListComponentFactory());
      }
    }

    /**
     * This component never calls MyCompanyDocsState_Factory. It reads the state from the singleton
     * component on each get(), so the state's lifetime is whatever that component gives.
     */
    public static final class GetMyCompanyDocsStateProvider implements Provider<MyCompanyDocsState> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetMyCompanyDocsStateProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public MyCompanyDocsState get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getMyCompanyDocsState());
      }
    }

    public static final class GetScrollHelperProvider implements Provider<ScrollHelper> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetScrollHelperProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public ScrollHelper get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getScrollHelper());
      }
    }

    public static final class GetResourceProviderProvider implements Provider<ResourceProvider> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetResourceProviderProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getResourceProvider());
      }
    }

    public static final class GetAppLifecycleTrackerProvider implements Provider<AppLifecycleTracker> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetAppLifecycleTrackerProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public AppLifecycleTracker get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getAppLifecycleTracker());
      }
    }

    /**
     * The method name differs from the type. The presenter receives whatever ToolbarTabsController
     * getTabsVisibilityController() returns.
     */
    public static final class GetTabsVisibilityControllerProvider implements Provider<ToolbarTabsController> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetTabsVisibilityControllerProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public ToolbarTabsController get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getTabsVisibilityController());
      }
    }
  }

  /**
   * Setters may be called in any order and repeated; the last value set wins.
   */
  public static final class Builder implements DiskComponent.Builder {
    private DiskSingletonComponent diskSingletonComponent;

    private ViewModelStoreOwner viewModelStoreOwner;

    private Bundle inputBundle;

    private Builder() {
    }

    @Override
    public DiskComponent build() {
      // Both the singleton component and the owner are required, and a missing one makes build()
      // throw IllegalStateException. The bundle may stay unset.
      Preconditions.checkBuilderRequirement(diskSingletonComponent, DiskSingletonComponent.class);
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
      // Each build gets a new DiskModule and new caches, so two built components never share a
      // presenter or list components.
      return new DiskComponentImpl(new DiskModule(), diskSingletonComponent, inputBundle, viewModelStoreOwner);
    }

    @Override
    public Builder diskSingletonComponent(DiskSingletonComponent diskSingletonComponent) {
      // A null argument is rejected at once here rather than at build().
      this.diskSingletonComponent = Preconditions.checkNotNull(diskSingletonComponent);
      return this;
    }

    @Override
    public Builder inputBundle(Bundle bundle) {
      // No null check, because the bundle is optional; passing null clears a value set earlier.
      this.inputBundle = bundle;
      return this;
    }

    @Override
    public Builder viewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
      // The owner is checked at once; the list components are created against it.
      this.viewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }
  }
}
