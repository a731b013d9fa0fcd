/*
 * Supplies the router proxy for the catalog list router contract by asking the view module for it
 * on each get. Unlike the router factory, which takes ids, a dependency and parameters, the proxy
 * needs no other inputs.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
public final class CatalogListViewModule_ProvideRouterProxy$catalog_list_releaseFactory implements Factory<RouterProxy<CatalogListRouterContract>> {
  private final CatalogListViewModule module;

  public CatalogListViewModule_ProvideRouterProxy$catalog_list_releaseFactory(
      CatalogListViewModule module) {
    this.module = module;
  }

  @Override
  public RouterProxy<CatalogListRouterContract> get() {
    // Nothing is cached here, so every call may return a new proxy unless the module itself reuses
    // one.
    return provideRouterProxy$catalog_list_release(module);
  }

  public static CatalogListViewModule_ProvideRouterProxy$catalog_list_releaseFactory create(
      CatalogListViewModule module) {
    return new CatalogListViewModule_ProvideRouterProxy$catalog_list_releaseFactory(module);
  }

  public static RouterProxy<CatalogListRouterContract> provideRouterProxy$catalog_list_release(
      CatalogListViewModule instance) {
    // A null result throws instead of being returned to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRouterProxy$catalog_list_release());
  }
}
