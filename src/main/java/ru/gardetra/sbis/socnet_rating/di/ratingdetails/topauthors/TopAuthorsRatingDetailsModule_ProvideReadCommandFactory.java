/*
 * Wraps TopAuthorsRatingDetailsModule.provideReadCommand as a Dagger Factory. get() fetches a
 * repository and a mapper and has the module return a ReadObservableCommand. When run for an id,
 * that command loads the object's top authors and maps each emitted list into a
 * TopAuthorsRatingDetailsVM. No loading happens here; the command only captures the two
 * collaborators.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM;
import ru.gardetra.sbis.socnet_rating.data.repository.RatingDetailsRepository;
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.TopAuthorsRatingDetailsMapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopAuthorsRatingDetailsModule_ProvideReadCommandFactory implements Factory<ReadObservableCommand<TopAuthorsRatingDetailsVM>> {
  private final TopAuthorsRatingDetailsModule module;

  private final Provider<RatingDetailsRepository> repositoryProvider;

  private final Provider<TopAuthorsRatingDetailsMapper> mapperProvider;

  public TopAuthorsRatingDetailsModule_ProvideReadCommandFactory(TopAuthorsRatingDetailsModule module, Provider<RatingDetailsRepository> repositoryProvider, Provider<TopAuthorsRatingDetailsMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReadObservableCommand<TopAuthorsRatingDetailsVM> get() {
    // The repository is resolved first, and creating it already reads the top-authors count
    // resource. The controller itself is fetched only when the command's Observable runs.
    return provideReadCommand(module, repositoryProvider.get(), mapperProvider.get());
  }

  public static TopAuthorsRatingDetailsModule_ProvideReadCommandFactory create(TopAuthorsRatingDetailsModule module, Provider<RatingDetailsRepository> repositoryProvider, Provider<TopAuthorsRatingDetailsMapper> mapperProvider) {
    return new TopAuthorsRatingDetailsModule_ProvideReadCommandFactory(module, repositoryProvider, mapperProvider);
  }

  public static ReadObservableCommand<TopAuthorsRatingDetailsVM> provideReadCommand(TopAuthorsRatingDetailsModule instance, RatingDetailsRepository repository, TopAuthorsRatingDetailsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadCommand(repository, mapper));
  }
}
