/*
 * Hands Dagger a single shared factory object for FilesPickerReducer: create() always returns the
 * holder's one instance, while each get() builds a fresh reducer through newInstance() instead of
 * caching one.
 */
package ru.gardetra.sbis.design.files_picker.view.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope")
public final class FilesPickerReducer_Factory implements Factory<FilesPickerReducer> {
  @Override
  public FilesPickerReducer get() {
    return newInstance();
  }

  public static FilesPickerReducer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FilesPickerReducer newInstance() {
    return new FilesPickerReducer();
  }

  /**
   * The JVM initialises this nested class, and so builds INSTANCE, on the first getInstance()
   * call, so the shared factory is created lazily without explicit locking.
   */
  public static final class InstanceHolder {
    private static final FilesPickerReducer_Factory INSTANCE = new FilesPickerReducer_Factory();

    public static FilesPickerReducer_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
