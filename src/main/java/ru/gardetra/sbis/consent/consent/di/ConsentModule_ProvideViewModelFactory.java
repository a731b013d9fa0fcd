/*
 * Obtains the ConsentViewModel by passing the fragment and a ConsentViewModelFactory to
 * ConsentModule.provideViewModel. That method asks ViewModelProvider for the fragment's stored
 * model and points the model's router at the factory's router. Because the stored model can
 * outlive the fragment, a get() after recreation returns the same model but with the new
 * fragment's router. No scope is named, so nothing is cached here.
 */
package ru.gardetra.sbis.consent.consent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.consent.consent.ConsentFragment;
import ru.gardetra.sbis.consent.consent.ConsentViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsentModule_ProvideViewModelFactory implements Factory<ConsentViewModel> {
  private final ConsentModule module;

  private final Provider<ConsentFragment> fragmentProvider;

  private final Provider<ConsentViewModelFactory> factoryProvider;

  public ConsentModule_ProvideViewModelFactory(ConsentModule module, Provider<ConsentFragment> fragmentProvider, Provider<ConsentViewModelFactory> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConsentViewModel get() {
    // A new ConsentViewModelFactory is requested on every call, and ViewModelProvider uses it only
    // when no model is stored yet.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ConsentModule_ProvideViewModelFactory create(ConsentModule module, Provider<ConsentFragment> fragmentProvider, Provider<ConsentViewModelFactory> factoryProvider) {
    return new ConsentModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ConsentViewModel provideViewModel(ConsentModule instance, ConsentFragment fragment, ConsentViewModelFactory factory) {
    // A null from provideViewModel throws here instead of handing the fragment a missing model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
