/*
 * Builds the object graph for the top-authors rating details screen and hands out its presenter. A
 * caller gets a Builder, supplies four required instances (singleton component, object UUID, style
 * factory, themed context) and calls build(). The component then wires module factories in a
 * chain. A rating controller and the themed context feed a repository and mappers, and those feed
 * a read command. The read command joins a subscription manager, observer, error handler and the
 * UUID to make the presenter. Each module-provided object is cached per component, so one
 * component yields one presenter and one shared controller.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.exceptions.ErrorHandler;
import ru.gardetra.sbis.design.text_span.SimpleInformationView;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber;
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.socnet.generated.RatingController;
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.RatingItemMapper;
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.TopAuthorsRatingDetailsMapper;
import ru.gardetra.sbis.socnet_rating.data.observer.RatingTopAuthorsObserver;
import ru.gardetra.sbis.socnet_rating.data.repository.RatingDetailsRepository;
import ru.gardetra.sbis.socnet_rating.di.common.SocnetRatingSingletonComponent;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule_ProvideEventManagerSubscriberFactory;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule_ProvideRatingControllerFactory;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule_ProvideRatingItemBaseMapperFactory;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule_ProvideRepositoryFactory;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule_ProvideSubscriptionManagerFactory;
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule_ProvideTopAuthorsCountFactory;
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM;
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content.TopAuthorsRatingDetailsContentContract;
import ru.gardetra.sbis.socnet_rating.view.RatingStyleFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTopAuthorsRatingDetailsComponent {
  private DaggerTopAuthorsRatingDetailsComponent() {
  }

  // Each call returns a new, empty Builder. Nothing is shared between builders, so each built
  // component gets its own cached objects.
  public static TopAuthorsRatingDetailsComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements TopAuthorsRatingDetailsComponent.Builder {
    /**
     * Stays null until its setter runs. build() refuses to proceed while any of the four fields is
     * still null.
     */
    private SocnetRatingSingletonComponent socnetRatingSingletonComponent;

    private String objectUuid;

    private RatingStyleFactory ratingStyleFactory;

    private SbisThemedContext themeContext;

    private Builder() {
    }

    @Override
    public Builder objectUuid(String objectUuid) {
      // checkNotNull throws NullPointerException on a null argument, so the failure shows at the
      // setter call rather than at build(). Calling a setter again replaces the earlier value.
      this.objectUuid = Preconditions.checkNotNull(objectUuid);
      return this;
    }

    @Override
    public Builder ratingStyleFactory(RatingStyleFactory ratingStyleFactory) {
      this.ratingStyleFactory = Preconditions.checkNotNull(ratingStyleFactory);
      return this;
    }

    @Override
    public Builder socnetRatingSingletonComponent(SocnetRatingSingletonComponent component) {
      this.socnetRatingSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder themeContext(SbisThemedContext themeContext) {
      this.themeContext = Preconditions.checkNotNull(themeContext);
      return this;
    }

    @Override
    public TopAuthorsRatingDetailsComponent build() {
      // Each check fails the build, naming the missing type, if its setter was never called.
      // Setters may run in any order; only completeness matters here.
      Preconditions.checkBuilderRequirement(socnetRatingSingletonComponent, SocnetRatingSingletonComponent.class);
      Preconditions.checkBuilderRequirement(objectUuid, String.class);
      Preconditions.checkBuilderRequirement(ratingStyleFactory, RatingStyleFactory.class);
      Preconditions.checkBuilderRequirement(themeContext, SbisThemedContext.class);
      // Fresh module instances are created on every build, so no module object is shared between
      // components.
      return new TopAuthorsRatingDetailsComponentImpl(new TopAuthorsRatingDetailsModule(), new RatingDetailsMainModule(), socnetRatingSingletonComponent, objectUuid, ratingStyleFactory, themeContext);
    }
  }

  // Holds one provider per binding. All are assigned once in initialize() and only read
  // afterwards.
  public static final class TopAuthorsRatingDetailsComponentImpl implements TopAuthorsRatingDetailsComponent {
    private final TopAuthorsRatingDetailsComponentImpl topAuthorsRatingDetailsComponentImpl = this;

    private Provider<DependencyProvider<RatingController>> provideRatingControllerProvider;

    /**
     * Number of top authors to request. The main module computes it from the themed context, and
     * it is passed to the repository.
     */
    private Provider<Short> provideTopAuthorsCountProvider;

    private Provider<SbisThemedContext> themeContextProvider;

    private Provider<RatingDetailsRepository> provideRepositoryProvider;

    private Provider<RatingItemMapper> provideRatingItemBaseMapperProvider;

    private Provider<RatingStyleFactory> ratingStyleFactoryProvider;

    private Provider<TopAuthorsRatingDetailsMapper> provideRatingDetailsRootMapperProvider;

    private Provider<ReadObservableCommand<TopAuthorsRatingDetailsVM>> provideReadCommandProvider;

    private Provider<EventManagerServiceSubscriber> provideEventManagerSubscriberProvider;

    private Provider<SubscriptionManager> provideSubscriptionManagerProvider;

    private Provider<String> objectUuidProvider;

    private Provider<RatingTopAuthorsObserver> provideObserverProvider;

    private Provider<ErrorHandler<SimpleInformationView.Content>> provideErrorHandlerProvider;

    private Provider<TopAuthorsRatingDetailsContentContract.Presenter> providePresenterProvider;

    private TopAuthorsRatingDetailsComponentImpl(TopAuthorsRatingDetailsModule topAuthorsRatingDetailsModuleParam, RatingDetailsMainModule ratingDetailsMainModuleParam, SocnetRatingSingletonComponent socnetRatingSingletonComponentParam, String objectUuidParam, RatingStyleFactory ratingStyleFactoryParam, SbisThemedContext themeContextParam) {

      // The constructor does nothing beyond initialize(), so creating the component builds no
      // objects. Instances are made lazily, starting from the first getPresenter().
      initialize(topAuthorsRatingDetailsModuleParam, ratingDetailsMainModuleParam, socnetRatingSingletonComponentParam, objectUuidParam, ratingStyleFactoryParam, themeContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TopAuthorsRatingDetailsModule topAuthorsRatingDetailsModuleParam, final RatingDetailsMainModule ratingDetailsMainModuleParam, final SocnetRatingSingletonComponent socnetRatingSingletonComponentParam, final String objectUuidParam, final RatingStyleFactory ratingStyleFactoryParam, final SbisThemedContext themeContextParam) {
      // Order matters here: each factory captures providers assigned on earlier lines, so moving a
      // line above its dependencies would hand it a null provider. DoubleCheck caches the first
      // result, so the repository and the observer below share one controller.
      this.provideRatingControllerProvider = DoubleCheck.provider(RatingDetailsMainModule_ProvideRatingControllerFactory.create(ratingDetailsMainModuleParam));
      // InstanceFactory only wraps a value the builder already holds, so it needs no DoubleCheck
      // caching.
      this.themeContextProvider = InstanceFactory.create(themeContextParam);
      this.provideTopAuthorsCountProvider = DoubleCheck.provider(RatingDetailsMainModule_ProvideTopAuthorsCountFactory.create(ratingDetailsMainModuleParam, themeContextProvider));
      // The repository depends on both the controller and the top-authors count, so both providers
      // must exist before this line.
      this.provideRepositoryProvider = DoubleCheck.provider(RatingDetailsMainModule_ProvideRepositoryFactory.create(ratingDetailsMainModuleParam, provideRatingControllerProvider, provideTopAuthorsCountProvider));
      this.provideRatingItemBaseMapperProvider = DoubleCheck.provider(RatingDetailsMainModule_ProvideRatingItemBaseMapperFactory.create(ratingDetailsMainModuleParam, themeContextProvider));
      this.ratingStyleFactoryProvider = InstanceFactory.create(ratingStyleFactoryParam);
      // The root mapper combines the themed context, the per-item mapper from the line above and
      // the style factory.
      this.provideRatingDetailsRootMapperProvider = DoubleCheck.provider(TopAuthorsRatingDetailsModule_ProvideRatingDetailsRootMapperFactory.create(topAuthorsRatingDetailsModuleParam, themeContextProvider, provideRatingItemBaseMapperProvider, ratingStyleFactoryProvider));
      // The read command pairs the repository with the root mapper and produces
      // TopAuthorsRatingDetailsVM values.
      this.provideReadCommandProvider = DoubleCheck.provider(TopAuthorsRatingDetailsModule_ProvideReadCommandFactory.create(topAuthorsRatingDetailsModuleParam, provideRepositoryProvider, provideRatingDetailsRootMapperProvider));
      this.provideEventManagerSubscriberProvider = DoubleCheck.provider(RatingDetailsMainModule_ProvideEventManagerSubscriberFactory.create(ratingDetailsMainModuleParam));
      this.provideSubscriptionManagerProvider = DoubleCheck.provider(RatingDetailsMainModule_ProvideSubscriptionManagerFactory.create(ratingDetailsMainModuleParam, provideEventManagerSubscriberProvider));
      this.objectUuidProvider = InstanceFactory.create(objectUuidParam);
      // The observer reuses provideRatingControllerProvider, so it receives the same controller
      // instance as the repository.
      this.provideObserverProvider = DoubleCheck.provider(TopAuthorsRatingDetailsModule_ProvideObserverFactory.create(topAuthorsRatingDetailsModuleParam, provideRatingControllerProvider));
      this.provideErrorHandlerProvider = DoubleCheck.provider(TopAuthorsRatingDetailsModule_ProvideErrorHandlerFactory.create(topAuthorsRatingDetailsModuleParam, themeContextProvider));
      // The presenter is the root of the graph. Its factory pulls the read command, subscription
      // manager, object UUID, observer and error handler, and each of these is built on demand at
      // that point.
      this.providePresenterProvider = DoubleCheck.provider(TopAuthorsRatingDetailsModule_ProvidePresenterFactory.create(topAuthorsRatingDetailsModuleParam, provideReadCommandProvider, provideSubscriptionManagerProvider, objectUuidProvider, provideObserverProvider, provideErrorHandlerProvider));
    }

    @Override
    public TopAuthorsRatingDetailsContentContract.Presenter getPresenter() {
      // The first call builds the whole chain. Later calls return the same cached presenter, and
      // DoubleCheck synchronizes the first creation so concurrent callers also get one instance.
      return providePresenterProvider.get();
    }
  }
}
