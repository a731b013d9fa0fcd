/*
 * Builds the review list screen's object graph from six builder inputs and hands out its presenter
 * and router. The Builder collects screen params, Android component, resource provider, domain
 * commands, navigation dependency and container ID, and build refuses to proceed until each is
 * set. The component then wires ReviewListViewModule's provider methods into providers. The
 * interactor, router proxy and presenter are memoized per component instance, so repeated
 * getPresenter calls share one presenter with one interactor and proxy, while getRouter creates a
 * new router on every call.
 */
package ru.gardetra.sbis.showcase.reviewlist.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.showcase.reviewlist.contract.ReviewListDependency;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListInteractor;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListViewContract;
import ru.gardetra.sbis.showcase.reviewlist.di.ReviewListComponentInitializer;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams;

/**
 * Graph of the review list screen over ReviewListViewModule: one presenter and router proxy per
 * screen, a router per request, built with the module's given factories.
 */
@DaggerGenerated
@SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
public final class DaggerReviewListViewComponent {
  private DaggerReviewListViewComponent() {
  }

  public static ReviewListViewComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ReviewListViewComponent.Builder {
    private ReviewListParams params;

    private AndroidComponent androidComponent;

    private ResourceProvider resourceProvider;

    private ReviewListComponentInitializer.DomainCommandProvider domainCommandProvider;

    private ReviewListDependency dependency;

    /**
     * Boxed so that null means containerId was never called; the int setter itself cannot receive
     * null.
     */
    private Integer containerId;

    @Override
    public Builder params(ReviewListParams params) {
      // Each object setter rejects null at once with NullPointerException, so a bad argument fails
      // at the call rather than at build.
      this.params = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder resourceProvider(ResourceProvider resourceProvider) {
      this.resourceProvider = Preconditions.checkNotNull(resourceProvider);
      return this;
    }

    @Override
    public Builder domainCommandProvider(ReviewListComponentInitializer.DomainCommandProvider provider) {
      this.domainCommandProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder dependency(ReviewListDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder containerId(int containerId) {
      this.containerId = containerId;
      return this;
    }

    @Override
    public ReviewListViewComponent build() {
      // All six inputs are mandatory: build throws IllegalStateException naming the first unset
      // type, e.g. a builder given everything but containerId fails on the Integer check.
      Preconditions.checkBuilderRequirement(params, ReviewListParams.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(resourceProvider, ResourceProvider.class);
      Preconditions.checkBuilderRequirement(domainCommandProvider, ReviewListComponentInitializer.DomainCommandProvider.class);
      Preconditions.checkBuilderRequirement(dependency, ReviewListDependency.class);
      Preconditions.checkBuilderRequirement(containerId, Integer.class);
      return new ReviewListViewComponentImpl(new ReviewListViewModule(), this);
    }
  }

  private static final class ReviewListViewComponentImpl implements ReviewListViewComponent {
    private final Provider<ReviewListViewContract.Presenter> presenterProvider;

    private final Provider<ReviewListRouter> routerProvider;

    private ReviewListViewComponentImpl(ReviewListViewModule module, DaggerReviewListViewComponent.Builder builder) {
      Provider<ReviewListParams> paramsProvider = InstanceFactory.create(builder.params);
      Provider<ReviewListComponentInitializer.DomainCommandProvider> domainProvider =
          InstanceFactory.create(builder.domainCommandProvider);
      ReviewListComponentInitializer.DomainCommandProvider domain = builder.domainCommandProvider;
      ReviewListParams params = builder.params;
      // DoubleCheck memoizes the lambda, so the interactor is built once per component from the
      // params and domain commands captured above, on the presenter's first use.
      Provider<ReviewListInteractor> interactorProvider = DoubleCheck.provider(
          (Provider<ReviewListInteractor>) () -> module.provideInteractor$reviewlist_release(params, domain));
      // One proxy per component; the presenter holds it, and the screen sets and clears concrete
      // routers on it.
      Provider<RouterProxy<ReviewListRouter>> routerProxyProvider = DoubleCheck.provider(
          (Provider<RouterProxy<ReviewListRouter>>) module::provideRouterProxy$reviewlist_release);
      // Memoized, so every getPresenter call on this component returns the same presenter and the
      // view and router wiring stays on one instance across fragment callbacks.
      this.presenterProvider = DoubleCheck.provider(
          ReviewListViewModule_ProvidePresenter$reviewlist_releaseFactory.create(module, interactorProvider,
              routerProxyProvider, InstanceFactory.create(builder.resourceProvider), paramsProvider,
              domainProvider));
      // Not memoized: each getRouter call builds a new router over the same Android component,
      // dependency and container ID.
      this.routerProvider = ReviewListViewModule_ProvideRouter$reviewlist_releaseFactory.create(module,
          InstanceFactory.create(builder.androidComponent), InstanceFactory.create(builder.dependency),
          InstanceFactory.create(builder.containerId));
    }

    @Override
    public ReviewListViewContract.Presenter getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public ReviewListRouter getRouter() {
      return routerProvider.get();
    }
  }
}
