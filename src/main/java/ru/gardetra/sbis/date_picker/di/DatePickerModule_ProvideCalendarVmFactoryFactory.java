/*
 * Dagger factory for the calendar view-model factory. get() reads the resource provider from its
 * Provider at call time and hands it to the module method. The static method does the same from a
 * ready value, and create() builds the factory.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.date_picker.items.CalendarVmFactory;

/**
 * The empty scope and qualifier metadata mark an unscoped, unqualified binding, so each get()
 * returns a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideCalendarVmFactoryFactory implements Factory<CalendarVmFactory> {
  private final DatePickerModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public DatePickerModule_ProvideCalendarVmFactoryFactory(DatePickerModule module, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CalendarVmFactory get() {
    return provideCalendarVmFactory(module, resourceProviderProvider.get());
  }

  public static DatePickerModule_ProvideCalendarVmFactoryFactory create(DatePickerModule module, Provider<ResourceProvider> resourceProviderProvider) {
    return new DatePickerModule_ProvideCalendarVmFactoryFactory(module, resourceProviderProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static CalendarVmFactory provideCalendarVmFactory(DatePickerModule instance, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarVmFactory(resourceProvider));
  }
}
