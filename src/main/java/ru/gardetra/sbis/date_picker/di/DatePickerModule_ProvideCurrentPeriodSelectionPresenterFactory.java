/*
 * Dagger factory for the current-period presenter. Each get() asks the bus and view-model factory
 * Providers for values and passes them, in that order, to the module method, so each call yields a
 * new presenter. create() offers the same construction from Providers, and the static method does
 * it from ready arguments.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.date_picker.current.CurrentPeriodSelectionPresenter;
import ru.gardetra.sbis.date_picker.current.CurrentPeriodVmFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideCurrentPeriodSelectionPresenterFactory implements Factory<CurrentPeriodSelectionPresenter> {
  private final DatePickerModule module;

  /**
   * Read on every get(); nothing is cached in this factory.
   */
  private final Provider<RxBus> busProvider;

  /**
   * The view-model factory binding is unscoped, so each get() also makes a new
   * CurrentPeriodVmFactory through this Provider.
   */
  private final Provider<CurrentPeriodVmFactory> vmFactoryProvider;

  public DatePickerModule_ProvideCurrentPeriodSelectionPresenterFactory(DatePickerModule module, Provider<RxBus> busProvider, Provider<CurrentPeriodVmFactory> vmFactoryProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public CurrentPeriodSelectionPresenter get() {
    return provideCurrentPeriodSelectionPresenter(module, busProvider.get(), vmFactoryProvider.get());
  }

  public static DatePickerModule_ProvideCurrentPeriodSelectionPresenterFactory create(DatePickerModule module, Provider<RxBus> busProvider, Provider<CurrentPeriodVmFactory> vmFactoryProvider) {
    return new DatePickerModule_ProvideCurrentPeriodSelectionPresenterFactory(module, busProvider, vmFactoryProvider);
  }

  /**
   * The presenter is checked for null before it is returned.
   */
  public static CurrentPeriodSelectionPresenter provideCurrentPeriodSelectionPresenter(DatePickerModule instance, RxBus bus, CurrentPeriodVmFactory vmFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentPeriodSelectionPresenter(bus, vmFactory));
  }
}
