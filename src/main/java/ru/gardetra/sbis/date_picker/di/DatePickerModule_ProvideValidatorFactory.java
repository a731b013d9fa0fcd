/*
 * Dagger factory for the period validator. It has no dependencies, so get() calls the module
 * method directly and returns a new validator each time after a null check. create() and the
 * static method build the factory or the validator from the module alone.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.date_picker.PeriodValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideValidatorFactory implements Factory<PeriodValidator> {
  private final DatePickerModule module;

  public DatePickerModule_ProvideValidatorFactory(DatePickerModule module) {
    this.module = module;
  }

  @Override
  public PeriodValidator get() {
    return provideValidator(module);
  }

  public static DatePickerModule_ProvideValidatorFactory create(DatePickerModule module) {
    return new DatePickerModule_ProvideValidatorFactory(module);
  }

  public static PeriodValidator provideValidator(DatePickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidator());
  }
}
