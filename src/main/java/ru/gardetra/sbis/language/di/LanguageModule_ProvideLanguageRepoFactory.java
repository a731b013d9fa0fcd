/*
 * Builds ChangeLanguageRepository instances for Dagger. Each get() asks the Prefs provider for a
 * value and passes it, with the held LanguageModule, to the module's provideLanguageRepo. A null
 * result from the module throws instead of being returned. Nothing is cached here, so every get()
 * yields whatever the module returns for a fresh Prefs lookup, and the Singleton scope named in
 * the metadata is not applied by this class.
 */
package ru.gardetra.sbis.language.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.language.data.Prefs;
import ru.gardetra.sbis.language.domain.change.ChangeLanguageRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageModule_ProvideLanguageRepoFactory implements Factory<ChangeLanguageRepository> {
  private final LanguageModule module;

  private final Provider<Prefs> prefsProvider;

  public LanguageModule_ProvideLanguageRepoFactory(LanguageModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ChangeLanguageRepository get() {
    return provideLanguageRepo(module, prefsProvider.get());
  }

  public static LanguageModule_ProvideLanguageRepoFactory create(LanguageModule module,
      Provider<Prefs> prefsProvider) {
    return new LanguageModule_ProvideLanguageRepoFactory(module, prefsProvider);
  }

  public static ChangeLanguageRepository provideLanguageRepo(LanguageModule instance, Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageRepo(prefs));
  }
}
