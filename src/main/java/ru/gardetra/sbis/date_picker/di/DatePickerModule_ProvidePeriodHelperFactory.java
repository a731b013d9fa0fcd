/*
 * Dagger factory for the period helper. It has no dependencies, so get() just calls the module
 * method and returns a new PeriodHelper each time, checked for null. create() and the static
 * method build the factory or the helper from the module alone.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.date_picker.PeriodHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvidePeriodHelperFactory implements Factory<PeriodHelper> {
  private final DatePickerModule module;

  public DatePickerModule_ProvidePeriodHelperFactory(DatePickerModule module) {
    this.module = module;
  }

  @Override
  public PeriodHelper get() {
    return providePeriodHelper(module);
  }

  public static DatePickerModule_ProvidePeriodHelperFactory create(DatePickerModule module) {
    return new DatePickerModule_ProvidePeriodHelperFactory(module);
  }

  public static PeriodHelper providePeriodHelper(DatePickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePeriodHelper());
  }
}
