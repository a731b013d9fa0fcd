/*
 * Adapts PickerFilesTabExecutor_Factory to the PickerFilesTabExecutor.Factory interface, so each
 * create() call forwards to the delegate's get() and returns a newly built executor.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerFilesTabExecutor_Factory_Impl implements PickerFilesTabExecutor.Factory {
  private final PickerFilesTabExecutor_Factory delegateFactory;

  public PickerFilesTabExecutor_Factory_Impl(PickerFilesTabExecutor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PickerFilesTabExecutor create() {
    return delegateFactory.get();
  }

  // Wraps one adapter instance in an InstanceFactory, so the returned Provider hands out that same
  // adapter on every get().
  public static Provider<PickerFilesTabExecutor.Factory> create(
      PickerFilesTabExecutor_Factory delegateFactory) {
    return InstanceFactory.create(new PickerFilesTabExecutor_Factory_Impl(delegateFactory));
  }
}
