/*
 * Builds a ShareDiskHostController from a ShareDiskHostFragment, a ShareDiskHostStoreFactory and a
 * ShareDiskHostRouter, each held behind its own Provider. create() and the constructor only store
 * the three providers. get() pulls one value from each provider and hands them to newInstance(),
 * which calls the controller constructor directly. The ScopeMetadata annotation names a DI scope,
 * but this class holds no instance between calls.
 */
package ru.gardetra.sbis.disk.diskmain.share.view.host.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStoreFactory;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.share.view.host.di.ShareDiskHostDIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareDiskHostController_Factory implements Factory<ShareDiskHostController> {
  private final Provider<ShareDiskHostFragment> fragmentProvider;

  private final Provider<ShareDiskHostStoreFactory> storeFactoryProvider;

  private final Provider<ShareDiskHostRouter> routerProvider;

  public ShareDiskHostController_Factory(Provider<ShareDiskHostFragment> fragmentProvider,
      Provider<ShareDiskHostStoreFactory> storeFactoryProvider,
      Provider<ShareDiskHostRouter> routerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ShareDiskHostController get() {
    // Providers are called left to right, fragment first; if one throws, the later ones are not
    // called and no controller is built. Each call constructs a new controller.
    return newInstance(fragmentProvider.get(), storeFactoryProvider.get(), routerProvider.get());
  }

  public static ShareDiskHostController_Factory create(Provider<ShareDiskHostFragment> fragmentProvider,
      Provider<ShareDiskHostStoreFactory> storeFactoryProvider,
      Provider<ShareDiskHostRouter> routerProvider) {
    return new ShareDiskHostController_Factory(fragmentProvider, storeFactoryProvider, routerProvider);
  }

  public static ShareDiskHostController newInstance(ShareDiskHostFragment fragment,
      ShareDiskHostStoreFactory storeFactory, ShareDiskHostRouter router) {
    return new ShareDiskHostController(fragment, storeFactory, router);
  }
}
