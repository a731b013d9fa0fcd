/*
 * Dagger factory that assembles the BaseSliderManager for a collection-backed slider. It keeps the
 * module and one provider for each of six inputs: module facades, stub thumbnail factory,
 * thumbnail display args, thumbnail config factory, collection source and collection view model.
 * Each get calls all six providers in the order the module's sliderManager method takes them and
 * passes the results in. The static create and the constructor build the same factory.
 */
package ru.gardetra.sbis.viewer.slider.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import ru.gardetra.sbis.crud3.CollectionViewModel;
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs;
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource;
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs;
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade;
import ru.gardetra.sbis.viewer.impl.stub.StubThumbnailParamsFactory;
import ru.gardetra.sbis.viewer.slider.presentation.manager.BaseSliderManager;
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfigFactory;

@DaggerGenerated
public final class CollectionSliderManagerDIModule_SliderManagerFactory implements Factory<BaseSliderManager> {
  private final CollectionSliderManagerDIModule module;
  /**
   * The wildcard type lets a provider of a list of any ViewerFacade subtype be bound here.
   */
  private final Provider<List<? extends ViewerFacade>> viewerFacadesProvider;
  private final Provider<StubThumbnailParamsFactory> stubProvider;
  private final Provider<ThumbnailListDisplayArgs> displayArgsProvider;
  private final Provider<ThumbnailListConfigFactory> configFactoryProvider;
  private final Provider<ViewerArgsSource.Collection> sourceProvider;
  private final Provider<CollectionViewModel<Unit, ViewerArgs>> collectionVMProvider;

  public CollectionSliderManagerDIModule_SliderManagerFactory(CollectionSliderManagerDIModule module,
      Provider<List<? extends ViewerFacade>> viewerFacadesProvider, Provider<StubThumbnailParamsFactory> stubProvider,
      Provider<ThumbnailListDisplayArgs> displayArgsProvider, Provider<ThumbnailListConfigFactory> configFactoryProvider,
      Provider<ViewerArgsSource.Collection> sourceProvider,
      Provider<CollectionViewModel<Unit, ViewerArgs>> collectionVMProvider) {
    this.module = module;
    this.viewerFacadesProvider = viewerFacadesProvider;
    this.stubProvider = stubProvider;
    this.displayArgsProvider = displayArgsProvider;
    this.configFactoryProvider = configFactoryProvider;
    this.sourceProvider = sourceProvider;
    this.collectionVMProvider = collectionVMProvider;
  }

  @Override
  public BaseSliderManager get() {
    // The cast only drops the wildcard. Because of type erasure it checks nothing at runtime, and
    // the module receives the same list object the provider returned. checkNotNullFromProvides
    // throws at once if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.sliderManager((List<ViewerFacade>) viewerFacadesProvider.get(),
        stubProvider.get(), displayArgsProvider.get(), configFactoryProvider.get(), sourceProvider.get(),
        collectionVMProvider.get()));
  }

  public static CollectionSliderManagerDIModule_SliderManagerFactory create(CollectionSliderManagerDIModule module,
      Provider<List<? extends ViewerFacade>> viewerFacadesProvider, Provider<StubThumbnailParamsFactory> stubProvider,
      Provider<ThumbnailListDisplayArgs> displayArgsProvider, Provider<ThumbnailListConfigFactory> configFactoryProvider,
      Provider<ViewerArgsSource.Collection> sourceProvider,
      Provider<CollectionViewModel<Unit, ViewerArgs>> collectionVMProvider) {
    return new CollectionSliderManagerDIModule_SliderManagerFactory(module, viewerFacadesProvider, stubProvider,
        displayArgsProvider, configFactoryProvider, sourceProvider, collectionVMProvider);
  }
}
