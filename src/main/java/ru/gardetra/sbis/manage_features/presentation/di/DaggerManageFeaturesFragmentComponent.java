/*
 * Wires the feature-management screen: inject builds a ManageFeaturesViewModel and stores it on
 * the fragment through ManageFeaturesFragment_MembersInjector. A new DataSource feeds a
 * GetValueInteractor, the module turns the current account, personal account and interactor into a
 * view model factory, and the module's view model provider combines that factory with the
 * fragment. Nothing is scoped, so every inject call rebuilds this whole chain. The fragment and
 * account component given to create are held for the component's lifetime.
 */
package ru.gardetra.sbis.manage_features.presentation.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.manage_features.data.DataSource;
import ru.gardetra.sbis.manage_features.data.GetValueInteractor;
import ru.gardetra.sbis.manage_features.data.di.ManageFeaturesComponent;
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesFragment;
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesFragment_MembersInjector;
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesViewModel;


@DaggerGenerated
public final class DaggerManageFeaturesFragmentComponent {
  private DaggerManageFeaturesFragmentComponent() {
  }

  public static ManageFeaturesFragmentComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ManageFeaturesFragmentComponent.Factory {

    @Override
    public ManageFeaturesFragmentComponent create(ManageFeaturesFragment manageFeaturesFragment,
        ManageFeaturesComponent manageFeaturesComponent) {
      // Both arguments are checked before anything is built, so a null fails at creation rather
      // than at inject.
      Preconditions.checkNotNull(manageFeaturesFragment);
      Preconditions.checkNotNull(manageFeaturesComponent);
      // Each component gets its own new module instance.
      return new ManageFeaturesFragmentComponentImpl(new ManageFeaturesFragmentModule(), manageFeaturesComponent, manageFeaturesFragment);
    }

    private Factory() {
    }
  }

  public static final class ManageFeaturesFragmentComponentImpl implements ManageFeaturesFragmentComponent {
    private final ManageFeaturesComponent manageFeaturesComponent;

    private final ManageFeaturesFragmentComponentImpl manageFeaturesFragmentComponentImpl = this;

    private final ManageFeaturesFragmentModule manageFeaturesFragmentModule;

    private final ManageFeaturesFragment manageFeaturesFragment;

    private ManageFeaturesFragmentComponentImpl(ManageFeaturesFragmentModule manageFeaturesFragmentModule,
        ManageFeaturesComponent manageFeaturesComponent,
        ManageFeaturesFragment manageFeaturesFragment) {
      this.manageFeaturesComponent = manageFeaturesComponent;
      this.manageFeaturesFragmentModule = manageFeaturesFragmentModule;
      this.manageFeaturesFragment = manageFeaturesFragment;
    }

    @Override
    public void inject(ManageFeaturesFragment fragment) {
      injectManageFeaturesFragment(fragment);
    }

    private GetValueInteractor getValueInteractor() {
      // A new DataSource and interactor are made per call; nothing is shared between injections.
      return new GetValueInteractor(new DataSource());
    }

    private ManageFeaturesViewModel.Factory manageFeaturesViewModelFactory() {
      // Arguments are evaluated left to right: the current account, then the personal account (a
      // null one throws here), then a new interactor.
      return ManageFeaturesFragmentModule_ProvideVMFactoryFactory.provideVMFactory(manageFeaturesFragmentModule,
          manageFeaturesComponent.getCurrentAccount(),
          Preconditions.checkNotNullFromComponent(manageFeaturesComponent.getPersonalAccount()),
          getValueInteractor());
    }

    private ManageFeaturesViewModel manageFeaturesViewModel() {
      return ManageFeaturesFragmentModule_ProvideViewModelFactory.provideViewModel(manageFeaturesFragmentModule, manageFeaturesFragment, manageFeaturesViewModelFactory());
    }

    @CanIgnoreReturnValue
    private ManageFeaturesFragment injectManageFeaturesFragment(
        ManageFeaturesFragment instance) {
      // The view model is written into the passed instance, which need not be the fragment given
      // to create; the stored fragment is the one handed to provideViewModel.
      ManageFeaturesFragment_MembersInjector.injectViewModel(instance, manageFeaturesViewModel());
      return instance;
    }
  }
}
