/*
 * Hands DiskGetSortsUseCase objects to the injection graph. One stateless factory is shared
 * through create, and each get builds a fresh use case, so callers never share a use case object.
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
public final class DiskGetSortsUseCase_Factory implements Factory<DiskGetSortsUseCase> {
  @Override
  public DiskGetSortsUseCase get() {
    return newInstance();
  }

  public static DiskGetSortsUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DiskGetSortsUseCase newInstance() {
    return new DiskGetSortsUseCase();
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is touched, since the JVM defers nested class
     * initialization until then; afterwards every create call returns this same object.
     */
    private static final DiskGetSortsUseCase_Factory INSTANCE = new DiskGetSortsUseCase_Factory();

    public static DiskGetSortsUseCase_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
