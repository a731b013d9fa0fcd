/*
 * Produces the sale card's SaleNomenclatureContract.ViewModel by passing the current Fragment and
 * a SaleNomenclatureVMFactory to SaleNomenclatureDiModule.provideViewModel. get() resolves both
 * providers, and the static provideViewModel adds the null check. The SaleNomenclatureVMFactory
 * type is the one SaleNomenclatureVMFactory_Factory constructs from its thirteen dependencies.
 */
package ru.gardetra.sbis.catalog_card.sale.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureDiModule_ProvideViewModelFactory implements Factory<SaleNomenclatureContract.ViewModel> {
  private final SaleNomenclatureDiModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<SaleNomenclatureVMFactory> viewModelFactoryProvider;

  public SaleNomenclatureDiModule_ProvideViewModelFactory(SaleNomenclatureDiModule module,
      Provider<Fragment> fragmentProvider,
      Provider<SaleNomenclatureVMFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SaleNomenclatureContract.ViewModel get() {
    // The Fragment is resolved before the VM factory, and both are fetched anew on each call.
    return provideViewModel(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static SaleNomenclatureDiModule_ProvideViewModelFactory create(
      SaleNomenclatureDiModule module, Provider<Fragment> fragmentProvider,
      Provider<SaleNomenclatureVMFactory> viewModelFactoryProvider) {
    return new SaleNomenclatureDiModule_ProvideViewModelFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static SaleNomenclatureContract.ViewModel provideViewModel(SaleNomenclatureDiModule module,
      Fragment fragment, SaleNomenclatureVMFactory viewModelFactory) {
    // Throws NullPointerException if the module returns null, so code that receives this ViewModel
    // can rely on it being non-null.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, viewModelFactory));
  }
}
