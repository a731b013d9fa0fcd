/*
 * Builds the card's JsonRichTextConverter for Dagger. get() reads the application Context and the
 * DecoratedLinkFeature from their providers, then passes both, with the module, to the static
 * jsonRichTextConverter. That method calls the module's own method and rejects a null result. The
 * factory keeps no instance of its own, so each get() asks the providers again and builds through
 * the module again.
 */
package ru.gardetra.sbis.catalog_card;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter;
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogCardSingletonDiModule_JsonRichTextConverterFactory implements Factory<JsonRichTextConverter> {
  private final CatalogCardSingletonDiModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<DecoratedLinkFeature> decoratedLinkFeatureProvider;

  public CatalogCardSingletonDiModule_JsonRichTextConverterFactory(CatalogCardSingletonDiModule module,
      Provider<Context> appContextProvider,
      Provider<DecoratedLinkFeature> decoratedLinkFeatureProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.decoratedLinkFeatureProvider = decoratedLinkFeatureProvider;
  }

  @Override
  public JsonRichTextConverter get() {
    // Both providers are read on every call, left to right, before the module runs; whether they
    // return shared objects is up to them.
    return jsonRichTextConverter(module, appContextProvider.get(), decoratedLinkFeatureProvider.get());
  }

  public static CatalogCardSingletonDiModule_JsonRichTextConverterFactory create(CatalogCardSingletonDiModule module, Provider<Context> appContextProvider, Provider<DecoratedLinkFeature> decoratedLinkFeatureProvider) {
    return new CatalogCardSingletonDiModule_JsonRichTextConverterFactory(module, appContextProvider, decoratedLinkFeatureProvider);
  }

  public static JsonRichTextConverter jsonRichTextConverter(CatalogCardSingletonDiModule module, Context appContext, DecoratedLinkFeature decoratedLinkFeature) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(module.jsonRichTextConverter(appContext, decoratedLinkFeature));
  }
}
