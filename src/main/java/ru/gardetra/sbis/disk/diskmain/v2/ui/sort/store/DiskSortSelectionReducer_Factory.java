/*
 * Supplies DiskSortSelectionReducer objects, which need no dependencies, through one shared
 * factory that a holder class creates lazily.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DiskSortSelectionDIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DiskSortSelectionReducer_Factory implements Factory<DiskSortSelectionReducer> {
  @Override
  public DiskSortSelectionReducer get() {
    return newInstance();
  }

  public static DiskSortSelectionReducer_Factory create() {
    // Always returns the same factory object and leaves caching of the reducer to the caller. The
    // sort component wraps it in DoubleCheck, so each component gets one reducer.
    return InstanceHolder.INSTANCE;
  }

  public static DiskSortSelectionReducer newInstance() {
    return new DiskSortSelectionReducer();
  }

  // The holder class loads, and so builds INSTANCE, only when create first reads it.
  public static final class InstanceHolder {
    private static final DiskSortSelectionReducer_Factory INSTANCE = new DiskSortSelectionReducer_Factory();

    private InstanceHolder() {
    }
  }
}
