/*
 * Supplies DiskV2Router objects, which need no dependencies, through one shared factory object
 * kept in a lazily loaded holder class.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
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
public final class DiskV2Router_Factory implements Factory<DiskV2Router> {
  @Override
  public DiskV2Router get() {
    return newInstance();
  }

  public static DiskV2Router_Factory create() {
    // Returns the same factory every time, but each get on it still builds a new router.
    return InstanceHolder.INSTANCE;
  }

  public static DiskV2Router newInstance() {
    return new DiskV2Router();
  }

  // The JVM initializes this holder class only when create first reads INSTANCE, and does so once.
  public static final class InstanceHolder {
    private static final DiskV2Router_Factory INSTANCE = new DiskV2Router_Factory();

    private InstanceHolder() {
    }
  }
}
