/*
 * Produces the router contract for the catalog list from an Android component, the catalog list
 * dependency, two integer ids and the list parameters. The QualifierMetadata records
 * javax.inject.Named as a qualifier in use; both integer providers have the type Integer, so only
 * such qualifiers can tell them apart when they are wired. get resolves every provider and passes
 * the values to the module's router provider method, then null-checks the result.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency;
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract;
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
public final class CatalogListViewModule_ProvideRouter$catalog_list_releaseFactory implements Factory<CatalogListRouterContract> {
  private final CatalogListViewModule module;

  private final Provider<AndroidComponent> androidComponentProvider;

  private final Provider<CatalogListDependency> dependencyProvider;

  /**
   * Both ids arrive through Integer providers and are unboxed when passed to the int parameters of
   * the static method, so a null from either throws a NullPointerException there.
   */
  private final Provider<Integer> containerIdProvider;

  /**
   * Kept separate from containerIdProvider. Swapping the two in a call to create would still
   * compile, since they have the same type, but the module would receive the ids in reversed
   * order.
   */
  private final Provider<Integer> nestedContainerIdProvider;

  private final Provider<CatalogListParams> paramsProvider;

  public CatalogListViewModule_ProvideRouter$catalog_list_releaseFactory(
      CatalogListViewModule module, Provider<AndroidComponent> androidComponentProvider,
      Provider<CatalogListDependency> dependencyProvider, Provider<Integer> containerIdProvider,
      Provider<Integer> nestedContainerIdProvider, Provider<CatalogListParams> paramsProvider) {
    this.module = module;
    this.androidComponentProvider = androidComponentProvider;
    this.dependencyProvider = dependencyProvider;
    this.containerIdProvider = containerIdProvider;
    this.nestedContainerIdProvider = nestedContainerIdProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public CatalogListRouterContract get() {
    return provideRouter$catalog_list_release(module, androidComponentProvider.get(), dependencyProvider.get(), containerIdProvider.get(), nestedContainerIdProvider.get(), paramsProvider.get());
  }

  public static CatalogListViewModule_ProvideRouter$catalog_list_releaseFactory create(
      CatalogListViewModule module, Provider<AndroidComponent> androidComponentProvider,
      Provider<CatalogListDependency> dependencyProvider, Provider<Integer> containerIdProvider,
      Provider<Integer> nestedContainerIdProvider, Provider<CatalogListParams> paramsProvider) {
    return new CatalogListViewModule_ProvideRouter$catalog_list_releaseFactory(module, androidComponentProvider, dependencyProvider, containerIdProvider, nestedContainerIdProvider, paramsProvider);
  }

  public static CatalogListRouterContract provideRouter$catalog_list_release(
      CatalogListViewModule instance, AndroidComponent androidComponent,
      CatalogListDependency dependency, int containerId, int nestedContainerId,
      CatalogListParams params) {
    // A null router from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter$catalog_list_release(androidComponent, dependency, containerId, nestedContainerId, params));
  }
}
