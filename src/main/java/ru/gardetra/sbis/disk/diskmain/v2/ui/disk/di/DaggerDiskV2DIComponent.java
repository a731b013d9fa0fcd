/*
 * Wires the object graph for one disk screen: the Factory checks its three inputs and builds a
 * DiskV2DIComponentImpl, whose initialize method links providers in dependency order, and
 * getController is the graph's only exit. Objects owned by DiskSingletonComponent are fetched
 * through small adapter providers, and most of the screen's own objects are wrapped in DoubleCheck
 * so each exists once per component. The shared DiskListComponent reaches the table mapper, the
 * executor and the controller, while the executor and the root use case are built fresh on each
 * request.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory;
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactory;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Executor;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Executor_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Executor_Factory_Impl;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Reducer;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Reducer_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Store;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Store_Factory_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller.DiskV2Controller;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller.DiskV2Controller_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller.DiskV2Router;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller.DiskV2Router_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDiskV2DIComponent {
  private DaggerDiskV2DIComponent() {
  }

  // Entry point for building the component; each call returns a new stateless Factory.
  public static DiskV2DIComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements DiskV2DIComponent.Factory {
    @Override
    public DiskV2DIComponent create(DiskSingletonComponent diskSingletonComponent,
        Fragment fragment, DiskScreenConfig config) {
      // All three inputs are required; a null fails here, before any provider is built.
      Preconditions.checkNotNull(diskSingletonComponent);
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(config);
      // Each component gets its own DiskV2DIModule, created with its no-argument constructor, so
      // the module takes no outside input.
      return new DiskV2DIComponentImpl(new DiskV2DIModule(), diskSingletonComponent, fragment, config);
    }

    private Factory() {
    }
  }

  public static final class DiskV2DIComponentImpl implements DiskV2DIComponent {
    private final DiskV2DIComponentImpl diskV2DIComponentImpl = this;

    private Provider<DiskV2Reducer> diskV2ReducerProvider;

    private Provider<DiskV2Controller> diskV2ControllerProvider;

    private Provider<ViewModelStoreOwner> provideViewModelStoreOwnerProvider;

    private Provider<DiskScreenConfig> configProvider;

    private Provider<DiskListComponentFactory> getDiskListComponentFactoryProvider;

    private Provider<DiskV2Executor.Factory> factoryProvider;

    /**
     * Not wrapped in DoubleCheck, so each executor request builds a new DiskV2Executor, unlike the
     * cached providers around it.
     */
    private DiskV2Executor_Factory diskV2ExecutorProvider;

    private Provider<DiskV2Router> diskV2RouterProvider;

    private Provider<DiskV2View.Factory> provideViewFactoryProvider;

    private Provider<SbisThemedContext> getThemedContextProvider;

    private Provider<AttachmentPreviewSourcesFactory> getAttachmentPreviewSourcesFactoryProvider;

    private Provider<DiskV2Store.Factory> factoryProvider2;

    private Provider<StoreFactory> provideStoreFactoryProvider;

    private Provider<Fragment> fragmentProvider;

    private Provider<DiskListComponent> provideDiskComponentProvider;

    private Provider<ScrollHelper> getScrollHelperProvider;

    private Provider<AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM>> provideDiskTableVMMapperProvider;

    private DiskV2DIComponentImpl(DiskV2DIModule diskV2DIModuleParam,
        DiskSingletonComponent diskSingletonComponentParam, Fragment fragmentParam,
        DiskScreenConfig configParam) {

      initialize(diskV2DIModuleParam, diskSingletonComponentParam, fragmentParam, configParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DiskV2DIModule diskV2DIModuleParam,
        final DiskSingletonComponent diskSingletonComponentParam, final Fragment fragmentParam,
        final DiskScreenConfig configParam) {
      // Field order matters: each factory below receives provider fields by value when it is
      // created, so a provider must be assigned before the line that passes it on, or a null would
      // be captured.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the first value, giving one StoreFactory per component instance rather
      // than one per request.
      this.provideStoreFactoryProvider = DoubleCheck.provider(DiskV2DIModule_ProvideStoreFactoryFactory.create(diskV2DIModuleParam));
      this.diskV2ReducerProvider = DoubleCheck.provider(DiskV2Reducer_Factory.create());
      // Adapters over DiskSingletonComponent are not cached here; every get calls the parent
      // component's getter again.
      this.getScrollHelperProvider = new GetScrollHelperProvider(diskSingletonComponentParam);
      this.provideViewModelStoreOwnerProvider = DoubleCheck.provider(DiskV2DIModule_ProvideViewModelStoreOwnerFactory.create(diskV2DIModuleParam, fragmentProvider));
      this.getDiskListComponentFactoryProvider = new GetDiskListComponentFactoryProvider(diskSingletonComponentParam);
      // Cached once per component and built from the fragment-backed ViewModelStoreOwner and the
      // parent's list factory; the table mapper, the executor and the controller all receive this
      // same DiskListComponent object.
      this.provideDiskComponentProvider = DoubleCheck.provider(DiskV2DIModule_ProvideDiskComponentFactory.create(diskV2DIModuleParam, provideViewModelStoreOwnerProvider, getDiskListComponentFactoryProvider));
      this.getThemedContextProvider = new GetThemedContextProvider(diskSingletonComponentParam);
      this.getAttachmentPreviewSourcesFactoryProvider = new GetAttachmentPreviewSourcesFactoryProvider(diskSingletonComponentParam);
      // The table mapper is cached and takes the themed context and preview sources from the
      // parent component plus the shared list component.
      this.provideDiskTableVMMapperProvider = DoubleCheck.provider(DiskV2DIModule_ProvideDiskTableVMMapperFactory.create(diskV2DIModuleParam, getThemedContextProvider, getAttachmentPreviewSourcesFactoryProvider, provideDiskComponentProvider));
      // DiskGetRootUseCase_Factory.create is unscoped, so each new executor gets its own
      // DiskGetRootUseCase.
      this.diskV2ExecutorProvider = DiskV2Executor_Factory.create(getScrollHelperProvider, DiskGetRootUseCase_Factory.create(), provideDiskComponentProvider, provideDiskTableVMMapperProvider);
      // Adapts the executor factory to the DiskV2Executor.Factory type that the store factory
      // below expects.
      this.factoryProvider = DiskV2Executor_Factory_Impl.create(diskV2ExecutorProvider);
      this.configProvider = InstanceFactory.create(configParam);
      // The store factory is cached and combines the StoreFactory, the shared reducer, the
      // executor factory and the screen config passed to create.
      this.factoryProvider2 = DoubleCheck.provider(DiskV2Store_Factory_Factory.create(provideStoreFactoryProvider, diskV2ReducerProvider, factoryProvider, configProvider));
      this.provideViewFactoryProvider = DoubleCheck.provider(DiskV2DIModule_ProvideViewFactoryFactory.create(diskV2DIModuleParam));
      this.diskV2RouterProvider = DoubleCheck.provider(DiskV2Router_Factory.create());
      // Built last because it needs the fragment, store factory, shared list component, view
      // factory and router; cached, so getController returns the same controller every time.
      this.diskV2ControllerProvider = DoubleCheck.provider(DiskV2Controller_Factory.create(fragmentProvider, factoryProvider2, provideDiskComponentProvider, provideViewFactoryProvider, diskV2RouterProvider));
    }

    @Override
    public DiskV2Controller getController() {
      // The first call builds the whole cached chain beneath it; later calls return the stored
      // controller.
      return diskV2ControllerProvider.get();
    }

    /**
     * Adapter that reads ScrollHelper from the parent component on each get instead of storing it.
     */
    public static final class GetScrollHelperProvider implements Provider<ScrollHelper> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetScrollHelperProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public ScrollHelper get() {
        // Throws if the parent component's getter returns null, rather than letting null flow into
        // the executor.
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getScrollHelper());
      }
    }

    public static final class GetDiskListComponentFactoryProvider implements Provider<DiskListComponentFactory> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetDiskListComponentFactoryProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public DiskListComponentFactory get() {
        // The same null check applies to each parent-component getter; here a null list factory
        // stops DiskListComponent creation.
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getDiskListComponentFactory());
      }
    }

    public static final class GetThemedContextProvider implements Provider<SbisThemedContext> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetThemedContextProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public SbisThemedContext get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getThemedContext());
      }
    }

    public static final class GetAttachmentPreviewSourcesFactoryProvider implements Provider<AttachmentPreviewSourcesFactory> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetAttachmentPreviewSourcesFactoryProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public AttachmentPreviewSourcesFactory get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getAttachmentPreviewSourcesFactory());
      }
    }
  }
}
