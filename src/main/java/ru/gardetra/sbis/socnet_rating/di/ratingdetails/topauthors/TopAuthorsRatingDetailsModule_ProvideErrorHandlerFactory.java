/*
 * Wraps TopAuthorsRatingDetailsModule.provideErrorHandler as a Dagger Factory. get() fetches the
 * themed context and has the module return a new ErrorHandler that captures it. The handler then
 * uses that context each time it turns an exception into ErrorData.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.common.exceptions.ErrorHandler;
import ru.gardetra.sbis.design.text_span.SimpleInformationView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopAuthorsRatingDetailsModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler<SimpleInformationView.Content>> {
  private final TopAuthorsRatingDetailsModule module;

  // Read on every get(), so each handler holds the context returned at that call. Its strings are
  // resolved later, when getErrorData runs.
  private final Provider<SbisThemedContext> contextProvider;

  public TopAuthorsRatingDetailsModule_ProvideErrorHandlerFactory(TopAuthorsRatingDetailsModule module, Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorHandler<SimpleInformationView.Content> get() {
    return provideErrorHandler(module, contextProvider.get());
  }

  public static TopAuthorsRatingDetailsModule_ProvideErrorHandlerFactory create(TopAuthorsRatingDetailsModule module, Provider<SbisThemedContext> contextProvider) {
    return new TopAuthorsRatingDetailsModule_ProvideErrorHandlerFactory(module, contextProvider);
  }

  public static ErrorHandler<SimpleInformationView.Content> provideErrorHandler(TopAuthorsRatingDetailsModule instance, SbisThemedContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(context));
  }
}
