/*
 * Builds PickerFilesTabController from the tab fragment, the tab store factory, the view factory
 * and the router. The constructor and the static create only store the four providers. get()
 * resolves them in that order and hands them to newInstance, which calls the controller
 * constructor with the same order. No instance is kept here, so each get() builds a new controller
 * and asks every provider again.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStoreFactory;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerFilesTabController_Factory implements Factory<PickerFilesTabController> {
  // The fragment arrives through a Provider like any other dependency, so the controller receives
  // whatever fragment instance the provider returns at the moment get() runs.
  private final Provider<PickerFilesTabFragment> fragmentProvider;

  private final Provider<PickerFilesTabStoreFactory> storeFactoryProvider;

  // A factory for the view is passed instead of a view, which leaves view creation to the
  // controller through that factory.
  private final Provider<PickerFilesTabView.Factory> viewFactoryProvider;

  private final Provider<PickerFilesTabRouter> routerProvider;

  public PickerFilesTabController_Factory(Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<PickerFilesTabStoreFactory> storeFactoryProvider,
      Provider<PickerFilesTabView.Factory> viewFactoryProvider,
      Provider<PickerFilesTabRouter> routerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PickerFilesTabController get() {
    return newInstance(fragmentProvider.get(), storeFactoryProvider.get(), viewFactoryProvider.get(), routerProvider.get());
  }

  public static PickerFilesTabController_Factory create(
      Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<PickerFilesTabStoreFactory> storeFactoryProvider,
      Provider<PickerFilesTabView.Factory> viewFactoryProvider,
      Provider<PickerFilesTabRouter> routerProvider) {
    return new PickerFilesTabController_Factory(fragmentProvider, storeFactoryProvider, viewFactoryProvider, routerProvider);
  }

  public static PickerFilesTabController newInstance(PickerFilesTabFragment fragment,
      PickerFilesTabStoreFactory storeFactory, PickerFilesTabView.Factory viewFactory,
      PickerFilesTabRouter router) {
    return new PickerFilesTabController(fragment, storeFactory, viewFactory, router);
  }
}
