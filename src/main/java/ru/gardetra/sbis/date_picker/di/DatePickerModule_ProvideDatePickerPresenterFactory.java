/*
 * Dagger factory for the main period-picker presenter. Each get() asks eight Providers for the
 * interactor, bus, resources, period helper, calendar view-model factory, selection strategy
 * factory, validator and day counters repository. It then passes them in that order to the module
 * method. The module declares no scope, so every get() makes new instances of each module-built
 * dependency, such as a fresh interactor and a fresh PeriodHelper. The static provide method
 * accepts ready values, and create() builds the factory from Providers.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.date_picker.DatePickerInteractor;
import ru.gardetra.sbis.date_picker.DatePickerPresenter;
import ru.gardetra.sbis.date_picker.DayCountersRepository;
import ru.gardetra.sbis.date_picker.PeriodHelper;
import ru.gardetra.sbis.date_picker.PeriodValidator;
import ru.gardetra.sbis.date_picker.items.CalendarVmFactory;
import ru.gardetra.sbis.date_picker.selection.SelectionStrategyFactory;

/**
 * Empty scope and qualifier metadata: the presenter binding is unscoped, so injecting it twice
 * gives two presenters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideDatePickerPresenterFactory implements Factory<DatePickerPresenter> {
  private final DatePickerModule module;

  /**
   * Each read through this Provider builds a new interactor from the two repositories.
   */
  private final Provider<DatePickerInteractor> interactorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PeriodHelper> periodHelperProvider;

  private final Provider<CalendarVmFactory> calendarVmFactoryProvider;

  /**
   * The strategy factory read here gets its own period helper and validator, separate from the
   * ones in the neighbouring fields.
   */
  private final Provider<SelectionStrategyFactory> selectionStrategyFactoryProvider;

  private final Provider<PeriodValidator> validatorProvider;

  /**
   * Bound through the window builder and nullable, so get() may return null, and that value
   * reaches the presenter as is.
   */
  private final Provider<DayCountersRepository> dayCountersRepositoryProvider;

  /**
   * The constructor only stores the Providers; nothing is created until get() is called.
   */
  public DatePickerModule_ProvideDatePickerPresenterFactory(DatePickerModule module, Provider<DatePickerInteractor> interactorProvider, Provider<RxBus> busProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PeriodHelper> periodHelperProvider, Provider<CalendarVmFactory> calendarVmFactoryProvider, Provider<SelectionStrategyFactory> selectionStrategyFactoryProvider, Provider<PeriodValidator> validatorProvider, Provider<DayCountersRepository> dayCountersRepositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.busProvider = busProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.periodHelperProvider = periodHelperProvider;
    this.calendarVmFactoryProvider = calendarVmFactoryProvider;
    this.selectionStrategyFactoryProvider = selectionStrategyFactoryProvider;
    this.validatorProvider = validatorProvider;
    this.dayCountersRepositoryProvider = dayCountersRepositoryProvider;
  }

  @Override
  public DatePickerPresenter get() {
    // Java evaluates the arguments left to right, so the interactor and its repositories are
    // obtained before the period helper and the other dependencies.
    return provideDatePickerPresenter(module, interactorProvider.get(), busProvider.get(), resourceProviderProvider.get(), periodHelperProvider.get(), calendarVmFactoryProvider.get(), selectionStrategyFactoryProvider.get(), validatorProvider.get(), dayCountersRepositoryProvider.get());
  }

  public static DatePickerModule_ProvideDatePickerPresenterFactory create(DatePickerModule module, Provider<DatePickerInteractor> interactorProvider, Provider<RxBus> busProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PeriodHelper> periodHelperProvider, Provider<CalendarVmFactory> calendarVmFactoryProvider, Provider<SelectionStrategyFactory> selectionStrategyFactoryProvider, Provider<PeriodValidator> validatorProvider, Provider<DayCountersRepository> dayCountersRepositoryProvider) {
    return new DatePickerModule_ProvideDatePickerPresenterFactory(module, interactorProvider, busProvider, resourceProviderProvider, periodHelperProvider, calendarVmFactoryProvider, selectionStrategyFactoryProvider, validatorProvider, dayCountersRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides guards only the returned presenter; a null day counters repository
   * passes through.
   */
  public static DatePickerPresenter provideDatePickerPresenter(DatePickerModule instance, DatePickerInteractor interactor, RxBus bus, ResourceProvider resourceProvider, PeriodHelper periodHelper, CalendarVmFactory calendarVmFactory, SelectionStrategyFactory selectionStrategyFactory, PeriodValidator validator, DayCountersRepository dayCountersRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatePickerPresenter(interactor, bus, resourceProvider, periodHelper, calendarVmFactory, selectionStrategyFactory, validator, dayCountersRepository));
  }
}
