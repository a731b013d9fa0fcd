/*
 * Builds the dependency graph that supplies a ChangeLanguagePresenter. The static factory() hands
 * out a Factory whose create method rejects null arguments and builds ChangeLanguageComponentImpl
 * with a new ChangeLanguageModule. The constructor wires the providers. The string and the flag
 * become fixed-instance providers. The interactor is fetched from the parent LanguageComponent on
 * demand. The module's factory combines all three into the presenter provider. Because that
 * provider is wrapped in DoubleCheck, each component instance builds its presenter once and
 * returns that same object on every getPresenter call.
 */
package ru.gardetra.sbis.language.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.language.di.LanguageComponent;
import ru.gardetra.sbis.language.domain.change.LanguageInteractor;
import ru.gardetra.sbis.language.presentation.ChangeLanguagePresenter;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerChangeLanguageComponent {
  // The constructor is private, so components can only be obtained through the static factory()
  // method.
  private DaggerChangeLanguageComponent() {
  }

  public static ChangeLanguageComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ChangeLanguageComponent.Factory {
    private Factory() {
    }

    @Override
    public ChangeLanguageComponent create(String demoApplication,
        LanguageComponent parent, boolean withEnabled) {
      Preconditions.checkNotNull(demoApplication);
      Preconditions.checkNotNull(parent);
      Preconditions.checkNotNull(withEnabled);
      // The primitive withEnabled is autoboxed to Boolean here to match the implementation
      // constructor's parameter type.
      return new ChangeLanguageComponentImpl(new ChangeLanguageModule(), parent, demoApplication, withEnabled);
    }
  }

  public static final class ChangeLanguageComponentImpl implements ChangeLanguageComponent {
    private final ChangeLanguageComponentImpl changeLanguageComponentImpl = this;

    private Provider<String> demoApplicationProvider;

    private Provider<ChangeLanguagePresenter> providePresenterProvider;

    private Provider<LanguageInteractor> getInteractorProvider;

    private Provider<Boolean> withEnabledProvider;

    private ChangeLanguageComponentImpl(ChangeLanguageModule changeLanguageModuleParam,
        LanguageComponent languageComponentParam, String demoApplicationParam,
        Boolean withEnabledParam) {

      initialize(changeLanguageModuleParam, languageComponentParam, demoApplicationParam, withEnabledParam);

    }

    /**
     * The three input providers must be assigned before the presenter provider is built, because
     * the module factory captures the provider references at creation time; reordering these steps
     * would hand it null fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChangeLanguageModule changeLanguageModuleParam,
        final LanguageComponent languageComponentParam, final String demoApplicationParam,
        final Boolean withEnabledParam) {
      this.demoApplicationProvider = InstanceFactory.create(demoApplicationParam);
      this.getInteractorProvider = new GetInteractorProvider(languageComponentParam);
      this.withEnabledProvider = InstanceFactory.create(withEnabledParam);
      // DoubleCheck caches the first presenter it creates and uses locking so concurrent first
      // calls still yield a single instance.
      this.providePresenterProvider = DoubleCheck.provider(ChangeLanguageModule_ProvidePresenterFactory.create(changeLanguageModuleParam, demoApplicationProvider, getInteractorProvider, withEnabledProvider));

    }

    @Override
    public ChangeLanguagePresenter getPresenter() {
      return providePresenterProvider.get();
    }

    /**
     * Calls the parent component's getInteractor on every get without caching, and fails with a
     * NullPointerException if the parent returns null.
     */
    public static final class GetInteractorProvider implements Provider<LanguageInteractor> {
      private final LanguageComponent languageComponent;

      public GetInteractorProvider(LanguageComponent languageComponent) {
        this.languageComponent = languageComponent;
      }

      @Override
      public LanguageInteractor get() {
        return Preconditions.checkNotNullFromComponent(languageComponent.getInteractor());
      }
    }
  }
}
