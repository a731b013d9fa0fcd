/*
 * Builds DiskSortSelectionExecutor objects, which need no dependencies. It does not implement
 * Factory, so it serves only as the delegate of DiskSortSelectionExecutor_Factory_Impl.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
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
public final class DiskSortSelectionExecutor_Factory {
  public DiskSortSelectionExecutor_Factory() {
  }

  // Each call creates a new executor; nothing is cached.
  public DiskSortSelectionExecutor get() {
    return newInstance();
  }

  public static DiskSortSelectionExecutor_Factory create() {
    return new DiskSortSelectionExecutor_Factory();
  }

  public static DiskSortSelectionExecutor newInstance() {
    return new DiskSortSelectionExecutor();
  }
}
