/*
 * Dagger factory for the current-period text factory. get() takes a resource provider and a period
 * helper from their Providers and passes both to the module method, which builds a new
 * CurrentPeriodVmFactory. The static create() and provide methods build the factory or the object
 * directly from ready values.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.date_picker.PeriodHelper;
import ru.gardetra.sbis.date_picker.current.CurrentPeriodVmFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideCurrentPeriodVmFactoryFactory implements Factory<CurrentPeriodVmFactory> {
  private final DatePickerModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Each get() pulls a period helper through this Provider; with the unscoped module binding, that
   * means a new helper per call.
   */
  private final Provider<PeriodHelper> periodHelperProvider;

  public DatePickerModule_ProvideCurrentPeriodVmFactoryFactory(DatePickerModule module, Provider<ResourceProvider> resourceProviderProvider, Provider<PeriodHelper> periodHelperProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
    this.periodHelperProvider = periodHelperProvider;
  }

  @Override
  public CurrentPeriodVmFactory get() {
    return provideCurrentPeriodVmFactory(module, resourceProviderProvider.get(), periodHelperProvider.get());
  }

  public static DatePickerModule_ProvideCurrentPeriodVmFactoryFactory create(DatePickerModule module, Provider<ResourceProvider> resourceProviderProvider, Provider<PeriodHelper> periodHelperProvider) {
    return new DatePickerModule_ProvideCurrentPeriodVmFactoryFactory(module, resourceProviderProvider, periodHelperProvider);
  }

  /**
   * Arguments follow the module method's order, resource provider first; a null result makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static CurrentPeriodVmFactory provideCurrentPeriodVmFactory(DatePickerModule instance, ResourceProvider resourceProvider, PeriodHelper periodHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentPeriodVmFactory(resourceProvider, periodHelper));
  }
}
