/*
 * Static helper that assigns a supplied ManageFeaturesViewModel to the fragment's public viewModel
 * field; its private constructor prevents instances.
 */
package ru.gardetra.sbis.manage_features.presentation;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageFeaturesFragment_MembersInjector {
  private ManageFeaturesFragment_MembersInjector() {
  }

  public static void injectViewModel(ManageFeaturesFragment instance,
      ManageFeaturesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
