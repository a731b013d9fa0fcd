/*
 * Builds the language feature's object graph. A builder collects two required outside components
 * and an optional module. A private implementation then wires its providers once, in its
 * constructor, and hands out the interactors, the context and the login interface. The context
 * from the common component feeds preference storage, which backs two repositories made by the
 * module, and the listening interactor combines the login interface with the listening repository.
 * The repositories and the listening interactor are cached per component instance, while each
 * getInteractor call builds a fresh wrapper.
 */
package ru.gardetra.sbis.language.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.language.data.Prefs;
import ru.gardetra.sbis.language.data.Prefs_Factory;
import ru.gardetra.sbis.language.domain.change.ChangeLanguageRepository;
import ru.gardetra.sbis.language.domain.change.LanguageInteractor;
import ru.gardetra.sbis.language.domain.listening.ListeningLanguageInteractor;
import ru.gardetra.sbis.language.domain.listening.ListeningLanguageInteractor_Factory;
import ru.gardetra.sbis.language.domain.listening.ListeningLanguageRepository;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLanguageComponent {
  // Private, so instances come only through builder().
  private DaggerLanguageComponent() {
  }

  // Returns a new, empty builder on each call; its setters return the same builder, so calls can
  // be chained before build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CommonSingletonComponent commonSingletonComponent;

    private LanguageDependency languageDependency;

    private LanguageModule languageModule;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new LanguageModule, but both components must be
     * set, or checkBuilderRequirement throws IllegalStateException naming the missing type.
     */
    public LanguageComponent build() {
      if (languageModule == null) {
        this.languageModule = new LanguageModule();
      }
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(languageDependency, LanguageDependency.class);
      return new LanguageComponentImpl(languageModule, commonSingletonComponent, languageDependency);
    }

    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      // A null argument is rejected at once with NullPointerException instead of failing later in
      // build().
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    public Builder languageDependency(LanguageDependency languageDependency) {
      this.languageDependency = Preconditions.checkNotNull(languageDependency);
      return this;
    }

    /**
     * A supplied module replaces the default that build() would create; if this is called twice,
     * the last value wins.
     */
    public Builder languageModule(LanguageModule languageModule) {
      this.languageModule = Preconditions.checkNotNull(languageModule);
      return this;
    }
  }

  private static final class LanguageComponentImpl implements LanguageComponent {
    private final CommonSingletonComponent commonSingletonComponent;

    private final LanguageDependency languageDependency;

    private final LanguageComponentImpl languageComponentImpl = this;

    private Provider<Context> getContextProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<ChangeLanguageRepository> provideLanguageRepoProvider;

    private Provider<LoginInterface> getLoginInterfaceProvider;

    private Provider<ListeningLanguageRepository> provideListeningLanguageRepoProvider;

    private Provider<ListeningLanguageInteractor> listeningLanguageInteractorProvider;

    private LanguageComponentImpl(LanguageModule languageModuleParam,
        CommonSingletonComponent commonSingletonComponentParam,
        LanguageDependency languageDependencyParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.languageDependency = languageDependencyParam;
      // initialize runs inside the constructor, so every provider is set before any interface
      // method can be called.
      initialize(languageModuleParam, commonSingletonComponentParam, languageDependencyParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LanguageModule languageModuleParam,
        final CommonSingletonComponent commonSingletonComponentParam,
        final LanguageDependency languageDependencyParam) {
      // Order matters: each provider takes ones created before it, so prefsProvider needs the
      // context provider and both repositories need prefsProvider; reordering would pass
      // still-null fields.
      this.getContextProvider = new GetContextProvider(commonSingletonComponentParam);
      this.prefsProvider = Prefs_Factory.create(getContextProvider);
      // DoubleCheck makes the first get() build the repository and later calls return that same
      // one for this component; prefsProvider is not wrapped, so each repository gets its Prefs
      // from its own get() call.
      this.provideLanguageRepoProvider = DoubleCheck.provider(LanguageModule_ProvideLanguageRepoFactory.create(languageModuleParam, prefsProvider));
      this.getLoginInterfaceProvider = new GetLoginInterfaceProvider(languageDependencyParam);
      this.provideListeningLanguageRepoProvider = DoubleCheck.provider(LanguageModule_ProvideListeningLanguageRepoFactory.create(languageModuleParam, prefsProvider));
      // The interactor is cached too; its first get() pulls the login interface and the cached
      // listening repository.
      this.listeningLanguageInteractorProvider = DoubleCheck.provider(ListeningLanguageInteractor_Factory.create(getLoginInterfaceProvider, provideListeningLanguageRepoProvider));
    }

    @Override
    public Context context() {
      // Reads the context from the common component on every call and throws NullPointerException
      // if that returns null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public LanguageInteractor getInteractor() {
      // Creates a new LanguageInteractor on every call, but all of them share the one cached
      // ChangeLanguageRepository.
      return new LanguageInteractor(provideLanguageRepoProvider.get());
    }

    @Override
    public ListeningLanguageInteractor getListenInteractor() {
      // Returns the same cached interactor on every call for this component.
      return listeningLanguageInteractorProvider.get();
    }

    @Override
    public LoginInterface loginInterface() {
      return Preconditions.checkNotNullFromComponent(languageDependency.getLoginInterface());
    }

    /**
     * Defers asking the common component for its context until get(), so the lookup happens when
     * Prefs is first created, not at wiring time.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CommonSingletonComponent commonSingletonComponent;

      GetContextProvider(CommonSingletonComponent commonSingletonComponent) {
        this.commonSingletonComponent = commonSingletonComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
      }
    }

    /**
     * Likewise delays the login interface lookup until the listening interactor is first built,
     * and a null from the dependency fails at that point.
     */
    private static final class GetLoginInterfaceProvider implements Provider<LoginInterface> {
      private final LanguageDependency languageDependency;

      GetLoginInterfaceProvider(LanguageDependency languageDependency) {
        this.languageDependency = languageDependency;
      }

      @Override
      public LoginInterface get() {
        return Preconditions.checkNotNullFromComponent(languageDependency.getLoginInterface());
      }
    }
  }
}
