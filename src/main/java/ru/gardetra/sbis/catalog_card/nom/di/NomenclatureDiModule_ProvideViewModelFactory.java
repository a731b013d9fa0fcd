/*
 * Supplies the nomenclature card's view model on request. get() asks its two providers for the
 * current Fragment and NomenclatureVMFactory and passes them, with the stored module, to the
 * static provideViewModel. provideViewModel can also be called directly with ready instances.
 * Nothing is cached, so each get() asks the module to produce the view model again.
 */
package ru.gardetra.sbis.catalog_card.nom.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureDiModule_ProvideViewModelFactory implements Factory<NomenclatureContract.ViewModel> {
  // Module whose provideViewModel does the actual construction; the same instance serves every
  // get().
  private final NomenclatureDiModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<NomenclatureVMFactory> viewModelFactoryProvider;

  public NomenclatureDiModule_ProvideViewModelFactory(NomenclatureDiModule module,
      Provider<Fragment> fragmentProvider,
      Provider<NomenclatureVMFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public NomenclatureContract.ViewModel get() {
    // Both providers are resolved anew on every call, so the fragment and factory are whatever
    // they return at that moment.
    return provideViewModel(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static NomenclatureDiModule_ProvideViewModelFactory create(NomenclatureDiModule module, Provider<Fragment> fragmentProvider, Provider<NomenclatureVMFactory> viewModelFactoryProvider) {
    return new NomenclatureDiModule_ProvideViewModelFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static NomenclatureContract.ViewModel provideViewModel(NomenclatureDiModule module, Fragment fragment, NomenclatureVMFactory viewModelFactory) {
    // A null result from the module is rejected here with an exception rather than handed on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, viewModelFactory));
  }
}
