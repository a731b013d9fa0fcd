/*
 * Fills the controller field of a PickerFilesTabFragment. The controller comes from a held
 * provider, or is passed in directly through the static helper that the component also calls.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickerFilesTabFragment_MembersInjector implements MembersInjector<PickerFilesTabFragment> {
  private final Provider<PickerFilesTabController> controllerProvider;

  public PickerFilesTabFragment_MembersInjector(
      Provider<PickerFilesTabController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PickerFilesTabFragment> create(
      Provider<PickerFilesTabController> controllerProvider) {
    return new PickerFilesTabFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PickerFilesTabFragment instance) {
    // The provider is read once per injection. Whether repeated injections share one controller
    // depends on how the passed provider caches, not on this class.
    injectController(instance, controllerProvider.get());
  }

  // Writes straight into the field, so the field must stay reachable from this package; each call
  // overwrites any earlier value.
  @InjectedFieldSignature("ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment.controller")
  public static void injectController(PickerFilesTabFragment instance,
      PickerFilesTabController controller) {
    instance.controller = controller;
  }
}
