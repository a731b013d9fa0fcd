/*
 * Wraps TopAuthorsRatingDetailsModule.providePresenter as a Dagger Factory that holds five input
 * providers: the read command, the subscription manager, the object id string, the change observer
 * and the error handler. Each get() resolves all five in that order and has the module build a new
 * TopAuthorsRatingDetailsContentPresenter from them. Two presenters therefore share nothing unless
 * a provider itself returns a shared object. The static methods repeat the same steps for callers
 * that already hold the arguments.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM;
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager;
import ru.gardetra.sbis.socnet_rating.data.observer.RatingTopAuthorsObserver;
import ru.gardetra.sbis.common.exceptions.ErrorHandler;
import ru.gardetra.sbis.design.text_span.SimpleInformationView;
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content.TopAuthorsRatingDetailsContentContract;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopAuthorsRatingDetailsModule_ProvidePresenterFactory implements Factory<TopAuthorsRatingDetailsContentContract.Presenter> {
  private final TopAuthorsRatingDetailsModule module;

  private final Provider<ReadObservableCommand<TopAuthorsRatingDetailsVM>> readCommandProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  // Resolved by type String, so it is whatever String the graph binds; in
  // TopAuthorsRatingDetailsComponent that is the builder's objectUuid.
  private final Provider<String> objectUuidProvider;

  private final Provider<RatingTopAuthorsObserver> observerProvider;

  private final Provider<ErrorHandler<SimpleInformationView.Content>> errorHandlerProvider;

  public TopAuthorsRatingDetailsModule_ProvidePresenterFactory(TopAuthorsRatingDetailsModule module, Provider<ReadObservableCommand<TopAuthorsRatingDetailsVM>> readCommandProvider, Provider<SubscriptionManager> subscriptionManagerProvider, Provider<String> objectUuidProvider, Provider<RatingTopAuthorsObserver> observerProvider, Provider<ErrorHandler<SimpleInformationView.Content>> errorHandlerProvider) {
    this.module = module;
    this.readCommandProvider = readCommandProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.objectUuidProvider = objectUuidProvider;
    this.observerProvider = observerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TopAuthorsRatingDetailsContentContract.Presenter get() {
    // Arguments are evaluated left to right. If one provider throws, the providers after it are
    // never read and no presenter is built.
    return providePresenter(module, readCommandProvider.get(), subscriptionManagerProvider.get(), objectUuidProvider.get(), observerProvider.get(), errorHandlerProvider.get());
  }

  public static TopAuthorsRatingDetailsModule_ProvidePresenterFactory create(TopAuthorsRatingDetailsModule module, Provider<ReadObservableCommand<TopAuthorsRatingDetailsVM>> readCommandProvider, Provider<SubscriptionManager> subscriptionManagerProvider, Provider<String> objectUuidProvider, Provider<RatingTopAuthorsObserver> observerProvider, Provider<ErrorHandler<SimpleInformationView.Content>> errorHandlerProvider) {
    return new TopAuthorsRatingDetailsModule_ProvidePresenterFactory(module, readCommandProvider, subscriptionManagerProvider, objectUuidProvider, observerProvider, errorHandlerProvider);
  }

  public static TopAuthorsRatingDetailsContentContract.Presenter providePresenter(TopAuthorsRatingDetailsModule instance, ReadObservableCommand<TopAuthorsRatingDetailsVM> readCommand, SubscriptionManager subscriptionManager, String objectUuid, RatingTopAuthorsObserver observer, ErrorHandler<SimpleInformationView.Content> errorHandler) {
    // checkNotNullFromProvides throws on a null presenter, so a missing presenter fails here
    // rather than later in the view.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(readCommand, subscriptionManager, objectUuid, observer, errorHandler));
  }
}
