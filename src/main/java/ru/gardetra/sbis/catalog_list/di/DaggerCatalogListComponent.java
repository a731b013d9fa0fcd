/*
 * Assembles the catalog list component from four values supplied through a fluent builder: a
 * common singleton component, a domain command provider, a catalog list dependency and a container
 * id. Each setter rejects null immediately, and build rejects any value that was never set. The
 * resulting component returns the stored values, except getContext, which reads through to the
 * singleton component on every call.
 */
package ru.gardetra.sbis.catalog_list.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;

@DaggerGenerated
public final class DaggerCatalogListComponent {
  private DaggerCatalogListComponent() {
  }

  /**
   * Each call returns a fresh, empty builder; all four setters must be called before build.
   */
  public static CatalogListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements CatalogListComponent.Builder {
    private CommonSingletonComponent commonSingletonComponent;

    private DomainCommandProvider domainProvider;

    private CatalogListDependency dependency;

    /**
     * Boxed so that an id that was never set stays null and build can detect it; the int passed to
     * containerId is autoboxed.
     */
    private Integer containerId;

    private Builder() {
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent component) {
      this.commonSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder domainProvider(DomainCommandProvider provider) {
      this.domainProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder dependency(CatalogListDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder containerId(int containerId) {
      // Autoboxing makes the value non-null for any int, including 0, so this only records that
      // the id was set.
      this.containerId = Preconditions.checkNotNull(containerId);
      return this;
    }

    @Override
    public CatalogListComponent build() {
      // If any setter was skipped, this fails with an IllegalStateException naming the missing
      // type; for example, calling build without containerId reports Integer.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(domainProvider, DomainCommandProvider.class);
      Preconditions.checkBuilderRequirement(dependency, CatalogListDependency.class);
      Preconditions.checkBuilderRequirement(containerId, Integer.class);
      return new CatalogListComponentImpl(commonSingletonComponent, domainProvider, dependency, containerId);
    }
  }

  public static final class CatalogListComponentImpl implements CatalogListComponent {
    private final CommonSingletonComponent commonSingletonComponent;

    private final CatalogListComponentImpl catalogListComponentImpl = this;

    private final CatalogListDependency dependency;

    private final Integer containerId;

    private final DomainCommandProvider domainProvider;

    private CatalogListComponentImpl(CommonSingletonComponent commonSingletonComponent,
        DomainCommandProvider domainProviderParam, CatalogListDependency dependencyParam,
        Integer containerIdParam) {

      this.dependency = dependencyParam;
      this.containerId = containerIdParam;
      this.commonSingletonComponent = commonSingletonComponent;
      this.domainProvider = domainProviderParam;
    }

    @Override
    public CatalogListDependency getDependency() {
      return dependency;
    }

    @Override
    public int getContainerId() {
      // Unboxes the stored Integer; build guarantees it is non-null.
      return containerId;
    }

    @Override
    public DomainCommandProvider getDomainCommandProvider() {
      return domainProvider;
    }

    @Override
    public Context getContext() {
      // Not cached: each call asks the singleton component again and throws if it returns null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }
  }
}
