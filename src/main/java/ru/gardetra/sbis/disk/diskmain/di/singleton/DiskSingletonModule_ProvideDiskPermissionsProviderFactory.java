/*
 * Dagger factory that builds DiskPermissionsProvider from DiskSingletonModule, using a
 * NavigationService and a PermissionChecker. It stores Providers rather than instances, so both
 * dependencies are resolved on every get(). They are then passed to the static
 * provideDiskPermissionsProvider, which the component may also call directly with ready instances.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProvider;
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService;
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_ProvideDiskPermissionsProviderFactory implements Factory<DiskPermissionsProvider> {
  private final DiskSingletonModule module;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  public DiskSingletonModule_ProvideDiskPermissionsProviderFactory(DiskSingletonModule module, Provider<NavigationService> navigationServiceProvider, Provider<PermissionChecker> permissionCheckerProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public DiskPermissionsProvider get() {
    // navigationServiceProvider.get() runs before permissionCheckerProvider.get(), since Java
    // evaluates arguments left to right. Each get() asks the module for a new result.
    return provideDiskPermissionsProvider(module, navigationServiceProvider.get(), permissionCheckerProvider.get());
  }

  public static DiskSingletonModule_ProvideDiskPermissionsProviderFactory create(DiskSingletonModule module, Provider<NavigationService> navigationServiceProvider, Provider<PermissionChecker> permissionCheckerProvider) {
    return new DiskSingletonModule_ProvideDiskPermissionsProviderFactory(module, navigationServiceProvider, permissionCheckerProvider);
  }

  public static DiskPermissionsProvider provideDiskPermissionsProvider(DiskSingletonModule instance, NavigationService navigationService, PermissionChecker permissionChecker) {
    // A null result from the module fails here with NullPointerException instead of reaching the
    // places where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDiskPermissionsProvider(navigationService, permissionChecker));
  }
}
