/*
 * Static helper that obtains the screen's ViewModel from the module's provideViewModel for a given
 * fragment and factory, rejecting a null result; its private constructor prevents instances.
 */
package ru.gardetra.sbis.manage_features.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesFragment;
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesViewModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageFeaturesFragmentModule_ProvideViewModelFactory {
  private ManageFeaturesFragmentModule_ProvideViewModelFactory() {
  }

  public static ManageFeaturesViewModel provideViewModel(ManageFeaturesFragmentModule instance,
      ManageFeaturesFragment fragment, ManageFeaturesViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
