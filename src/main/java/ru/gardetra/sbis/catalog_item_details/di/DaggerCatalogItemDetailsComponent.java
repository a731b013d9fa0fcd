/*
 * Builds CatalogItemDetailsComponent instances: factory() returns a Factory whose create throws on
 * a null argument and returns a new component. The component keeps neither argument and exposes no
 * members, so each create call gives a separate instance with no state.
 */
package ru.gardetra.sbis.catalog_item_details.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.catalog_item_details.contract.CatalogItemDetailsDependency;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCatalogItemDetailsComponent {
  private DaggerCatalogItemDetailsComponent() {
  }

  public static CatalogItemDetailsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CatalogItemDetailsComponent.Factory {
    @Override
    public CatalogItemDetailsComponent create(CommonSingletonComponent commonSingletonComponent,
        CatalogItemDetailsDependency dependency) {
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(dependency);
      return new CatalogItemDetailsComponentImpl(commonSingletonComponent, dependency);
    }
  }

  private static final class CatalogItemDetailsComponentImpl implements CatalogItemDetailsComponent {
    private final CatalogItemDetailsComponentImpl catalogItemDetailsComponentImpl = this;

    private CatalogItemDetailsComponentImpl(CommonSingletonComponent commonSingletonComponentParam,
        CatalogItemDetailsDependency dependencyParam) {

    }
  }
}
