/*
 * Wires the sort-selection screen's objects from a fragment and a config and exposes only the
 * finished controller. factory() returns a Factory whose create rejects null inputs and builds one
 * DiskSortSelectionDIComponentImpl with a new DiskSortSelectionDIModule. The constructor calls
 * initialize once, which builds providers in dependency order. The StoreFactory, reducer, executor
 * factory and config feed the store factory provider, and that provider, the fragment and the view
 * factory feed the controller provider. Providers wrapped in DoubleCheck cache their first value,
 * so each component instance hands out a single controller, store factory, reducer, StoreFactory
 * and view factory.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di;

import androidx.fragment.app.Fragment;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionExecutor;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionExecutor_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionExecutor_Factory_Impl;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionReducer;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionReducer_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionStoreFactory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionStoreFactory_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionController;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionController_Factory;
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDiskSortSelectionDIComponent {
  private DaggerDiskSortSelectionDIComponent() {
  }

  public static DiskSortSelectionDIComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements DiskSortSelectionDIComponent.Factory {
    private Factory() {
    }

    @Override
    public DiskSortSelectionDIComponent create(Fragment fragment, DiskSortSelectionConfig config) {
      // Null checks run here, before any provider exists, so a missing fragment or config fails at
      // creation and not on the first getController call.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(config);
      // Each component gets its own module object, so module-provided values are not shared
      // between components.
      return new DiskSortSelectionDIComponentImpl(new DiskSortSelectionDIModule(), fragment, config);
    }
  }

  public static final class DiskSortSelectionDIComponentImpl implements DiskSortSelectionDIComponent {
    private final DiskSortSelectionDIComponentImpl diskSortSelectionDIComponentImpl = this;

    private Provider<StoreFactory> provideStoreFactoryProvider;

    private Provider<DiskSortSelectionReducer> diskSortSelectionReducerProvider;

    /**
     * This field has the concrete executor factory type and not a Provider, because
     * DiskSortSelectionExecutor_Factory does not implement Factory. It is reached only through
     * factoryProvider.
     */
    private DiskSortSelectionExecutor_Factory diskSortSelectionExecutorProvider;

    private Provider<DiskSortSelectionExecutor.Factory> factoryProvider;

    private Provider<DiskSortSelectionConfig> configProvider;

    private Provider<DiskSortSelectionStoreFactory> diskSortSelectionStoreFactoryProvider;

    private Provider<DiskSortSelectionView.Factory> provideViewFactoryProvider;

    private Provider<Fragment> fragmentProvider;

    private Provider<DiskSortSelectionController> diskSortSelectionControllerProvider;

    private DiskSortSelectionDIComponentImpl(DiskSortSelectionDIModule diskSortSelectionDIModuleParam,
        Fragment fragmentParam, DiskSortSelectionConfig configParam) {

      initialize(diskSortSelectionDIModuleParam, fragmentParam, configParam);

    }

    /**
     * Each provider must be assigned before a later create call receives it, because those calls
     * capture the field's value at that moment. Moving a line below its first use would pass null.
     */
    private void initialize(final DiskSortSelectionDIModule diskSortSelectionDIModuleParam,
        final Fragment fragmentParam, final DiskSortSelectionConfig configParam) {
      // InstanceFactory wraps the given fragment so that every get returns that same object.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.provideStoreFactoryProvider = DoubleCheck.provider(DiskSortSelectionDIModule_ProvideStoreFactoryFactory.create(diskSortSelectionDIModuleParam));
      this.diskSortSelectionReducerProvider = DoubleCheck.provider(DiskSortSelectionReducer_Factory.create());
      // The executor factory is not wrapped in DoubleCheck, so each create through factoryProvider
      // yields a new DiskSortSelectionExecutor.
      this.diskSortSelectionExecutorProvider = DiskSortSelectionExecutor_Factory.create();
      this.factoryProvider = DiskSortSelectionExecutor_Factory_Impl.create(diskSortSelectionExecutorProvider);
      this.configProvider = InstanceFactory.create(configParam);
      // DoubleCheck builds the store factory once per component, and later gets return the cached
      // object.
      this.diskSortSelectionStoreFactoryProvider = DoubleCheck.provider(DiskSortSelectionStoreFactory_Factory.create(provideStoreFactoryProvider, diskSortSelectionReducerProvider, factoryProvider, configProvider));
      this.provideViewFactoryProvider = DoubleCheck.provider(DiskSortSelectionDIModule_ProvideViewFactoryFactory.create(diskSortSelectionDIModuleParam));
      this.diskSortSelectionControllerProvider = DoubleCheck.provider(DiskSortSelectionController_Factory.create(fragmentProvider, diskSortSelectionStoreFactoryProvider, provideViewFactoryProvider));
    }

    @Override
    public DiskSortSelectionController getController() {
      return diskSortSelectionControllerProvider.get();
    }
  }
}
