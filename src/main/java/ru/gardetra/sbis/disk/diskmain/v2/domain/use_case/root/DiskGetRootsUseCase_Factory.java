/*
 * Supplies DiskGetRootsUseCase objects for injection. create always returns the one shared
 * factory, while each get call goes through newInstance and returns a brand-new use case.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unused")
public final class DiskGetRootsUseCase_Factory implements Factory<DiskGetRootsUseCase> {
  @Override
  public DiskGetRootsUseCase get() {
    return newInstance();
  }

  public static DiskGetRootsUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DiskGetRootsUseCase newInstance() {
    return new DiskGetRootsUseCase();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this nested holder only when getInstance is first called, so the single
     * factory is created lazily and needs no locking.
     */
    private static final DiskGetRootsUseCase_Factory INSTANCE = new DiskGetRootsUseCase_Factory();

    public static DiskGetRootsUseCase_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
