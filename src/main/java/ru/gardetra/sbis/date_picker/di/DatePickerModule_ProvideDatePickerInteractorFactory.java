/*
 * Dagger factory for the interactor. Each get() reads the history and month-marker repositories
 * from their Providers and passes both to the module method, which wraps them in a new
 * DatePickerInteractor. Only the interactor is checked for null; the repositories are passed on as
 * they come.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.date_picker.DatePickerInteractor;
import ru.gardetra.sbis.date_picker.MonthMarkersRepository;
import ru.gardetra.sbis.date_picker.free.DatePickerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideDatePickerInteractorFactory implements Factory<DatePickerInteractor> {
  private final DatePickerModule module;

  /**
   * Backed by a nullable binding, so get() on this Provider may return null when no history
   * repository was bound.
   */
  private final Provider<DatePickerRepository> historyRepositoryProvider;

  /**
   * The same holds for month markers: a null repository reaches the interactor unchanged.
   */
  private final Provider<MonthMarkersRepository> monthMarkersRepositoryProvider;

  public DatePickerModule_ProvideDatePickerInteractorFactory(DatePickerModule module, Provider<DatePickerRepository> historyRepositoryProvider, Provider<MonthMarkersRepository> monthMarkersRepositoryProvider) {
    this.module = module;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.monthMarkersRepositoryProvider = monthMarkersRepositoryProvider;
  }

  @Override
  public DatePickerInteractor get() {
    return provideDatePickerInteractor(module, historyRepositoryProvider.get(), monthMarkersRepositoryProvider.get());
  }

  public static DatePickerModule_ProvideDatePickerInteractorFactory create(DatePickerModule module, Provider<DatePickerRepository> historyRepositoryProvider, Provider<MonthMarkersRepository> monthMarkersRepositoryProvider) {
    return new DatePickerModule_ProvideDatePickerInteractorFactory(module, historyRepositoryProvider, monthMarkersRepositoryProvider);
  }

  /**
   * Static entry that skips the Providers; callers supply the repositories directly, history
   * first, then markers.
   */
  public static DatePickerInteractor provideDatePickerInteractor(DatePickerModule instance, DatePickerRepository historyRepository, MonthMarkersRepository monthMarkersRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatePickerInteractor(historyRepository, monthMarkersRepository));
  }
}
