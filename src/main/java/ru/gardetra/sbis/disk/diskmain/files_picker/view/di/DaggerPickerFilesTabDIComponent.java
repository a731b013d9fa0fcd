/*
 * Builds the dependency graph for one picker files tab, from the disk singleton component plus the
 * fragment, view factory, config, feature, container id and storage launcher given at creation.
 * The constructor wires every binding as a provider in a fixed order. Nothing is actually built
 * until inject() asks for the controller, which pulls the store factory, executor, router and
 * attachment components through that chain. Bindings wrapped in DoubleCheck are built once per
 * component instance. Those read from the singleton component through the small nested adapter
 * classes are fetched again on each request.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams;
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory;
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel;
import ru.gardetra.sbis.attachments.ui.v2.pattern.horizontal.def.mapper.AttachmentHorizontalFileVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper;
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent;
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory;
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent;
import ru.gardetra.sbis.disk.diskmain.files_picker.feature.PickerFilesTabFeature;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabConfig;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment_MembersInjector;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabExecutor;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabExecutor_Factory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabExecutor_Factory_Impl;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabReducer;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabReducer_Factory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStoreFactory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStoreFactory_Factory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabController;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabController_Factory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabRouter;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabRouter_Factory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPickerFilesTabDIComponent {
  private DaggerPickerFilesTabDIComponent() {
  }

  public static PickerFilesTabDIComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PickerFilesTabDIComponent.Factory {
    private Factory() {
    }

    /**
     * Only entry point for building the component; each call gets a new module and a new graph, so
     * nothing wrapped in DoubleCheck is shared between two tabs.
     */
    @Override
    public PickerFilesTabDIComponent create(DiskSingletonComponent diskSingletonComponent,
        PickerFilesTabFragment fragment, PickerFilesTabView.Factory viewFactory, PickerFilesTabConfig config,
        PickerFilesTabFeature tabFeature, int containerId,
        ActivityResultLauncher<Intent> storageResultLauncher) {
      Preconditions.checkNotNull(diskSingletonComponent);
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(viewFactory);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(tabFeature);
      // containerId is a primitive int that is boxed for this call, so this check always passes;
      // the value travels on as an Integer.
      Preconditions.checkNotNull(containerId);
      Preconditions.checkNotNull(storageResultLauncher);
      return new PickerFilesTabDIComponentImpl(new PickerFilesTabDIModule(), diskSingletonComponent, fragment, viewFactory, config, tabFeature, containerId, storageResultLauncher);
    }
  }

  // Holds every provider for one tab instance; all fields are set once in initialize() and only
  // read afterwards.
  public static final class PickerFilesTabDIComponentImpl implements PickerFilesTabDIComponent {
    private final PickerFilesTabDIComponentImpl pickerFilesTabDIComponentImpl = this;

    private Provider<PickerFilesTabFragment> fragmentProvider;

    private Provider<StoreFactory> provideStoreFactoryProvider;

    private Provider<PickerFilesTabReducer> pickerFilesTabReducerProvider;

    private Provider<PickerFilesTabFeature> tabFeatureProvider;

    private Provider<GalleryComponentFactory> getGalleryComponentFactoryProvider;

    private Provider<GalleryComponent> provideGalleryComponentProvider;

    private Provider<AttachmentListComponentFactory> getAttachmentListComponentFactoryProvider;

    private Provider<DiskAttachmentListEntityFactory> getDiskAttachmentListEntityFactoryProvider;

    private Provider<DefAttachmentListComponent> provideRecentComponentProvider;

    private Provider<DefAttachmentListComponent> provideFavoritesComponentProvider;

    private Provider<DefAttachmentListComponent> provideMyDiskComponentProvider;

    private Provider<DefAttachmentListComponent> provideCompanyDiskComponentProvider;

    private Provider<BufferListComponentFactory> getBufferListComponentFactoryProvider;

    private Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> provideBufferComponentProvider;

    private Provider<SbisThemedContext> getThemedContextProvider;

    private Provider<AttachmentHorizontalFileVMMapper> provideAttachmentHorizontalCardFileVMMapperProvider;

    private Provider<AttachmentVerticalFileVMMapper> getAttachmentVerticalFileVMMapperProvider;

    private Provider<AttachmentVerticalFolderVMMapper> getAttachmentVerticalFolderVMMapperProvider;

    /**
     * Kept as the concrete factory type because the next binding wraps exactly this object to
     * expose it as PickerFilesTabExecutor.Factory.
     */
    private PickerFilesTabExecutor_Factory pickerFilesTabExecutorProvider;

    private Provider<PickerFilesTabExecutor.Factory> factoryProvider;

    private Provider<PickerFilesTabStoreFactory> pickerFilesTabStoreFactoryProvider;

    private Provider<PickerFilesTabConfig> configProvider;

    private Provider<PickerFilesTabView.Factory> viewFactoryProvider;

    private Provider<Integer> containerIdProvider;

    private Provider<ActivityResultLauncher<Intent>> storageResultLauncherProvider;

    private Provider<PickerFilesTabRouter> pickerFilesTabRouterProvider;

    private Provider<PickerFilesTabController> pickerFilesTabControllerProvider;

    private PickerFilesTabDIComponentImpl(PickerFilesTabDIModule pickerFilesTabDIModuleParam,
        DiskSingletonComponent diskSingletonComponentParam, PickerFilesTabFragment fragmentParam,
        PickerFilesTabView.Factory viewFactoryParam, PickerFilesTabConfig configParam,
        PickerFilesTabFeature tabFeatureParam, Integer containerIdParam,
        ActivityResultLauncher<Intent> storageResultLauncherParam) {
      initialize(pickerFilesTabDIModuleParam, diskSingletonComponentParam, fragmentParam, viewFactoryParam, configParam, tabFeatureParam, containerIdParam, storageResultLauncherParam);
    }

    /**
     * The order of assignments matters: each provider is created after the providers it receives,
     * because they are passed as field values, and a field still unset at that point would be
     * passed as null. For example, configProvider is set here before
     * pickerFilesTabStoreFactoryProvider reads it, even though its field is declared later.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PickerFilesTabDIModule pickerFilesTabDIModuleParam,
        final DiskSingletonComponent diskSingletonComponentParam,
        final PickerFilesTabFragment fragmentParam, final PickerFilesTabView.Factory viewFactoryParam,
        final PickerFilesTabConfig configParam, final PickerFilesTabFeature tabFeatureParam,
        final Integer containerIdParam,
        final ActivityResultLauncher<Intent> storageResultLauncherParam) {
      // InstanceFactory hands back the same object on every get(), so the fragment, config,
      // feature, view factory, container id and launcher are shared as-is.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck builds the value on the first get() and returns that same value afterwards,
      // guarded for concurrent first calls; the store factory is therefore one per component.
      this.provideStoreFactoryProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideStoreFactoryFactory.create(pickerFilesTabDIModuleParam));
      this.pickerFilesTabReducerProvider = DoubleCheck.provider(PickerFilesTabReducer_Factory.create());
      this.configProvider = InstanceFactory.create(configParam);
      this.tabFeatureProvider = InstanceFactory.create(tabFeatureParam);
      // No caching here: each get() calls the singleton component again.
      this.getGalleryComponentFactoryProvider = new GetGalleryComponentFactoryProvider(diskSingletonComponentParam);
      // A single gallery component per tab, built from the fragment and the gallery factory, is
      // handed to both the executor and the router below, so both work on the same instance.
      this.provideGalleryComponentProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideGalleryComponentFactory.create(pickerFilesTabDIModuleParam, fragmentProvider, getGalleryComponentFactoryProvider));
      this.getAttachmentListComponentFactoryProvider = new GetAttachmentListComponentFactoryProvider(diskSingletonComponentParam);
      this.getDiskAttachmentListEntityFactoryProvider = new GetDiskAttachmentListEntityFactoryProvider(diskSingletonComponentParam);
      // The recent, favorites, my disk and company disk lists take the same three inputs, but each
      // one has its own memoized provider and its own module method.
      this.provideRecentComponentProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideRecentComponentFactory.create(pickerFilesTabDIModuleParam, fragmentProvider, getAttachmentListComponentFactoryProvider, getDiskAttachmentListEntityFactoryProvider));
      this.provideFavoritesComponentProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideFavoritesComponentFactory.create(pickerFilesTabDIModuleParam, fragmentProvider, getAttachmentListComponentFactoryProvider, getDiskAttachmentListEntityFactoryProvider));
      this.provideMyDiskComponentProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideMyDiskComponentFactory.create(pickerFilesTabDIModuleParam, fragmentProvider, getAttachmentListComponentFactoryProvider, getDiskAttachmentListEntityFactoryProvider));
      this.provideCompanyDiskComponentProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideCompanyDiskComponentFactory.create(pickerFilesTabDIModuleParam, fragmentProvider, getAttachmentListComponentFactoryProvider, getDiskAttachmentListEntityFactoryProvider));
      this.getBufferListComponentFactoryProvider = new GetBufferListComponentFactoryProvider(diskSingletonComponentParam);
      this.provideBufferComponentProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideBufferComponentFactory.create(pickerFilesTabDIModuleParam, fragmentProvider, getBufferListComponentFactoryProvider));
      this.getThemedContextProvider = new GetThemedContextProvider(diskSingletonComponentParam);
      // Only the horizontal card mapper is memoized per tab; the two vertical mappers below are
      // read from the singleton component on every request.
      this.provideAttachmentHorizontalCardFileVMMapperProvider = DoubleCheck.provider(PickerFilesTabDIModule_ProvideAttachmentHorizontalCardFileVMMapperFactory.create(pickerFilesTabDIModuleParam, getThemedContextProvider));
      this.getAttachmentVerticalFileVMMapperProvider = new GetAttachmentVerticalFileVMMapperProvider(diskSingletonComponentParam);
      this.getAttachmentVerticalFolderVMMapperProvider = new GetAttachmentVerticalFolderVMMapperProvider(diskSingletonComponentParam);
      // Not wrapped in DoubleCheck. It holds providers rather than values, so the gallery, list
      // and buffer components are only resolved when an executor is actually created.
      this.pickerFilesTabExecutorProvider = PickerFilesTabExecutor_Factory.create(tabFeatureProvider, provideGalleryComponentProvider, provideRecentComponentProvider, provideFavoritesComponentProvider, provideMyDiskComponentProvider, provideCompanyDiskComponentProvider, provideBufferComponentProvider, provideAttachmentHorizontalCardFileVMMapperProvider, getAttachmentVerticalFileVMMapperProvider, getAttachmentVerticalFolderVMMapperProvider);
      // Adapts the executor factory to the PickerFilesTabExecutor.Factory interface that the store
      // factory expects.
      this.factoryProvider = PickerFilesTabExecutor_Factory_Impl.create(pickerFilesTabExecutorProvider);
      this.pickerFilesTabStoreFactoryProvider = DoubleCheck.provider(PickerFilesTabStoreFactory_Factory.create(provideStoreFactoryProvider, pickerFilesTabReducerProvider, configProvider, factoryProvider));
      this.viewFactoryProvider = InstanceFactory.create(viewFactoryParam);
      this.containerIdProvider = InstanceFactory.create(containerIdParam);
      this.storageResultLauncherProvider = InstanceFactory.create(storageResultLauncherParam);
      // The launcher provider goes in as a raw Provider; the class-level rawtypes/unchecked
      // suppression covers this.
      this.pickerFilesTabRouterProvider = DoubleCheck.provider(PickerFilesTabRouter_Factory.create(provideGalleryComponentProvider, containerIdProvider, ((Provider) storageResultLauncherProvider)));
      // Memoized, so every inject() on one component receives the same controller. That controller
      // is built with the fragment given to create(), not with the one passed to inject().
      this.pickerFilesTabControllerProvider = DoubleCheck.provider(PickerFilesTabController_Factory.create(fragmentProvider, pickerFilesTabStoreFactoryProvider, viewFactoryProvider, pickerFilesTabRouterProvider));
    }

    @Override
    public void inject(PickerFilesTabFragment fragment) {
      injectPickerFilesTabFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PickerFilesTabFragment injectPickerFilesTabFragment(PickerFilesTabFragment instance) {
      // The first get() resolves the whole chain (store factory, reducer, executor factory,
      // router, gallery), and later calls reuse the memoized results.
      PickerFilesTabFragment_MembersInjector.injectController(instance, pickerFilesTabControllerProvider.get());
      return instance;
    }

    /**
     * Adapter that reads the gallery factory from the singleton component on each get(); a null
     * return raises NullPointerException through checkNotNullFromComponent.
     */
    public static final class GetGalleryComponentFactoryProvider implements Provider<GalleryComponentFactory> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetGalleryComponentFactoryProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public GalleryComponentFactory get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getGalleryComponentFactory());
      }
    }

    /**
     * Same adapter pattern for the attachment list component factory; there is no caching, and
     * null from the parent component fails fast.
     */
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
     * Same pattern for the disk attachment entity factory, which is shared by all four list
     * components.
     */
    public static final class GetDiskAttachmentListEntityFactoryProvider implements Provider<DiskAttachmentListEntityFactory> {
      private final DiskSingletonComponent diskSingletonComponent;

      public GetDiskAttachmentListEntityFactoryProvider(DiskSingletonComponent diskSingletonComponent) {
        this.diskSingletonComponent = diskSingletonComponent;
      }

      @Override
      public DiskAttachmentListEntityFactory get() {
        return Preconditions.checkNotNullFromComponent(diskSingletonComponent.getDiskAttachmentListEntityFactory());
      }
    }

    /**
     * Same pattern for the factory that the buffer list component is built from.
     */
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
     * Reads the themed context that the horizontal card mapper is created with.
     */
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

    /**
     * Unmemoized source of the vertical file mapper; every executor creation reads it anew.
     */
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

    /**
     * Unmemoized source of the vertical folder mapper, matching the file mapper above.
     */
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
  }
}
