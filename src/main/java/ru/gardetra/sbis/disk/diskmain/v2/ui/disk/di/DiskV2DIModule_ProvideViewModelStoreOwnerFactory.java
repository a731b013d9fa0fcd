/*
 * Supplies the disk screen's ViewModelStoreOwner from a Fragment. Each get() takes the fragment
 * from its provider and passes it to the module's provideViewModelStoreOwner, whose result must
 * not be null.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2DIModule_ProvideViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
  private final DiskV2DIModule module;

  private final Provider<Fragment> fragmentProvider;

  public DiskV2DIModule_ProvideViewModelStoreOwnerFactory(DiskV2DIModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewModelStoreOwner get() {
    // The fragment is fetched on each call rather than stored at construction, so the owner is
    // derived from whatever Fragment the provider yields at that moment.
    return provideViewModelStoreOwner(module, fragmentProvider.get());
  }

  public static DiskV2DIModule_ProvideViewModelStoreOwnerFactory create(DiskV2DIModule module,
      Provider<Fragment> fragmentProvider) {
    return new DiskV2DIModule_ProvideViewModelStoreOwnerFactory(module, fragmentProvider);
  }

  public static ViewModelStoreOwner provideViewModelStoreOwner(DiskV2DIModule instance,
      Fragment fragment) {
    // A null from the module raises a NullPointerException here instead of reaching the code that
    // asked for the owner.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelStoreOwner(fragment));
  }
}
