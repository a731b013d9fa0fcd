/*
 * Supplies MainInteractor instances by asking the MainViewModule to build one from a domain
 * command provider, a login interface, an API service and a string PublishSubject. Each get()
 * pulls those four values from their providers at that moment and hands them, with the module, to
 * the static provide method, which rejects a null result from the module. The constructor and
 * create only store references, so no dependency is touched until get() runs. Nothing is cached
 * here: every get() reaches the module again.
 */
package ru.evlaria.clients.brand.presentation.main.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import ru.evlaria.clients.brand.presentation.main.contract.MainInteractor;
import ru.evlaria.clients.brand.presentation.main.di.DomainCommandProvider;
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;

@ScopeMetadata("ru.evlaria.clients.brand.presentation.main.di.view.MainViewScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModule_ProvideInteractor$sbis_uralkorma_24_3225_2_70_releaseFactory implements Factory<MainInteractor> {
  // Module whose provideInteractor method does the construction; it is held for the factory's
  // lifetime and used on every get().
  private final MainViewModule module;

  private final Provider<DomainCommandProvider> domainCommandProvider;

  private final Provider<LoginInterface> loginInterfaceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PublishSubject<String>> codeReaderEventSubjectProvider;

  public MainViewModule_ProvideInteractor$sbis_uralkorma_24_3225_2_70_releaseFactory(
      MainViewModule module, Provider<DomainCommandProvider> domainCommandProvider,
      Provider<LoginInterface> loginInterfaceProvider, Provider<ApiService> apiServiceProvider,
      Provider<PublishSubject<String>> codeReaderEventSubjectProvider) {
    this.module = module;
    this.domainCommandProvider = domainCommandProvider;
    this.loginInterfaceProvider = loginInterfaceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.codeReaderEventSubjectProvider = codeReaderEventSubjectProvider;
  }

  @Override
  public MainInteractor get() {
    // Java evaluates arguments left to right, so the four providers are queried in declaration
    // order before the module is called; if any of them throws, the later providers are not
    // queried and no interactor is built.
    return provideInteractor$sbis_uralkorma_24_3225_2_70_release(module, domainCommandProvider.get(), loginInterfaceProvider.get(), apiServiceProvider.get(), codeReaderEventSubjectProvider.get());
  }

  public static MainViewModule_ProvideInteractor$sbis_uralkorma_24_3225_2_70_releaseFactory create(
      MainViewModule module, Provider<DomainCommandProvider> domainCommandProvider,
      Provider<LoginInterface> loginInterfaceProvider, Provider<ApiService> apiServiceProvider,
      Provider<PublishSubject<String>> codeReaderEventSubjectProvider) {
    return new MainViewModule_ProvideInteractor$sbis_uralkorma_24_3225_2_70_releaseFactory(module, domainCommandProvider, loginInterfaceProvider, apiServiceProvider, codeReaderEventSubjectProvider);
  }

  public static MainInteractor provideInteractor$sbis_uralkorma_24_3225_2_70_release(
      MainViewModule instance, DomainCommandProvider domainCommandProvider,
      LoginInterface loginInterface, ApiService apiService,
      PublishSubject<String> codeReaderEventSubject) {
    // checkNotNullFromProvides throws NullPointerException if the module returned null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor$sbis_uralkorma_24_3225_2_70_release(domainCommandProvider, loginInterface, apiService, codeReaderEventSubject));
  }
}
