/*
 * Builds a ConsentViewModelFactory by calling its constructor: get() takes a router, a config and
 * a repository from the three providers and passes them to newInstance. No scope is named, so each
 * get() yields a new factory, and also a new router if the router provider makes one.
 * ConsentModule hands the returned factory to ViewModelProvider, and that factory's router is then
 * assigned to the view model.
 */
package ru.gardetra.sbis.consent.consent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.consent.consent.ConsentRouter;
import ru.gardetra.sbis.login.common.data.repository.consent.ConsentRepository;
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
public final class ConsentViewModelFactory_Factory implements Factory<ConsentViewModelFactory> {
  private final Provider<ConsentRouter> routerProvider;

  private final Provider<ConsentConfig> configProvider;

  private final Provider<ConsentRepository> repositoryProvider;

  public ConsentViewModelFactory_Factory(Provider<ConsentRouter> routerProvider, Provider<ConsentConfig> configProvider, Provider<ConsentRepository> repositoryProvider) {
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsentViewModelFactory get() {
    return newInstance(routerProvider.get(), configProvider.get(), repositoryProvider.get());
  }

  public static ConsentViewModelFactory_Factory create(Provider<ConsentRouter> routerProvider, Provider<ConsentConfig> configProvider, Provider<ConsentRepository> repositoryProvider) {
    return new ConsentViewModelFactory_Factory(routerProvider, configProvider, repositoryProvider);
  }

  public static ConsentViewModelFactory newInstance(ConsentRouter router, ConsentConfig config, ConsentRepository repository) {
    // The arguments go straight to the constructor in the order router, config, repository.
    return new ConsentViewModelFactory(router, config, repository);
  }
}
