/*
 * Sets a ProductPanelFragment's panelPresenter and scrollHelper fields from two Providers given at
 * construction. injectMembers asks each Provider for a value with get() and passes it to the
 * matching static setter, presenter first, then scroll helper. The static setters can also be
 * called directly with ready-made objects. Both fields are assigned directly from this class, so
 * they are reachable from this package, and any value set earlier is overwritten.
 */
package ru.gardetra.sbis.business.receipt.view.panel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.scroll.ScrollHelper;

@QualifierMetadata
@DaggerGenerated
public final class ProductPanelFragment_MembersInjector implements MembersInjector<ProductPanelFragment> {
  private final Provider<ProductPanelPresenter> panelPresenterProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  public ProductPanelFragment_MembersInjector(Provider<ProductPanelPresenter> panelPresenterProvider,
      Provider<ScrollHelper> scrollHelperProvider) {
    this.panelPresenterProvider = panelPresenterProvider;
    this.scrollHelperProvider = scrollHelperProvider;
  }

  public static MembersInjector<ProductPanelFragment> create(
      Provider<ProductPanelPresenter> panelPresenterProvider,
      Provider<ScrollHelper> scrollHelperProvider) {
    return new ProductPanelFragment_MembersInjector(panelPresenterProvider, scrollHelperProvider);
  }

  @Override
  public void injectMembers(ProductPanelFragment instance) {
    // Each call queries both providers again, so whether two fragments share one presenter depends
    // on how the provider is scoped, not on this class.
    injectPanelPresenter(instance, panelPresenterProvider.get());
    injectScrollHelper(instance, scrollHelperProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.business.receipt.view.panel.ProductPanelFragment.panelPresenter")
  public static void injectPanelPresenter(ProductPanelFragment instance,
      ProductPanelPresenter panelPresenter) {
    instance.panelPresenter = panelPresenter;
  }

  @InjectedFieldSignature("ru.gardetra.sbis.business.receipt.view.panel.ProductPanelFragment.scrollHelper")
  public static void injectScrollHelper(ProductPanelFragment instance, ScrollHelper scrollHelper) {
    instance.scrollHelper = scrollHelper;
  }
}
