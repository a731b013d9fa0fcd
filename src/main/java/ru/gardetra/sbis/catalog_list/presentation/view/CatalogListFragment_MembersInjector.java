/*
 * Fills the adapter field of a CatalogListFragment. injectMembers pulls one adapter from the
 * stored provider and hands it to the static injectAdapter, which the view component also calls
 * directly with its memoized adapter.
 */
package ru.gardetra.sbis.catalog_list.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_list.presentation.adapter.CatalogListAdapter;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogListFragment_MembersInjector implements MembersInjector<CatalogListFragment> {
  private final Provider<CatalogListAdapter> adapterProvider;

  public CatalogListFragment_MembersInjector(Provider<CatalogListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CatalogListFragment> create(
      Provider<CatalogListAdapter> adapterProvider) {
    return new CatalogListFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CatalogListFragment instance) {
    // Each call asks the provider again; whether this yields a new adapter depends on that
    // provider.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.catalog_list.presentation.view.CatalogListFragment.adapter")
  public static void injectAdapter(CatalogListFragment instance, CatalogListAdapter adapter) {
    // This is a plain field assignment, so the fragment's adapter field must be visible within
    // this package, and it is overwritten on each injection.
    instance.adapter = adapter;
  }
}
