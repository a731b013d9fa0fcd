/*
 * Supplies PickerFilesTabReducer, which needs no dependencies. create() returns one shared factory
 * held by InstanceHolder, while get() and newInstance() construct a fresh reducer on every call,
 * so any reuse within PickerFilesTabDIScope must come from whatever caches this factory.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerFilesTabReducer_Factory implements Factory<PickerFilesTabReducer> {
  @Override
  public PickerFilesTabReducer get() {
    return newInstance();
  }

  public static PickerFilesTabReducer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PickerFilesTabReducer newInstance() {
    return new PickerFilesTabReducer();
  }

  // The nested holder's static field is set when the JVM first initializes this class, so INSTANCE
  // exists from the first getInstance() call onward.
  public static final class InstanceHolder {
    private static final PickerFilesTabReducer_Factory INSTANCE = new PickerFilesTabReducer_Factory();

    public static PickerFilesTabReducer_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
