/*
 * Gives a SaleNomenclatureFragment its six setter-injected dependencies, using Provider objects
 * held since construction. create or the constructor stores the Providers. injectMembers then
 * takes one value from each Provider and hands it to a static inject method, which calls the
 * fragment's matching setter. The static inject methods can also be called alone to set a single
 * dependency without any Provider. The setters are called in a fixed order: view model, router,
 * scroll helper, tooltip interface, data source, then the compositions presentation feature.
 */
package ru.gardetra.sbis.catalog_card.sale.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.retail.compositions_decl.CompositionsFeature;
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter;
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract;
import ru.gardetra.sbis.catalog_common.view.TooltipInterface;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;

@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureFragment_MembersInjector implements MembersInjector<SaleNomenclatureFragment> {
  /**
   * Each field holds a Provider, not a value, so each injection asks for a value again. Whether
   * repeated injections get the same object depends on the Provider, not on this class.
   */
  private final Provider<SaleNomenclatureContract.ViewModel> viewModelProvider;

  private final Provider<NomenclatureRouter> routerProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  private final Provider<TooltipInterface> tooltipInterfaceProvider;

  private final Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider;

  private final Provider<CompositionsFeature.Presentation> retailCompositionsPresentationFeatureProvider;

  /**
   * References are stored without null checks. A null Provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public SaleNomenclatureFragment_MembersInjector(
      Provider<SaleNomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureRouter> routerProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<TooltipInterface> tooltipInterfaceProvider,
      Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider,
      Provider<CompositionsFeature.Presentation> retailCompositionsPresentationFeatureProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.tooltipInterfaceProvider = tooltipInterfaceProvider;
    this.saleNomenclatureDataSourceProvider = saleNomenclatureDataSourceProvider;
    this.retailCompositionsPresentationFeatureProvider = retailCompositionsPresentationFeatureProvider;
  }

  /**
   * Works the same as the constructor and takes the same parameters in the same order. All six
   * Provider types differ, so swapping two arguments does not compile.
   */
  public static MembersInjector<SaleNomenclatureFragment> create(
      Provider<SaleNomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureRouter> routerProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<TooltipInterface> tooltipInterfaceProvider,
      Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider,
      Provider<CompositionsFeature.Presentation> retailCompositionsPresentationFeatureProvider) {
    return new SaleNomenclatureFragment_MembersInjector(viewModelProvider, routerProvider, scrollHelperProvider, tooltipInterfaceProvider, saleNomenclatureDataSourceProvider, retailCompositionsPresentationFeatureProvider);
  }

  /**
   * Bypasses the Provider and passes the given value straight to the fragment's setter. The method
   * name, including its $catalog_card_release suffix, must match the fragment's setter exactly or
   * this will not compile.
   */
  public static void injectSetRetailCompositionsPresentationFeature$catalog_card_release(
      SaleNomenclatureFragment instance,
      CompositionsFeature.Presentation retailCompositionsPresentationFeature) {
    instance.setRetailCompositionsPresentationFeature$catalog_card_release(retailCompositionsPresentationFeature);
  }

  public static void injectSetRouter$catalog_card_release(SaleNomenclatureFragment instance,
      NomenclatureRouter router) {
    instance.setRouter$catalog_card_release(router);
  }

  public static void injectSetSaleNomenclatureDataSource$catalog_card_release(
      SaleNomenclatureFragment instance, SaleNomenclatureDataSource saleNomenclatureDataSource) {
    instance.setSaleNomenclatureDataSource$catalog_card_release(saleNomenclatureDataSource);
  }

  public static void injectSetScrollHelper$catalog_card_release(SaleNomenclatureFragment instance,
      ScrollHelper scrollHelper) {
    instance.setScrollHelper$catalog_card_release(scrollHelper);
  }

  public static void injectSetTooltipInterface$catalog_card_release(
      SaleNomenclatureFragment instance, TooltipInterface tooltipInterface) {
    instance.setTooltipInterface$catalog_card_release(tooltipInterface);
  }

  public static void injectSetViewModel$catalog_card_release(SaleNomenclatureFragment instance,
      SaleNomenclatureContract.ViewModel viewModel) {
    instance.setViewModel$catalog_card_release(viewModel);
  }

  /**
   * Injecting the same fragment again calls every setter again, replacing the earlier values with
   * new results from the Providers.
   */
  @Override
  public void injectMembers(SaleNomenclatureFragment instance) {
    // Each get() runs once per call, in this order. If one throws, the setters before it have
    // already run and the ones after it are skipped, so the fragment is left partly filled.
    injectSetViewModel$catalog_card_release(instance, viewModelProvider.get());
    injectSetRouter$catalog_card_release(instance, routerProvider.get());
    injectSetScrollHelper$catalog_card_release(instance, scrollHelperProvider.get());
    injectSetTooltipInterface$catalog_card_release(instance, tooltipInterfaceProvider.get());
    injectSetSaleNomenclatureDataSource$catalog_card_release(instance, saleNomenclatureDataSourceProvider.get());
    injectSetRetailCompositionsPresentationFeature$catalog_card_release(instance, retailCompositionsPresentationFeatureProvider.get());
  }
}
