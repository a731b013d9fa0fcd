/*
 * Produces the catalog list interactor by passing a domain command provider, pulled from its own
 * provider on each get, to the module's provider method. The result is null-checked before it is
 * returned.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListInteractor;
import ru.gardetra.sbis.catalog_list.di.DomainCommandProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
public final class CatalogListViewModule_ProvideInteractor$catalog_list_releaseFactory implements Factory<CatalogListInteractor> {
  private final CatalogListViewModule module;

  /**
   * This is a provider of the domain command provider itself; it is resolved only when get runs,
   * not when the factory is created.
   */
  private final Provider<DomainCommandProvider> domainCommandProvider;

  public CatalogListViewModule_ProvideInteractor$catalog_list_releaseFactory(
      CatalogListViewModule module, Provider<DomainCommandProvider> domainCommandProvider) {
    this.module = module;
    this.domainCommandProvider = domainCommandProvider;
  }

  @Override
  public CatalogListInteractor get() {
    return provideInteractor$catalog_list_release(module, domainCommandProvider.get());
  }

  public static CatalogListViewModule_ProvideInteractor$catalog_list_releaseFactory create(
      CatalogListViewModule module, Provider<DomainCommandProvider> domainCommandProvider) {
    return new CatalogListViewModule_ProvideInteractor$catalog_list_releaseFactory(module, domainCommandProvider);
  }

  public static CatalogListInteractor provideInteractor$catalog_list_release(
      CatalogListViewModule instance, DomainCommandProvider domainCommandProvider) {
    // The static form lets callers that already hold a DomainCommandProvider skip the provider
    // indirection; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor$catalog_list_release(domainCommandProvider));
  }
}
