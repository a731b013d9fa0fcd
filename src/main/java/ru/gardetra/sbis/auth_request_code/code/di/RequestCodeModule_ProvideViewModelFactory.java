/*
 * Yields the screen's RequestCodeViewModel by asking the module to obtain it for a
 * RequestCodeFragment with the help of a RequestCodeViewModelFactory. get() takes the fragment
 * first and then the view-model factory from their providers, and passes both with the stored
 * module to the static provideViewModel. The module's result goes through
 * checkNotNullFromProvides, so a null view model shows up as an exception at injection time rather
 * than later on the screen.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeModule_ProvideViewModelFactory implements Factory<RequestCodeViewModel> {
  private final RequestCodeModule module;

  // The fragment is requested only when get() runs, not when this factory is constructed.
  private final Provider<RequestCodeFragment> fragmentProvider;

  private final Provider<RequestCodeViewModelFactory> factoryProvider;

  public RequestCodeModule_ProvideViewModelFactory(RequestCodeModule module, Provider<RequestCodeFragment> fragmentProvider, Provider<RequestCodeViewModelFactory> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RequestCodeViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static RequestCodeModule_ProvideViewModelFactory create(RequestCodeModule module, Provider<RequestCodeFragment> fragmentProvider, Provider<RequestCodeViewModelFactory> factoryProvider) {
    return new RequestCodeModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static RequestCodeViewModel provideViewModel(RequestCodeModule instance, RequestCodeFragment fragment, RequestCodeViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
