/*
 * Provides the click threshold manager: get and the static provideClickThresholdManager both call
 * the module's function on the stored module and reject a null result. DaggerMainViewComponent
 * wraps the instance from create in a memoizing provider, so get runs at most once per component.
 */
package ru.evlaria.clients.brand.presentation.main.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obnera.application.presentation.intent.SabyClientsClickThresholdManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModule_ProvideClickThresholdManagerFactory implements Factory<SabyClientsClickThresholdManager> {
  private final MainViewModule module;

  public MainViewModule_ProvideClickThresholdManagerFactory(MainViewModule module) {
    this.module = module;
  }

  @Override
  public SabyClientsClickThresholdManager get() {
    return provideClickThresholdManager(module);
  }

  public static MainViewModule_ProvideClickThresholdManagerFactory create(MainViewModule module) {
    return new MainViewModule_ProvideClickThresholdManagerFactory(module);
  }

  public static SabyClientsClickThresholdManager provideClickThresholdManager(
      MainViewModule instance) {
    // Throws a NullPointerException if the module returns null, even though the Kotlin function
    // declares a non-null type.
    return Preconditions.checkNotNullFromProvides(instance.provideClickThresholdManager());
  }
}
