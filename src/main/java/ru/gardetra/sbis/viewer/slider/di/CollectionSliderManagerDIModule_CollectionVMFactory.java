/*
 * Dagger factory for the CollectionViewModel<Unit, ViewerArgs> of a collection-backed slider. It
 * keeps the module instance and two providers, one for the ViewModelStoreOwner and one for the
 * Collection source. Each get fetches both and hands them to the module's collectionVM method.
 */
package ru.gardetra.sbis.viewer.slider.di;

import androidx.lifecycle.ViewModelStoreOwner;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import ru.gardetra.sbis.crud3.CollectionViewModel;
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource;
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs;

@DaggerGenerated
public final class CollectionSliderManagerDIModule_CollectionVMFactory implements Factory<CollectionViewModel<Unit, ViewerArgs>> {
  private final CollectionSliderManagerDIModule module;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  private final Provider<ViewerArgsSource.Collection> sourceProvider;

  public CollectionSliderManagerDIModule_CollectionVMFactory(CollectionSliderManagerDIModule module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<ViewerArgsSource.Collection> sourceProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CollectionViewModel<Unit, ViewerArgs> get() {
    // Owner and source are fetched anew on every call, owner first, before the module method runs.
    // checkNotNullFromProvides throws at once if the module returns null, instead of passing null
    // on to whatever depends on this view model.
    return Preconditions.checkNotNullFromProvides(module.collectionVM(ownerProvider.get(), sourceProvider.get()));
  }

  public static CollectionSliderManagerDIModule_CollectionVMFactory create(CollectionSliderManagerDIModule module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<ViewerArgsSource.Collection> sourceProvider) {
    return new CollectionSliderManagerDIModule_CollectionVMFactory(module, ownerProvider, sourceProvider);
  }
}
