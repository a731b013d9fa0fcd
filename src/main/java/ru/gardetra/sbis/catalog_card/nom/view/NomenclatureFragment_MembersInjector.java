/*
 * Injects a NomenclatureFragment's dependencies from seven providers that are stored when the
 * injector is built. The constructor and create only keep the providers; nothing is resolved until
 * injectMembers runs. Each injectMembers call asks every provider for a value once and passes the
 * values to the fragment in a fixed order, starting with the view model and ending with the viewer
 * slider intent factory. The static inject helpers each pass one ready value to the matching
 * fragment setter, so they can also be used without providers.
 */
package ru.gardetra.sbis.catalog_card.nom.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter;
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper;
import ru.gardetra.sbis.catalog_common.view.TooltipInterface;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment_MembersInjector;
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory;

/**
 * Implements MembersInjector for NomenclatureFragment, filling members on an existing fragment
 * instance rather than constructing one.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureFragment_MembersInjector implements MembersInjector<NomenclatureFragment> {
  // Each provider field is read only inside injectMembers, where get is called once per injection.
  private final Provider<NomenclatureContract.ViewModel> viewModelProvider;

  private final Provider<NomenclatureRouter> routerProvider;

  private final Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  private final Provider<TooltipInterface> tooltipInterfaceProvider;

  private final Provider<ImageSelectorHelper> imageSelectorHelperProvider;

  private final Provider<ViewerSliderIntentFactory> viewerSliderIntentFactoryProvider;

  // Stores the seven providers without calling them, so building the injector resolves no
  // dependency.
  public NomenclatureFragment_MembersInjector(
      Provider<NomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureRouter> routerProvider,
      Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<TooltipInterface> tooltipInterfaceProvider,
      Provider<ImageSelectorHelper> imageSelectorHelperProvider,
      Provider<ViewerSliderIntentFactory> viewerSliderIntentFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.embeddingFragmentProviderProvider = embeddingFragmentProviderProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.tooltipInterfaceProvider = tooltipInterfaceProvider;
    this.imageSelectorHelperProvider = imageSelectorHelperProvider;
    this.viewerSliderIntentFactoryProvider = viewerSliderIntentFactoryProvider;
  }

  // Static factory that passes the same seven providers, in the same order, to the constructor.
  public static MembersInjector<NomenclatureFragment> create(
      Provider<NomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureRouter> routerProvider,
      Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<TooltipInterface> tooltipInterfaceProvider,
      Provider<ImageSelectorHelper> imageSelectorHelperProvider,
      Provider<ViewerSliderIntentFactory> viewerSliderIntentFactoryProvider) {
    return new NomenclatureFragment_MembersInjector(viewModelProvider, routerProvider, embeddingFragmentProviderProvider, scrollHelperProvider, tooltipInterfaceProvider, imageSelectorHelperProvider, viewerSliderIntentFactoryProvider);
  }

  // Fills the view model first, then the router, embedding fragment provider, scroll helper,
  // tooltip interface, image selector helper and viewer slider intent factory, one provider get
  // per member.
  @Override
  public void injectMembers(NomenclatureFragment instance) {
    // The view model goes through AbstractFragment_MembersInjector rather than a helper of this
    // class.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSetRouter$catalog_card_release(instance, routerProvider.get());
    injectSetEmbeddingFragmentProvider$catalog_card_release(instance, embeddingFragmentProviderProvider.get());
    injectSetScrollHelper$catalog_card_release(instance, scrollHelperProvider.get());
    injectSetTooltipInterface$catalog_card_release(instance, tooltipInterfaceProvider.get());
    injectSetImageSelectorHelper$catalog_card_release(instance, imageSelectorHelperProvider.get());
    injectSetViewerSliderIntentFactory$catalog_card_release(instance, viewerSliderIntentFactoryProvider.get());
  }

  // Each static helper makes one call: it forwards the value it receives to the fragment's
  // matching setter.
  public static void injectSetRouter$catalog_card_release(NomenclatureFragment instance,
      NomenclatureRouter router) {
    instance.setRouter$catalog_card_release(router);
  }

  public static void injectSetEmbeddingFragmentProvider$catalog_card_release(
      NomenclatureFragment instance, NomenclatureEmbeddingFragmentProvider embeddingFragmentProvider) {
    instance.setEmbeddingFragmentProvider$catalog_card_release(embeddingFragmentProvider);
  }

  public static void injectSetScrollHelper$catalog_card_release(NomenclatureFragment instance,
      ScrollHelper scrollHelper) {
    instance.setScrollHelper$catalog_card_release(scrollHelper);
  }

  public static void injectSetTooltipInterface$catalog_card_release(NomenclatureFragment instance,
      TooltipInterface tooltipInterface) {
    instance.setTooltipInterface$catalog_card_release(tooltipInterface);
  }

  public static void injectSetImageSelectorHelper$catalog_card_release(
      NomenclatureFragment instance, ImageSelectorHelper imageSelectorHelper) {
    instance.setImageSelectorHelper$catalog_card_release(imageSelectorHelper);
  }

  public static void injectSetViewerSliderIntentFactory$catalog_card_release(
      NomenclatureFragment instance, ViewerSliderIntentFactory viewerSliderIntentFactory) {
    instance.setViewerSliderIntentFactory$catalog_card_release(viewerSliderIntentFactory);
  }
}
