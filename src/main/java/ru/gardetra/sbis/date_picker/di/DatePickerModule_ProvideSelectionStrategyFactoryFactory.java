/*
 * Dagger factory for the selection strategy factory. Each get() reads a period helper and a
 * validator from their Providers and passes them to the module method, helper first. The static
 * method builds the object from ready values, and create() builds this factory.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.date_picker.PeriodHelper;
import ru.gardetra.sbis.date_picker.PeriodValidator;
import ru.gardetra.sbis.date_picker.selection.SelectionStrategyFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatePickerModule_ProvideSelectionStrategyFactoryFactory implements Factory<SelectionStrategyFactory> {
  private final DatePickerModule module;

  /**
   * Each read yields a new helper under the unscoped module binding, so this strategy factory does
   * not share its helper with the presenter.
   */
  private final Provider<PeriodHelper> periodHelperProvider;

  /**
   * The validator is likewise a new instance on each read.
   */
  private final Provider<PeriodValidator> validatorProvider;

  public DatePickerModule_ProvideSelectionStrategyFactoryFactory(DatePickerModule module, Provider<PeriodHelper> periodHelperProvider, Provider<PeriodValidator> validatorProvider) {
    this.module = module;
    this.periodHelperProvider = periodHelperProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public SelectionStrategyFactory get() {
    return provideSelectionStrategyFactory(module, periodHelperProvider.get(), validatorProvider.get());
  }

  public static DatePickerModule_ProvideSelectionStrategyFactoryFactory create(DatePickerModule module, Provider<PeriodHelper> periodHelperProvider, Provider<PeriodValidator> validatorProvider) {
    return new DatePickerModule_ProvideSelectionStrategyFactoryFactory(module, periodHelperProvider, validatorProvider);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, which throws a NullPointerException
   * on null.
   */
  public static SelectionStrategyFactory provideSelectionStrategyFactory(DatePickerModule instance, PeriodHelper periodHelper, PeriodValidator validator) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectionStrategyFactory(periodHelper, validator));
  }
}
