/*
 * Provides DiskV2Reducer, which has no dependencies, so get() and newInstance each build a fresh
 * reducer with its no-argument constructor. create() returns one shared factory kept in
 * InstanceHolder, which is built when that nested class is first loaded.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2Reducer_Factory implements Factory<DiskV2Reducer> {
  @Override
  public DiskV2Reducer get() {
    return newInstance();
  }

  public static DiskV2Reducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiskV2Reducer newInstance() {
    return new DiskV2Reducer();
  }

  public static final class InstanceHolder {
    private static final DiskV2Reducer_Factory INSTANCE = new DiskV2Reducer_Factory();

    private InstanceHolder() {}
  }
}
