/*
 * Supplies the adapter click wrapper by delegating to the view module's provider method. get and
 * the static provide method both go through the same null check, and create builds the factory
 * around a module instance.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper;

/**
 * Поставщик обертки для обработки кликов в адаптере
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
public final class CatalogListViewModule_ProvideAdapterClicksWrapper$catalog_list_releaseFactory implements Factory<AdapterClicksWrapper> {
  private final CatalogListViewModule module;

  public CatalogListViewModule_ProvideAdapterClicksWrapper$catalog_list_releaseFactory(
      CatalogListViewModule module) {
    this.module = module;
  }

  @Override
  public AdapterClicksWrapper get() {
    // Calls the module on every get and caches nothing, so any single-instance behaviour does not
    // come from this factory.
    return provideAdapterClicksWrapper$catalog_list_release(module);
  }

  public static CatalogListViewModule_ProvideAdapterClicksWrapper$catalog_list_releaseFactory create(
      CatalogListViewModule module) {
    return new CatalogListViewModule_ProvideAdapterClicksWrapper$catalog_list_releaseFactory(module);
  }

  public static AdapterClicksWrapper provideAdapterClicksWrapper$catalog_list_release(
      CatalogListViewModule instance) {
    // A null from the module throws a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterClicksWrapper$catalog_list_release());
  }
}
