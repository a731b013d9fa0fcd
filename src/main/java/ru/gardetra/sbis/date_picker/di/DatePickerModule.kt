/*
 * Dagger module that assembles one period-picker window. It builds the interactor from the two
 * optional repositories and the selection strategy factory from a helper and a validator. Both
 * presenters are built from these plus the bus and resources that the components supply. No method
 * declares a scope, so every request builds new objects; for example, the presenter and its
 * strategy factory each receive their own PeriodHelper.
 */
package ru.gardetra.sbis.date_picker.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.date_picker.DatePickerInteractor
import ru.gardetra.sbis.date_picker.DatePickerPresenter
import ru.gardetra.sbis.date_picker.DayCountersRepository
import ru.gardetra.sbis.date_picker.MonthMarkersRepository
import ru.gardetra.sbis.date_picker.PeriodHelper
import ru.gardetra.sbis.date_picker.PeriodValidator
import ru.gardetra.sbis.date_picker.current.CurrentPeriodSelectionPresenter
import ru.gardetra.sbis.date_picker.current.CurrentPeriodVmFactory
import ru.gardetra.sbis.date_picker.free.DatePickerRepository
import ru.gardetra.sbis.date_picker.items.CalendarVmFactory
import ru.gardetra.sbis.date_picker.selection.SelectionStrategyFactory

/** Объекты окна выбора периода; каждый запрос создаёт новые. */
@Module
class DatePickerModule {

    @Provides
    fun provideCalendarVmFactory(resourceProvider: ResourceProvider) = CalendarVmFactory(resourceProvider)

    @Provides
    fun provideCurrentPeriodVmFactory(resourceProvider: ResourceProvider, periodHelper: PeriodHelper) =
        CurrentPeriodVmFactory(resourceProvider, periodHelper)

    @Provides
    fun providePeriodHelper() = PeriodHelper()

    /**
     * Both repositories are nullable bindings exposed by the long-lived component; a null is
     * passed to the interactor unchanged.
     */
    @Provides
    fun provideDatePickerInteractor(historyRepository: DatePickerRepository?, monthMarkersRepository: MonthMarkersRepository?) =
        DatePickerInteractor(historyRepository, monthMarkersRepository)

    @Provides
    fun provideSelectionStrategyFactory(periodHelper: PeriodHelper, validator: PeriodValidator) =
        SelectionStrategyFactory(periodHelper, validator)

    /**
     * Each request returns a new validator, so the strategy factory and the presenter never share
     * one.
     */
    @Provides
    fun provideValidator() = PeriodValidator()

    @Provides
    fun provideCurrentPeriodSelectionPresenter(bus: RxBus, vmFactory: CurrentPeriodVmFactory) =
        CurrentPeriodSelectionPresenter(bus, vmFactory)

    /**
     * The day counters repository is the only argument bound by the window component's builder,
     * and it may be null.
     */
    @Provides
    @Suppress("LongParameterList")
    fun provideDatePickerPresenter(
        interactor: DatePickerInteractor,
        bus: RxBus,
        resourceProvider: ResourceProvider,
        periodHelper: PeriodHelper,
        calendarVmFactory: CalendarVmFactory,
        selectionStrategyFactory: SelectionStrategyFactory,
        validator: PeriodValidator,
        dayCountersRepository: DayCountersRepository?
    ) = DatePickerPresenter(
        interactor, bus, resourceProvider, periodHelper, calendarVmFactory, selectionStrategyFactory, validator, dayCountersRepository
    )
}
