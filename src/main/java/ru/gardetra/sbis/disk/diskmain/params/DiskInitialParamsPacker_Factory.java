/*
 * Supplies DiskInitialParamsPacker instances. get asks tabHistoryStoreProvider for a
 * TabHistoryStore on each call and builds a new packer from it. create wraps a provider into a
 * factory, and newInstance builds a packer from a store directly. Whether packers share one store
 * depends on the provider.
 */
package ru.gardetra.sbis.disk.diskmain.params;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiskInitialParamsPacker_Factory implements Factory<DiskInitialParamsPacker> {
  private final Provider<TabHistoryStore> tabHistoryStoreProvider;

  public DiskInitialParamsPacker_Factory(Provider<TabHistoryStore> tabHistoryStoreProvider) {
    this.tabHistoryStoreProvider = tabHistoryStoreProvider;
  }

  @Override
  public DiskInitialParamsPacker get() {
    return newInstance(tabHistoryStoreProvider.get());
  }

  public static DiskInitialParamsPacker_Factory create(Provider<TabHistoryStore> tabHistoryStoreProvider) {
    return new DiskInitialParamsPacker_Factory(tabHistoryStoreProvider);
  }

  public static DiskInitialParamsPacker newInstance(TabHistoryStore tabHistoryStore) {
    return new DiskInitialParamsPacker(tabHistoryStore);
  }
}
