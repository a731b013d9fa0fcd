/*
 * Builds an EntryViewModelFactory from five providers: fragment, entry router, fast-entry
 * procedure, social auth manager and click threshold manager. The empty ScopeMetadata marks it as
 * unscoped, so each get() makes a new EntryViewModelFactory from freshly requested dependencies.
 * get() delegates to the static newInstance, which is the only place here that calls the
 * constructor. Because of that, the argument order in newInstance must track
 * EntryViewModelFactory's constructor.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.login.common.entry.presentation.viewmodel.apihost.ClickThresholdManager;
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryFragment;
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryRouter;
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EntryViewModelFactory_Factory implements Factory<EntryViewModelFactory> {
  private final Provider<EntryFragment> fragmentProvider;

  private final Provider<EntryRouter> entryRouterProvider;

  private final Provider<FastEntryProcedure> fastEntryProcedureProvider;

  // Its values can come from EntryModule_ProvideAuthManagerFactory, whose result is @Nullable; no
  // null check is made here, so a null reaches the EntryViewModelFactory constructor as is.
  private final Provider<SocialAuthManager> socialAuthManagerProvider;

  private final Provider<ClickThresholdManager> thresholdManagerProvider;

  public EntryViewModelFactory_Factory(Provider<EntryFragment> fragmentProvider,
      Provider<EntryRouter> entryRouterProvider,
      Provider<FastEntryProcedure> fastEntryProcedureProvider,
      Provider<SocialAuthManager> socialAuthManagerProvider,
      Provider<ClickThresholdManager> thresholdManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.entryRouterProvider = entryRouterProvider;
    this.fastEntryProcedureProvider = fastEntryProcedureProvider;
    this.socialAuthManagerProvider = socialAuthManagerProvider;
    this.thresholdManagerProvider = thresholdManagerProvider;
  }

  @Override
  public EntryViewModelFactory get() {
    // All five providers are invoked in parameter order on every call, so whether instances are
    // shared between calls depends on each provider's own scoping.
    return newInstance(fragmentProvider.get(), entryRouterProvider.get(), fastEntryProcedureProvider.get(), socialAuthManagerProvider.get(), thresholdManagerProvider.get());
  }

  // Stores the providers untouched; none of them is invoked until get().
  public static EntryViewModelFactory_Factory create(Provider<EntryFragment> fragmentProvider,
      Provider<EntryRouter> entryRouterProvider,
      Provider<FastEntryProcedure> fastEntryProcedureProvider,
      Provider<SocialAuthManager> socialAuthManagerProvider,
      Provider<ClickThresholdManager> thresholdManagerProvider) {
    return new EntryViewModelFactory_Factory(fragmentProvider, entryRouterProvider, fastEntryProcedureProvider, socialAuthManagerProvider, thresholdManagerProvider);
  }

  // Takes already resolved values in the order fragment, router, procedure, auth manager,
  // threshold manager, which mirrors the constructor call below.
  public static EntryViewModelFactory newInstance(EntryFragment fragment, EntryRouter entryRouter,
      FastEntryProcedure fastEntryProcedure, SocialAuthManager socialAuthManager,
      ClickThresholdManager thresholdManager) {
    return new EntryViewModelFactory(fragment, entryRouter, fastEntryProcedure, socialAuthManager, thresholdManager);
  }
}
