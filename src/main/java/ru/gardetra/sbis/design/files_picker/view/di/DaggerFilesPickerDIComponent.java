/*
 * Builds the object graph for one files-picker fragment. Factory.create null-checks the fragment,
 * feature, tab features, view factory and content container id, then creates a component with a
 * new FilesPickerDIModule. initialize wraps the given objects as fixed providers and chains them
 * into cached providers for the store factory, reducer, picker store factory, router and
 * controller. inject and getRouter both read from these cached providers, so they hand out the
 * same shared instances.
 */
package ru.gardetra.sbis.design.files_picker.view.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature;
import ru.gardetra.sbis.design.files_picker.feature.SbisFilesPickerImpl;
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment;
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment_MembersInjector;
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerReducer;
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerReducer_Factory;
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStoreFactory;
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStoreFactory_Factory;
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerController;
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerController_Factory;
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerRouter;
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerRouter_Factory;
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerView;

@DaggerGenerated
public final class DaggerFilesPickerDIComponent {
  private DaggerFilesPickerDIComponent() {
  }

  /**
   * Each call returns a new Factory. The Factory holds no state, and each create builds a separate
   * component.
   */
  public static FilesPickerDIComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FilesPickerDIComponent.Factory {
    @Override
    public FilesPickerDIComponent create(FilesPickerFragment fragment,
        SbisFilesPickerImpl filesPickerFeature,
        List<? extends SbisFilesPickerTabFeature<?>> tabFeatures, FilesPickerView.Factory viewFactory,
        int contentContainerId) {
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(filesPickerFeature);
      Preconditions.checkNotNull(tabFeatures);
      Preconditions.checkNotNull(viewFactory);
      // The int is boxed for this check.
      Preconditions.checkNotNull(contentContainerId);
      // A new module is made for each component, so module-provided objects are not shared across
      // components.
      return new FilesPickerDIComponentImpl(new FilesPickerDIModule(), fragment, filesPickerFeature, tabFeatures, viewFactory, contentContainerId);
    }
  }

  private static final class FilesPickerDIComponentImpl implements FilesPickerDIComponent {
    private final FilesPickerDIComponentImpl filesPickerDIComponentImpl = this;

    private Provider<FilesPickerFragment> fragmentProvider;

    private Provider<StoreFactory> provideStoreFactoryProvider;

    private Provider<FilesPickerReducer> filesPickerReducerProvider;

    private Provider<List<? extends SbisFilesPickerTabFeature<?>>> tabFeaturesProvider;

    private Provider<SbisFilesPickerImpl> filesPickerFeatureProvider;

    private Provider<FilesPickerStoreFactory> filesPickerStoreFactoryProvider;

    private Provider<FilesPickerView.Factory> viewFactoryProvider;

    private Provider<Integer> contentContainerIdProvider;

    private Provider<FilesPickerRouter> filesPickerRouterProvider;

    private Provider<FilesPickerController> filesPickerControllerProvider;

    private FilesPickerDIComponentImpl(FilesPickerDIModule filesPickerDIModuleParam,
        FilesPickerFragment fragmentParam, SbisFilesPickerImpl filesPickerFeatureParam,
        List<? extends SbisFilesPickerTabFeature<?>> tabFeaturesParam,
        FilesPickerView.Factory viewFactoryParam, int contentContainerIdParam) {

      initialize(filesPickerDIModuleParam, fragmentParam, filesPickerFeatureParam, tabFeaturesParam, viewFactoryParam, contentContainerIdParam);

    }

    /**
     * Suppresses the warning caused by the raw Provider cast used for the feature provider below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FilesPickerDIModule filesPickerDIModuleParam,
        final FilesPickerFragment fragmentParam, final SbisFilesPickerImpl filesPickerFeatureParam,
        final List<? extends SbisFilesPickerTabFeature<?>> tabFeaturesParam,
        final FilesPickerView.Factory viewFactoryParam, final int contentContainerIdParam) {
      // InstanceFactory hands back the exact object passed to create on every get().
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the first get() result. Every later get() on this component returns
      // that same StoreFactory.
      this.provideStoreFactoryProvider = DoubleCheck.provider(FilesPickerDIModule_ProvideStoreFactoryFactory.create(filesPickerDIModuleParam));
      this.filesPickerReducerProvider = DoubleCheck.provider(FilesPickerReducer_Factory.create());
      this.tabFeaturesProvider = InstanceFactory.create(tabFeaturesParam);
      this.filesPickerFeatureProvider = InstanceFactory.create(filesPickerFeatureParam);
      // This provider needs the four providers above to be assigned first, because the factory
      // keeps the Provider references it is given. If the order is changed, it would capture null
      // fields.
      this.filesPickerStoreFactoryProvider = DoubleCheck.provider(FilesPickerStoreFactory_Factory.create(provideStoreFactoryProvider, filesPickerReducerProvider, tabFeaturesProvider, (Provider) filesPickerFeatureProvider));
      this.viewFactoryProvider = InstanceFactory.create(viewFactoryParam);
      this.contentContainerIdProvider = InstanceFactory.create(contentContainerIdParam);
      // The router depends only on the content container id. Because it is cached, getRouter and
      // the controller share one router.
      this.filesPickerRouterProvider = DoubleCheck.provider(FilesPickerRouter_Factory.create(contentContainerIdProvider));
      // This is assigned last because it reads the fragment, picker store factory, view factory
      // and router providers set above.
      this.filesPickerControllerProvider = DoubleCheck.provider(FilesPickerController_Factory.create(fragmentProvider, filesPickerStoreFactoryProvider, viewFactoryProvider, filesPickerRouterProvider));
    }

    private FilesPickerFragment injectFilesPickerFragment(FilesPickerFragment instance) {
      // The controller is cached by DoubleCheck, so injecting the same or another fragment through
      // this component gives the same controller.
      FilesPickerFragment_MembersInjector.injectController(instance, filesPickerControllerProvider.get());
      return instance;
    }

    @Override
    public FilesPickerRouter getRouter() {
      // The first call creates the router from the container id. Later calls, including the one
      // made when building the controller, return that same instance.
      return filesPickerRouterProvider.get();
    }

    @Override
    public void inject(FilesPickerFragment fragment) {
      injectFilesPickerFragment(fragment);
    }
  }
}
