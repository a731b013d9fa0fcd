/*
 * Builds ChangePasswordViewModelFactory for Dagger from seven providers, one per constructor
 * parameter. get() resolves every provider at once and passes the results to newInstance in
 * exactly the constructor order: router, validator, user id, delegate, resource provider, config,
 * repository. The Kotlin Int user id arrives here as a boxed Integer and is unboxed when the
 * factory is constructed.
 */
package ru.gardetra.sbis.login.change_password.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordConfig;
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordRouter;
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.request.ChangePasswordDelegate;
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository;
import ru.gardetra.sbis.login.common.utils.validators.PasswordValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordViewModelFactory_Factory implements Factory<ChangePasswordViewModelFactory> {
  // The providers are held rather than their values, so nothing is resolved until get is called.
  private final Provider<ChangePasswordRouter> routerProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  // Boxed because Provider needs an object type. It carries the user id given to the component
  // factory.
  private final Provider<Integer> userIdProvider;

  private final Provider<ChangePasswordDelegate> delegateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<ChangePasswordConfig> configProvider;

  private final Provider<ValidationRepository> validationRepositoryProvider;

  public ChangePasswordViewModelFactory_Factory(Provider<ChangePasswordRouter> routerProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<Integer> userIdProvider, Provider<ChangePasswordDelegate> delegateProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ChangePasswordConfig> configProvider, Provider<ValidationRepository> validationRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.userIdProvider = userIdProvider;
    this.delegateProvider = delegateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.configProvider = configProvider;
    this.validationRepositoryProvider = validationRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModelFactory get() {
    // Resolves all seven providers again on each call, so every get yields a new factory with
    // fresh lookups.
    return newInstance(routerProvider.get(), passwordValidatorProvider.get(), userIdProvider.get(), delegateProvider.get(), resourceProviderProvider.get(), configProvider.get(), validationRepositoryProvider.get());
  }

  public static ChangePasswordViewModelFactory_Factory create(Provider<ChangePasswordRouter> routerProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<Integer> userIdProvider, Provider<ChangePasswordDelegate> delegateProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ChangePasswordConfig> configProvider, Provider<ValidationRepository> validationRepositoryProvider) {
    return new ChangePasswordViewModelFactory_Factory(routerProvider, passwordValidatorProvider, userIdProvider, delegateProvider, resourceProviderProvider, configProvider, validationRepositoryProvider);
  }

  // Argument order must match the constructor. For example, swapping config and resourceProvider
  // would not compile, because their types differ.
  public static ChangePasswordViewModelFactory newInstance(ChangePasswordRouter router, PasswordValidator passwordValidator, Integer userId, ChangePasswordDelegate delegate, ResourceProvider resourceProvider, ChangePasswordConfig config, ValidationRepository validationRepository) {
    // The Integer is unboxed into the Int parameter, so a null user id would throw
    // NullPointerException here.
    return new ChangePasswordViewModelFactory(router, passwordValidator, userId, delegate, resourceProvider, config, validationRepository);
  }
}
