/*
 * Supplies a MainRouter by passing an AndroidComponent, the MainDependency and a container id to
 * MainViewModule's provideRouter method. The providers are stored at construction and resolved on
 * each get(), with no caching in this class. The static provide method turns a null router from
 * the module into a NullPointerException.
 */
package ru.evlaria.clients.brand.presentation.main.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.evlaria.clients.brand.presentation.main.contract.MainDependency;
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter;
import ru.gardetra.sbis.android_ext_decl.AndroidComponent;

@ScopeMetadata("ru.evlaria.clients.brand.presentation.main.di.view.MainViewScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModule_ProvideRouter$sbis_uralkorma_24_3225_2_70_releaseFactory implements Factory<MainRouter> {
  private final MainViewModule module;

  private final Provider<AndroidComponent> androidComponentProvider;

  private final Provider<MainDependency> dependencyProvider;

  // Integer provider whose value is unboxed to the int containerId parameter when get() runs, so a
  // null value throws NullPointerException before the module is called.
  private final Provider<Integer> containerIdProvider;

  public MainViewModule_ProvideRouter$sbis_uralkorma_24_3225_2_70_releaseFactory(MainViewModule module,
      Provider<AndroidComponent> androidComponentProvider,
      Provider<MainDependency> dependencyProvider, Provider<Integer> containerIdProvider) {
    this.module = module;
    this.androidComponentProvider = androidComponentProvider;
    this.dependencyProvider = dependencyProvider;
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  public MainRouter get() {
    // Arguments resolve left to right, first the component, then the dependency, then the
    // container id; the module is called only after all three succeed.
    return provideRouter$sbis_uralkorma_24_3225_2_70_release(module, androidComponentProvider.get(), dependencyProvider.get(), containerIdProvider.get());
  }

  public static MainViewModule_ProvideRouter$sbis_uralkorma_24_3225_2_70_releaseFactory create(
      MainViewModule module, Provider<AndroidComponent> androidComponentProvider,
      Provider<MainDependency> dependencyProvider, Provider<Integer> containerIdProvider) {
    return new MainViewModule_ProvideRouter$sbis_uralkorma_24_3225_2_70_releaseFactory(module, androidComponentProvider, dependencyProvider, containerIdProvider);
  }

  public static MainRouter provideRouter$sbis_uralkorma_24_3225_2_70_release(
      MainViewModule instance, AndroidComponent androidComponent, MainDependency dependency,
      int containerId) {
    // The null check ensures that get() never hands out a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter$sbis_uralkorma_24_3225_2_70_release(androidComponent, dependency, containerId));
  }
}
