/*
 * Creates FilesPickerController objects for Dagger by combining the hosting FilesPickerFragment,
 * the store factory, a FilesPickerView.Factory and the router. The constructor or create() stores
 * the four providers once. Each get() pulls one value from each provider and hands them to
 * newInstance(). The scope metadata names FilesPickerDIScope, tying this factory to that DI scope.
 */
package ru.gardetra.sbis.design.files_picker.view.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment;
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStoreFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope")
public final class FilesPickerController_Factory implements Factory<FilesPickerController> {
  private final Provider<FilesPickerFragment> fragmentProvider;

  private final Provider<FilesPickerStoreFactory> storeFactoryProvider;

  private final Provider<FilesPickerView.Factory> viewFactoryProvider;

  private final Provider<FilesPickerRouter> routerProvider;

  public FilesPickerController_Factory(Provider<FilesPickerFragment> fragmentProvider,
      Provider<FilesPickerStoreFactory> storeFactoryProvider,
      Provider<FilesPickerView.Factory> viewFactoryProvider,
      Provider<FilesPickerRouter> routerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FilesPickerController get() {
    // Providers are read in the order fragment, store factory, view factory, router, and a new
    // controller is built on each call.
    return newInstance(fragmentProvider.get(), storeFactoryProvider.get(), viewFactoryProvider.get(), routerProvider.get());
  }

  public static FilesPickerController_Factory create(
      Provider<FilesPickerFragment> fragmentProvider,
      Provider<FilesPickerStoreFactory> storeFactoryProvider,
      Provider<FilesPickerView.Factory> viewFactoryProvider,
      Provider<FilesPickerRouter> routerProvider) {
    return new FilesPickerController_Factory(fragmentProvider, storeFactoryProvider, viewFactoryProvider, routerProvider);
  }

  /**
   * Builds the controller from already resolved values. The argument order must match the
   * controller's constructor.
   */
  public static FilesPickerController newInstance(FilesPickerFragment fragment,
      FilesPickerStoreFactory storeFactory, FilesPickerView.Factory viewFactory,
      FilesPickerRouter router) {
    return new FilesPickerController(fragment, storeFactory, viewFactory, router);
  }
}
