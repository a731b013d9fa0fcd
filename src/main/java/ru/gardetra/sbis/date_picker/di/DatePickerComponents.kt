/*
 * Dagger components of the period picker. A long-lived component is built from instances the
 * caller binds, and a per-window component takes it as a dependency and adds the day counters. The
 * window component can inject only what the long-lived one exposes through its getters, so the
 * resource provider, history and marker repositories and bus are declared there. The window
 * builder must be given the long-lived component before build(), otherwise build() throws.
 */
package ru.gardetra.sbis.date_picker.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.date_picker.DatePickerPresenter
import ru.gardetra.sbis.date_picker.DayCountersRepository
import ru.gardetra.sbis.date_picker.MonthMarkersRepository
import ru.gardetra.sbis.date_picker.current.CurrentPeriodSelectionPresenter
import ru.gardetra.sbis.date_picker.free.DatePickerRepository
import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerProvider

/** Синглтон-компонент выбора периода: ресурсы, шина и репозитории приложения. */
@Component
interface DatePickerSingletonComponent {

    val resourceProvider: ResourceProvider

    /**
     * Nullable getter, so an app without stored history binds null and the window's interactor
     * receives null.
     */
    fun historyRepository(): DatePickerRepository?

    val monthMarkersRepository: MonthMarkersRepository?

    val bus: RxBus

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun withResourceProvider(provider: ResourceProvider): Builder

        @BindsInstance
        fun withBus(bus: RxBus): Builder

        @BindsInstance
        fun withDatePickerRepository(repository: DatePickerRepository?): Builder

        @BindsInstance
        fun withMonthMarkersRepository(repository: MonthMarkersRepository?): Builder

        @BindsInstance
        fun withEventManagerProvider(provider: EventManagerProvider): Builder

        fun build(): DatePickerSingletonComponent
    }
}

/** Компонент одного окна выбора периода. */
@Component(dependencies = [DatePickerSingletonComponent::class], modules = [DatePickerModule::class])
interface DatePickerComponent {

    val currentPeriodSelectionPresenter: CurrentPeriodSelectionPresenter

    val datePickerPresenter: DatePickerPresenter

    val dayCountersRepository: DayCountersRepository?

    @Component.Builder
    interface Builder {
        fun datePickerSingletonComponent(component: DatePickerSingletonComponent): Builder

        @BindsInstance
        fun withDayCountersRepository(repository: DayCountersRepository?): Builder

        fun build(): DatePickerComponent
    }
}
