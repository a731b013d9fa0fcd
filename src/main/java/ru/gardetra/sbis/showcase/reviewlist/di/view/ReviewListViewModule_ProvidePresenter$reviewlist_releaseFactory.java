/*
 * Supplies the review list presenter on request: the factory keeps the module plus one Provider
 * for each of the five presenter inputs, and every get() asks each provider for a value and hands
 * them all to the module's providePresenter$reviewlist_release method. The static
 * providePresenter$reviewlist_release helper does that delegation and rejects a null result.
 * create() is a static alternative to the constructor that stores the same six arguments. The
 * factory caches nothing itself, so each get() runs the module method again.
 */
package ru.gardetra.sbis.showcase.reviewlist.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListInteractor;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListViewContract;
import ru.gardetra.sbis.showcase.reviewlist.di.ReviewListComponentInitializer;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

/**
 * Реализация {@link dagger.internal.Factory} поставщика презентера.
 */
@ScopeMetadata("ru.gardetra.sbis.showcase.reviewlist.di.view.ReviewListViewScope")
@QualifierMetadata
@DaggerGenerated
public final class ReviewListViewModule_ProvidePresenter$reviewlist_releaseFactory implements Factory<ReviewListViewContract.Presenter> {
  /**
   * Module whose instance method builds the presenter; all construction logic lives there, and
   * this class only gathers its arguments.
   */
  private final ReviewListViewModule module;

  private final Provider<ReviewListInteractor> interactorProvider;

  private final Provider<RouterProxy<ReviewListRouter>> routerProxyProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ReviewListParams> paramsProvider;

  private final Provider<ReviewListComponentInitializer.DomainCommandProvider> domainCommandProvider;

  public ReviewListViewModule_ProvidePresenter$reviewlist_releaseFactory(
      ReviewListViewModule module, Provider<ReviewListInteractor> interactorProvider,
      Provider<RouterProxy<ReviewListRouter>> routerProxyProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ReviewListParams> paramsProvider,
      Provider<ReviewListComponentInitializer.DomainCommandProvider> domainCommandProvider) {
    // Only references are stored here; no provider is queried until get(), so every dependency is
    // resolved at request time rather than when the factory is built.
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProxyProvider = routerProxyProvider;
    this.resourceProvider = resourceProvider;
    this.paramsProvider = paramsProvider;
    this.domainCommandProvider = domainCommandProvider;
  }

  @Override
  public ReviewListViewContract.Presenter get() {
    // Java evaluates arguments left to right, so providers are queried in order: interactor,
    // router proxy, resources, params, domain command. If one throws, the later ones are never
    // called and the module is not reached.
    return providePresenter$reviewlist_release(module, interactorProvider.get(), routerProxyProvider.get(), resourceProvider.get(), paramsProvider.get(), domainCommandProvider.get());
  }

  public static ReviewListViewModule_ProvidePresenter$reviewlist_releaseFactory create(
      ReviewListViewModule module, Provider<ReviewListInteractor> interactorProvider,
      Provider<RouterProxy<ReviewListRouter>> routerProxyProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ReviewListParams> paramsProvider,
      Provider<ReviewListComponentInitializer.DomainCommandProvider> domainCommandProvider) {
    // Same effect as the constructor.
    return new ReviewListViewModule_ProvidePresenter$reviewlist_releaseFactory(module, interactorProvider, routerProxyProvider, resourceProvider, paramsProvider, domainCommandProvider);
  }

  public static ReviewListViewContract.Presenter providePresenter$reviewlist_release(
      ReviewListViewModule instance, ReviewListInteractor interactor,
      RouterProxy<ReviewListRouter> routerProxy, ResourceProvider resourceProvider,
      ReviewListParams params,
      ReviewListComponentInitializer.DomainCommandProvider domainCommandProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null;
    // otherwise it returns that same presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter$reviewlist_release(interactor, routerProxy, resourceProvider, params, domainCommandProvider));
  }
}
