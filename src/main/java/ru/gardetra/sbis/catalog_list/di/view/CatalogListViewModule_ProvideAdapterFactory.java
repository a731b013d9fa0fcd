/*
 * Builds the catalog list adapter from the list parameters and the click wrapper. The factory
 * holds providers rather than values. Each get pulls the current parameters and click wrapper from
 * them, then passes both to the module's provideAdapter and null-checks the result.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper;
import ru.gardetra.sbis.catalog_list.presentation.adapter.CatalogListAdapter;
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
public final class CatalogListViewModule_ProvideAdapterFactory implements Factory<CatalogListAdapter> {
  private final CatalogListViewModule module;

  /**
   * Read lazily: nothing is taken from these providers until get is called.
   */
  private final Provider<CatalogListParams> paramsProvider;

  private final Provider<AdapterClicksWrapper> clickWrapperProvider;

  public CatalogListViewModule_ProvideAdapterFactory(CatalogListViewModule module,
      Provider<CatalogListParams> paramsProvider,
      Provider<AdapterClicksWrapper> clickWrapperProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.clickWrapperProvider = clickWrapperProvider;
  }

  @Override
  public CatalogListAdapter get() {
    // Both providers are queried on every call, so two get calls may yield adapters built from
    // different wrapper instances, depending on how those providers are scoped.
    return provideAdapter(module, paramsProvider.get(), clickWrapperProvider.get());
  }

  public static CatalogListViewModule_ProvideAdapterFactory create(CatalogListViewModule module,
      Provider<CatalogListParams> paramsProvider,
      Provider<AdapterClicksWrapper> clickWrapperProvider) {
    return new CatalogListViewModule_ProvideAdapterFactory(module, paramsProvider, clickWrapperProvider);
  }

  public static CatalogListAdapter provideAdapter(CatalogListViewModule instance,
      CatalogListParams params, AdapterClicksWrapper wrapper) {
    // Throws if the module returns null for the adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(params, wrapper));
  }
}
