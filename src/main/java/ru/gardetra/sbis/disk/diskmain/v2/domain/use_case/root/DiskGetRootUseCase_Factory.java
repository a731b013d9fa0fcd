/*
 * Supplies DiskGetRootUseCase objects to the dependency graph. create hands out one shared
 * factory, and every get call builds a new use case with the no-argument constructor, so no use
 * case is cached.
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
public final class DiskGetRootUseCase_Factory implements Factory<DiskGetRootUseCase> {
  @Override
  public DiskGetRootUseCase get() {
    return newInstance();
  }

  public static DiskGetRootUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DiskGetRootUseCase newInstance() {
    return new DiskGetRootUseCase();
  }

  public static final class InstanceHolder {
    /**
     * Built when the JVM first initializes InstanceHolder, which happens on the first getInstance
     * call; the factory holds no state, so one object serves all callers.
     */
    private static final DiskGetRootUseCase_Factory INSTANCE = new DiskGetRootUseCase_Factory();

    public static DiskGetRootUseCase_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
