/*
 * Builds the object graph for the URL attachment viewer screen and puts its controller into the
 * fragment. A caller gets a Factory from factory(), passes a fragment, viewer arguments and a
 * loading manager to create, and receives a component whose initialize step links providers from
 * those inputs up to the controller. Calling inject then takes the controller from its provider
 * and sets it on the fragment. Providers wrapped in DoubleCheck build their value on the first
 * get() and return that same object afterwards, so one component hands out one controller, store
 * factory, reducer and view factory.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager;
import ru.gardetra.sbis.attachments.viewer.previewer.UrlViewerArgs;
import ru.gardetra.sbis.attachments.viewer.previewer.url.UrlAttachmentViewerFragment;
import ru.gardetra.sbis.attachments.viewer.previewer.url.UrlAttachmentViewerFragment_MembersInjector;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerExecutor;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerExecutor_Factory;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerExecutor_Factory_Impl;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerReducer;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerReducer_Factory;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerStoreFactory;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerStoreFactory_Factory;
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerController;
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerController_Factory;
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerView;

/**
 * Компонент внедрения зависимостей для фрагмента просмотра ссылок
 *
 */
@DaggerGenerated
public final class DaggerUrlAttachmentViewerDIComponent {
  /**
   * Private so the class is never instantiated; it is reached only through the static factory()
   * method.
   */
  private DaggerUrlAttachmentViewerDIComponent() {
  }

  public static UrlAttachmentViewerDIComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Its private constructor leaves factory() as the only way to obtain one.
   */
  public static final class Factory implements UrlAttachmentViewerDIComponent.Factory {
    private Factory() {
    }

    @Override
    public UrlAttachmentViewerDIComponent create(UrlAttachmentViewerFragment fragment,
        UrlViewerArgs args, AttachmentsLoadingManager loadingManager) {
      // Each argument is checked before anything is built, so a null input throws a
      // NullPointerException here rather than surfacing later from a provider's get().
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(loadingManager);
      // A new module is made on every create call, so the store factory and view factory it
      // provides are not shared between components.
      return new UrlAttachmentViewerDIComponentImpl(new UrlAttachmentViewerDIModule(), fragment, args, loadingManager);
    }
  }

  public static final class UrlAttachmentViewerDIComponentImpl implements UrlAttachmentViewerDIComponent {
    private final UrlAttachmentViewerDIComponentImpl urlAttachmentViewerDIComponentImpl = this;

    private Provider<UrlAttachmentViewerFragment> fragmentProvider;

    private Provider<StoreFactory> provideStoreFactoryProvider;

    private Provider<UrlAttachmentViewerReducer> urlAttachmentViewerReducerProvider;

    private UrlAttachmentViewerExecutor_Factory urlAttachmentViewerExecutorProvider;

    private Provider<AttachmentsLoadingManager> loadingManagerProvider;

    private Provider<UrlAttachmentViewerExecutor.Factory> factoryProvider;

    private Provider<UrlViewerArgs> argsProvider;

    private Provider<UrlAttachmentViewerStoreFactory> urlAttachmentViewerStoreFactoryProvider;

    private Provider<UrlAttachmentViewerView.Factory> provideViewFactoryProvider;

    private Provider<UrlAttachmentViewerController> urlAttachmentViewerControllerProvider;

    private UrlAttachmentViewerDIComponentImpl(UrlAttachmentViewerDIModule urlAttachmentViewerDIModuleParam,
        UrlAttachmentViewerFragment fragmentParam, UrlViewerArgs argsParam,
        AttachmentsLoadingManager loadingManagerParam) {

      initialize(urlAttachmentViewerDIModuleParam, fragmentParam, argsParam, loadingManagerParam);

    }

    /**
     * Providers are assigned in dependency order: each create call receives the current field
     * values, so moving a line above a provider it uses would pass in null.
     */
    private void initialize(final UrlAttachmentViewerDIModule urlAttachmentViewerDIModuleParam,
        final UrlAttachmentViewerFragment fragmentParam, final UrlViewerArgs argsParam,
        final AttachmentsLoadingManager loadingManagerParam) {
      // The instance is wrapped as it is; every get() returns this same fragment.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.provideStoreFactoryProvider = DoubleCheck.provider(UrlAttachmentViewerDIModule_ProvideStoreFactoryFactory.create(urlAttachmentViewerDIModuleParam));
      this.urlAttachmentViewerReducerProvider = DoubleCheck.provider(UrlAttachmentViewerReducer_Factory.create());
      this.loadingManagerProvider = InstanceFactory.create(loadingManagerParam);
      // Not wrapped in DoubleCheck, so this component does not cache what it produces; it is
      // handed straight to the Impl that serves as the executor factory.
      this.urlAttachmentViewerExecutorProvider = UrlAttachmentViewerExecutor_Factory.create(loadingManagerProvider);
      this.factoryProvider = UrlAttachmentViewerExecutor_Factory_Impl.create(urlAttachmentViewerExecutorProvider);
      this.argsProvider = InstanceFactory.create(argsParam);
      this.urlAttachmentViewerStoreFactoryProvider = DoubleCheck.provider(UrlAttachmentViewerStoreFactory_Factory.create(provideStoreFactoryProvider, urlAttachmentViewerReducerProvider, factoryProvider, argsProvider));
      // The view factory is tied to the fragment given to create, not the one later passed to
      // inject.
      this.provideViewFactoryProvider = DoubleCheck.provider(UrlAttachmentViewerDIModule_ProvideViewFactoryFactory.create(urlAttachmentViewerDIModuleParam, fragmentProvider));
      this.urlAttachmentViewerControllerProvider = DoubleCheck.provider(UrlAttachmentViewerController_Factory.create(fragmentProvider, urlAttachmentViewerStoreFactoryProvider, provideViewFactoryProvider));
    }

    @Override
    public void inject(UrlAttachmentViewerFragment fragment) {
      // Repeated calls on one component set the same controller, since its provider is scoped.
      injectUrlAttachmentViewerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private UrlAttachmentViewerFragment injectUrlAttachmentViewerFragment(
        UrlAttachmentViewerFragment instance) {
      // The first call here builds the controller, and through it the store factory, reducer and
      // view factory.
      UrlAttachmentViewerFragment_MembersInjector.injectController(instance, urlAttachmentViewerControllerProvider.get());
      return instance;
    }
  }
}
