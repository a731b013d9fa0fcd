/*
 * Creates an Automate by pairing the module's RequestCodeConfig with a StateSwitcher. get() draws
 * a config and a switcher from their providers on each call and passes them to newInstance, which
 * calls the constructor. No instance is retained here, so any single Automate shared across the
 * screen has to come from how the component wraps this factory.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states.StateSwitcher;
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Automate_Factory implements Factory<Automate> {
  private final Provider<RequestCodeConfig> configProvider;

  private final Provider<StateSwitcher> stateSwitcherProvider;

  public Automate_Factory(Provider<RequestCodeConfig> configProvider, Provider<StateSwitcher> stateSwitcherProvider) {
    this.configProvider = configProvider;
    this.stateSwitcherProvider = stateSwitcherProvider;
  }

  @Override
  public Automate get() {
    return newInstance(configProvider.get(), stateSwitcherProvider.get());
  }

  public static Automate_Factory create(Provider<RequestCodeConfig> configProvider, Provider<StateSwitcher> stateSwitcherProvider) {
    return new Automate_Factory(configProvider, stateSwitcherProvider);
  }

  // The Automate reads its state from this switcher, so the two stay paired for the automate's
  // whole life.
  public static Automate newInstance(RequestCodeConfig config, StateSwitcher stateSwitcher) {
    return new Automate(config, stateSwitcher);
  }
}
