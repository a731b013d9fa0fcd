/*
 * Implements DiskSortSelectionExecutor.Factory by forwarding create to a held
 * DiskSortSelectionExecutor_Factory, so each call yields a new executor.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiskSortSelectionExecutor_Factory_Impl implements DiskSortSelectionExecutor.Factory {
  private final DiskSortSelectionExecutor_Factory delegateFactory;

  public DiskSortSelectionExecutor_Factory_Impl(DiskSortSelectionExecutor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DiskSortSelectionExecutor create() {
    return delegateFactory.get();
  }

  public static Provider<DiskSortSelectionExecutor.Factory> create(
      DiskSortSelectionExecutor_Factory delegateFactory) {
    // The InstanceFactory returns this same Impl on every get, while each create on that Impl
    // still builds a new executor.
    return InstanceFactory.create(new DiskSortSelectionExecutor_Factory_Impl(delegateFactory));
  }
}
