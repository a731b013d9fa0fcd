/*
 * Makes a ConsentRouter for the consent screen. get() takes the fragment and the ConsentConfig
 * from their providers and passes them to ConsentModule.provideRouter. The scope metadata names no
 * scope, so each get() yields a new router. The static provideRouter lets a caller skip the
 * factory object and call the module directly.
 */
package ru.gardetra.sbis.consent.consent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.consent.consent.ConsentFragment;
import ru.gardetra.sbis.consent.consent.ConsentRouter;
import ru.gardetra.sbis.login.common.utils.ConsentConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsentModule_ProvideRouterFactory implements Factory<ConsentRouter> {
  private final ConsentModule module;

  private final Provider<ConsentFragment> fragmentProvider;

  private final Provider<ConsentConfig> configProvider;

  public ConsentModule_ProvideRouterFactory(ConsentModule module, Provider<ConsentFragment> fragmentProvider, Provider<ConsentConfig> configProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConsentRouter get() {
    // The fragment and the config are fetched anew on each call, in that order, before the module
    // runs.
    return provideRouter(module, fragmentProvider.get(), configProvider.get());
  }

  public static ConsentModule_ProvideRouterFactory create(ConsentModule module, Provider<ConsentFragment> fragmentProvider, Provider<ConsentConfig> configProvider) {
    return new ConsentModule_ProvideRouterFactory(module, fragmentProvider, configProvider);
  }

  public static ConsentRouter provideRouter(ConsentModule instance, ConsentFragment fragment, ConsentConfig config) {
    // checkNotNullFromProvides throws if the module returns null, which stops injection at this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(fragment, config));
  }
}
