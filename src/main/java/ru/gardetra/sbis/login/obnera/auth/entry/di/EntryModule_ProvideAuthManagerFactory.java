/*
 * Supplies a SocialAuthManager to Dagger by forwarding to EntryModule.provideAuthManager with an
 * EntryRouter and a SabyClientsAuthDependency taken from providers. The module and both providers
 * are captured at construction. Each get() asks both providers again and calls the module, so no
 * instance is cached inside this class. The result may be null, as the @Nullable marks show.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.sbis.login.obnera.auth.contract.SabyClientsAuthDependency;
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryRouter;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager;

@ScopeMetadata("ru.gardetra.sbis.login.common.utils.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EntryModule_ProvideAuthManagerFactory implements Factory<SocialAuthManager> {
  private final EntryModule module;

  private final Provider<EntryRouter> delegateRouterProvider;

  private final Provider<SabyClientsAuthDependency> dependencyProvider;

  public EntryModule_ProvideAuthManagerFactory(EntryModule module,
      Provider<EntryRouter> delegateRouterProvider,
      Provider<SabyClientsAuthDependency> dependencyProvider) {
    this.module = module;
    this.delegateRouterProvider = delegateRouterProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  @Nullable
  public SocialAuthManager get() {
    // Providers are resolved in argument order, router first and then dependency, on every call; a
    // null from the module is returned unchanged.
    return provideAuthManager(module, delegateRouterProvider.get(), dependencyProvider.get());
  }

  // Only wraps the module and providers without resolving them, so nothing is built until get()
  // runs.
  public static EntryModule_ProvideAuthManagerFactory create(EntryModule module,
      Provider<EntryRouter> delegateRouterProvider,
      Provider<SabyClientsAuthDependency> dependencyProvider) {
    return new EntryModule_ProvideAuthManagerFactory(module, delegateRouterProvider, dependencyProvider);
  }

  // Static form of the provision, so code that already holds the arguments can reach the module
  // method without a factory instance.
  @Nullable
  public static SocialAuthManager provideAuthManager(EntryModule instance,
      EntryRouter delegateRouter, SabyClientsAuthDependency dependency) {
    return instance.provideAuthManager(delegateRouter, dependency);
  }
}
