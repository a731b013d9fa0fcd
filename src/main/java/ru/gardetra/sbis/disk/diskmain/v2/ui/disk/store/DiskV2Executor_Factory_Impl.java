/*
 * Adapts DiskV2Executor_Factory to the DiskV2Executor.Factory interface. create() hands off to the
 * wrapped factory's get(), so each call yields a new executor. The static create wraps a single
 * adapter in an InstanceFactory, which returns that same adapter from every get().
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2Executor_Factory_Impl implements DiskV2Executor.Factory {
  private final DiskV2Executor_Factory delegateFactory;

  public DiskV2Executor_Factory_Impl(DiskV2Executor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DiskV2Executor create() {
    return delegateFactory.get();
  }

  public static Provider<DiskV2Executor.Factory> create(DiskV2Executor_Factory delegateFactory) {
    return InstanceFactory.create(new DiskV2Executor_Factory_Impl(delegateFactory));
  }
}
