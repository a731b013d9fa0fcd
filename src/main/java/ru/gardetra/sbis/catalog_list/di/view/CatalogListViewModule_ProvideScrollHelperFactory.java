/*
 * Supplies the catalog list's ScrollHelper to the view graph: both get() and the static
 * provideScrollHelper call the module's provideScrollHelper and pass its result through a null
 * check. The view component wraps create() in DoubleCheck, so the module method runs once per
 * component.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.common.util.scroll.ScrollHelper;

/**
 * Фабрика инициализации провайдера, возвращающего микроутилиту прокрутки для списка товаров
 *
 * @see CatalogListViewModule
 */
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogListViewModule_ProvideScrollHelperFactory implements Factory<ScrollHelper> {
  private final CatalogListViewModule module;

  public CatalogListViewModule_ProvideScrollHelperFactory(CatalogListViewModule module) {
    this.module = module;
  }

  @Override
  public ScrollHelper get() {
    return provideScrollHelper(module);
  }

  public static CatalogListViewModule_ProvideScrollHelperFactory create(CatalogListViewModule module) {
    return new CatalogListViewModule_ProvideScrollHelperFactory(module);
  }

  public static ScrollHelper provideScrollHelper(CatalogListViewModule instance) {
    // A null from the module raises NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideScrollHelper());
  }
}
