/*
 * Builds the date picker's object graph on top of a DatePickerSingletonComponent. The Builder
 * collects that parent component and an optional DayCountersRepository, and build() pairs them
 * with a fresh DatePickerModule inside DatePickerComponentImpl. Each public getter assembles its
 * result by calling the module's provider factories directly, reading the resource provider, bus
 * and repositories from the parent on every call. Nothing is cached, so two calls to
 * getDatePickerPresenter yield two separate presenters, each with its own interactor and
 * factories.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.date_picker.DatePickerInteractor;
import ru.gardetra.sbis.date_picker.DatePickerPresenter;
import ru.gardetra.sbis.date_picker.DayCountersRepository;
import ru.gardetra.sbis.date_picker.current.CurrentPeriodSelectionPresenter;
import ru.gardetra.sbis.date_picker.current.CurrentPeriodVmFactory;
import ru.gardetra.sbis.date_picker.items.CalendarVmFactory;
import ru.gardetra.sbis.date_picker.selection.SelectionStrategyFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDatePickerComponent {
  private DaggerDatePickerComponent() {
  }

  // Returns a new Builder on each call, so builder state is never shared between components.
  public static DatePickerComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements DatePickerComponent.Builder {
    private DatePickerSingletonComponent datePickerSingletonComponent;

    private DayCountersRepository withDayCountersRepository;

    private Builder() {
    }

    @Override
    public Builder datePickerSingletonComponent(DatePickerSingletonComponent component) {
      // Rejects null immediately, so a missing parent fails at this call rather than later inside
      // build().
      this.datePickerSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder withDayCountersRepository(DayCountersRepository repository) {
      // No null check: a null or never-set repository is passed through, handed to the presenter
      // and returned as-is by getDayCountersRepository.
      this.withDayCountersRepository = repository;
      return this;
    }

    @Override
    public DatePickerComponent build() {
      // Throws if the parent was never set; a new DatePickerModule is created on each build, so
      // every component owns its own module.
      Preconditions.checkBuilderRequirement(datePickerSingletonComponent, DatePickerSingletonComponent.class);
      return new DatePickerComponentImpl(new DatePickerModule(), datePickerSingletonComponent, withDayCountersRepository);
    }
  }

  public static final class DatePickerComponentImpl implements DatePickerComponent {
    private final DatePickerModule datePickerModule;

    private final DatePickerComponentImpl datePickerComponentImpl = this;

    private final DatePickerSingletonComponent datePickerSingletonComponent;

    private final DayCountersRepository withDayCountersRepository;

    private DatePickerComponentImpl(DatePickerModule datePickerModuleParam, DatePickerSingletonComponent datePickerSingletonComponentParam, DayCountersRepository withDayCountersRepositoryParam) {
      this.datePickerModule = datePickerModuleParam;
      this.datePickerSingletonComponent = datePickerSingletonComponentParam;
      this.withDayCountersRepository = withDayCountersRepositoryParam;

    }

    private CalendarVmFactory calendarVmFactory() {
      // checkNotNullFromComponent turns a null resource provider from the parent into an exception
      // instead of passing it on.
      return DatePickerModule_ProvideCalendarVmFactoryFactory.provideCalendarVmFactory(datePickerModule, Preconditions.checkNotNullFromComponent(datePickerSingletonComponent.getResourceProvider()));
    }

    private CurrentPeriodVmFactory currentPeriodVmFactory() {
      return DatePickerModule_ProvideCurrentPeriodVmFactoryFactory.provideCurrentPeriodVmFactory(datePickerModule, Preconditions.checkNotNullFromComponent(datePickerSingletonComponent.getResourceProvider()), DatePickerModule_ProvidePeriodHelperFactory.providePeriodHelper(datePickerModule));
    }

    private DatePickerInteractor datePickerInteractor() {
      // Unlike the resource provider and bus, the repositories go through without a null check,
      // since the parent's builder accepts null for them.
      return DatePickerModule_ProvideDatePickerInteractorFactory.provideDatePickerInteractor(datePickerModule, datePickerSingletonComponent.historyRepository(), datePickerSingletonComponent.getMonthMarkersRepository());
    }

    private SelectionStrategyFactory selectionStrategyFactory() {
      // Requests a period helper from the module again here, separately from the one the presenter
      // receives directly.
      return DatePickerModule_ProvideSelectionStrategyFactoryFactory.provideSelectionStrategyFactory(datePickerModule, DatePickerModule_ProvidePeriodHelperFactory.providePeriodHelper(datePickerModule), DatePickerModule_ProvideValidatorFactory.provideValidator(datePickerModule));
    }

    @Override
    public CurrentPeriodSelectionPresenter getCurrentPeriodSelectionPresenter() {
      return DatePickerModule_ProvideCurrentPeriodSelectionPresenterFactory.provideCurrentPeriodSelectionPresenter(datePickerModule, Preconditions.checkNotNullFromComponent(datePickerSingletonComponent.getBus()), currentPeriodVmFactory());
    }

    @Override
    public DatePickerPresenter getDatePickerPresenter() {
      // Assembles the whole presenter graph anew on every call: interactor, calendar and selection
      // factories, a validator and two period helper requests, plus the bus and resource provider
      // from the parent and the repository given to the builder.
      return DatePickerModule_ProvideDatePickerPresenterFactory.provideDatePickerPresenter(datePickerModule, datePickerInteractor(), Preconditions.checkNotNullFromComponent(datePickerSingletonComponent.getBus()), Preconditions.checkNotNullFromComponent(datePickerSingletonComponent.getResourceProvider()), DatePickerModule_ProvidePeriodHelperFactory.providePeriodHelper(datePickerModule), calendarVmFactory(), selectionStrategyFactory(), DatePickerModule_ProvideValidatorFactory.provideValidator(datePickerModule), withDayCountersRepository);
    }

    @Override
    public DayCountersRepository getDayCountersRepository() {
      // Returns the exact instance passed to the builder, or null if none was supplied.
      return withDayCountersRepository;
    }
  }
}
