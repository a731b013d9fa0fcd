/*
 * Supplies RouterProxy<MainRouter> from MainViewModule alone. It takes no other dependencies, so
 * get() simply calls the module's provideRouterProxy method each time and checks that the result
 * is not null. Nothing is cached in this class, so whether repeated calls share one proxy depends
 * on the module.
 */
package ru.evlaria.clients.brand.presentation.main.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.evlaria.clients.brand.presentation.main.contract.MainRouter;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@ScopeMetadata("ru.evlaria.clients.brand.presentation.main.di.view.MainViewScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModule_ProvideRouterProxy$sbis_uralkorma_24_3225_2_70_releaseFactory implements Factory<RouterProxy<MainRouter>> {
  private final MainViewModule module;

  public MainViewModule_ProvideRouterProxy$sbis_uralkorma_24_3225_2_70_releaseFactory(
      MainViewModule module) {
    this.module = module;
  }

  @Override
  public RouterProxy<MainRouter> get() {
    // No providers are consulted, so this call cannot fail on a missing binding; only the module
    // call and its null check can throw.
    return provideRouterProxy$sbis_uralkorma_24_3225_2_70_release(module);
  }

  public static MainViewModule_ProvideRouterProxy$sbis_uralkorma_24_3225_2_70_releaseFactory create(
      MainViewModule module) {
    return new MainViewModule_ProvideRouterProxy$sbis_uralkorma_24_3225_2_70_releaseFactory(module);
  }

  public static RouterProxy<MainRouter> provideRouterProxy$sbis_uralkorma_24_3225_2_70_release(
      MainViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouterProxy$sbis_uralkorma_24_3225_2_70_release());
  }
}
