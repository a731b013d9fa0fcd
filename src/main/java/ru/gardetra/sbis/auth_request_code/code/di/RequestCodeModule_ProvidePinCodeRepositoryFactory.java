/*
 * Dagger factory for the PinCodeFeature binding in RequestCodeModule. It holds the module plus
 * providers for the fragment and BasePinCodeRepository. Each get pulls both values and calls the
 * module method through a static helper that rejects null, so each call wraps them in a new
 * PinCodeFeatureImpl.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.data.BasePinCodeRepository;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment;
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeModule_ProvidePinCodeRepositoryFactory implements Factory<PinCodeFeature<Object>> {
  private final RequestCodeModule module;

  private final Provider<RequestCodeFragment> fragmentProvider;

  private final Provider<BasePinCodeRepository> repositoryProvider;

  public RequestCodeModule_ProvidePinCodeRepositoryFactory(RequestCodeModule module, Provider<RequestCodeFragment> fragmentProvider, Provider<BasePinCodeRepository> repositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PinCodeFeature<Object> get() {
    // The fragment is pulled before the repository, matching the module method's parameter order.
    return providePinCodeRepository(module, fragmentProvider.get(), repositoryProvider.get());
  }

  public static RequestCodeModule_ProvidePinCodeRepositoryFactory create(RequestCodeModule module, Provider<RequestCodeFragment> fragmentProvider, Provider<BasePinCodeRepository> repositoryProvider) {
    return new RequestCodeModule_ProvidePinCodeRepositoryFactory(module, fragmentProvider, repositoryProvider);
  }

  public static PinCodeFeature<Object> providePinCodeRepository(RequestCodeModule instance, RequestCodeFragment fragment, BasePinCodeRepository repository) {
    // Null is rejected here, although the module method always returns a new PinCodeFeatureImpl.
    return Preconditions.checkNotNullFromProvides(instance.providePinCodeRepository(fragment, repository));
  }
}
