/*
 * Produces DiskSetRootSortUseCase objects for injection. create returns one process-wide factory,
 * and each get delegates to newInstance, which calls the no-argument constructor, so a new use
 * case comes back every time.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unused")
public final class DiskSetRootSortUseCase_Factory implements Factory<DiskSetRootSortUseCase> {
  @Override
  public DiskSetRootSortUseCase get() {
    return newInstance();
  }

  public static DiskSetRootSortUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DiskSetRootSortUseCase newInstance() {
    return new DiskSetRootSortUseCase();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created on the first getInstance call, because the JVM initializes this holder class
     * only then; the factory keeps no fields, so sharing one instance changes no behaviour.
     */
    private static final DiskSetRootSortUseCase_Factory INSTANCE = new DiskSetRootSortUseCase_Factory();

    public static DiskSetRootSortUseCase_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
