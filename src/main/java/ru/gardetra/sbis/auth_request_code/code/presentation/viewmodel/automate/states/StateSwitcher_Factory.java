/*
 * Builds StateSwitcher objects for Dagger. The factory holds one provider for each constructor
 * dependency. Each get() call asks every provider for its current value and passes the three
 * values to newInstance, which calls the constructor. create() builds the factory from the
 * providers, and newInstance can be called directly when the dependencies are already at hand.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate;
import ru.gardetra.sbis.login.common.utils.SecondsTimer;
import ru.gardetra.sbis.login.common.utils.validators.Validator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StateSwitcher_Factory implements Factory<StateSwitcher> {
  // Providers are kept as given and read only in get(), never in the constructor.
  private final Provider<RequestDelegate> requestDelegateProvider;

  private final Provider<SecondsTimer> secondsTimerProvider;

  private final Provider<Validator> validatorProvider;

  public StateSwitcher_Factory(Provider<RequestDelegate> requestDelegateProvider, Provider<SecondsTimer> secondsTimerProvider, Provider<Validator> validatorProvider) {
    this.requestDelegateProvider = requestDelegateProvider;
    this.secondsTimerProvider = secondsTimerProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public StateSwitcher get() {
    // The providers are read in constructor order: request delegate, timer, validator. Nothing is
    // cached here, so each get() returns a new StateSwitcher.
    return newInstance(requestDelegateProvider.get(), secondsTimerProvider.get(), validatorProvider.get());
  }

  public static StateSwitcher_Factory create(Provider<RequestDelegate> requestDelegateProvider, Provider<SecondsTimer> secondsTimerProvider, Provider<Validator> validatorProvider) {
    return new StateSwitcher_Factory(requestDelegateProvider, secondsTimerProvider, validatorProvider);
  }

  public static StateSwitcher newInstance(RequestDelegate requestDelegate, SecondsTimer secondsTimer, Validator validator) {
    return new StateSwitcher(requestDelegate, secondsTimer, validator);
  }
}
