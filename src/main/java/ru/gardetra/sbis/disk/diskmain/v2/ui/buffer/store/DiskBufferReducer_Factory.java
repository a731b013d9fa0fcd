/*
 * Provides DiskBufferReducer objects: create returns a single shared stateless factory, and each
 * get builds a new reducer through the no-argument constructor.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unused")
public final class DiskBufferReducer_Factory implements Factory<DiskBufferReducer> {
  @Override
  public DiskBufferReducer get() {
    return newInstance();
  }

  public static DiskBufferReducer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DiskBufferReducer newInstance() {
    return new DiskBufferReducer();
  }

  public static final class InstanceHolder {
    /**
     * Created on the first getInstance call, when the JVM initializes this holder; every create
     * call after that returns this same factory.
     */
    private static final DiskBufferReducer_Factory INSTANCE = new DiskBufferReducer_Factory();

    public static DiskBufferReducer_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
