/*
 * Fills the fragment's controller field from a Provider handed in at construction. A fragment
 * instance goes through injectMembers, or code calls the static injectController directly with a
 * ready controller.
 */
package ru.gardetra.sbis.design.files_picker.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerController;

@DaggerGenerated
@QualifierMetadata
public final class FilesPickerFragment_MembersInjector implements MembersInjector<FilesPickerFragment> {
  private final Provider<FilesPickerController> controllerProvider;

  public FilesPickerFragment_MembersInjector(Provider<FilesPickerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<FilesPickerFragment> create(
      Provider<FilesPickerController> controllerProvider) {
    return new FilesPickerFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(FilesPickerFragment instance) {
    // Calls get() once per injection. Whether two injections receive the same controller depends
    // on the provider passed in.
    injectController(instance, controllerProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment.controller")
  public static void injectController(FilesPickerFragment instance,
      FilesPickerController controller) {
    // A plain field write, so the controller field must be reachable from this package, and it is
    // not set until injection runs.
    instance.controller = controller;
  }
}
