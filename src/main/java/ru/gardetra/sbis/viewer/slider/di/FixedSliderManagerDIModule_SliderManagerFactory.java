/*
 * Supplies a BaseSliderManager to Dagger by calling FixedSliderManagerDIModule.sliderManager each
 * time get() runs. The factory keeps the module and five providers. On each get() it takes one
 * value from every provider, in the module method's parameter order, and passes them in. The
 * module method builds a new FixedSliderManager, so every get() returns a new manager. The static
 * create() takes the same arguments as the constructor.
 */
package ru.gardetra.sbis.viewer.slider.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs;
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource;
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade;
import ru.gardetra.sbis.viewer.impl.stub.StubThumbnailParamsFactory;
import ru.gardetra.sbis.viewer.slider.presentation.manager.BaseSliderManager;
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfigFactory;

@DaggerGenerated
public final class FixedSliderManagerDIModule_SliderManagerFactory implements Factory<BaseSliderManager> {
  private final FixedSliderManagerDIModule module;
  /**
   * The wildcard list type is narrowed by an unchecked cast in get() to the List<ViewerFacade>
   * that the module method takes. Because of generic erasure, the cast does nothing at runtime.
   */
  private final Provider<List<? extends ViewerFacade>> viewerFacadesProvider;
  private final Provider<StubThumbnailParamsFactory> stubProvider;
  private final Provider<ThumbnailListConfigFactory> configFactoryProvider;
  private final Provider<ThumbnailListDisplayArgs> displayArgsProvider;
  private final Provider<ViewerArgsSource.Fixed> sourceProvider;

  public FixedSliderManagerDIModule_SliderManagerFactory(FixedSliderManagerDIModule module,
      Provider<List<? extends ViewerFacade>> viewerFacadesProvider, Provider<StubThumbnailParamsFactory> stubProvider,
      Provider<ThumbnailListConfigFactory> configFactoryProvider, Provider<ThumbnailListDisplayArgs> displayArgsProvider,
      Provider<ViewerArgsSource.Fixed> sourceProvider) {
    this.module = module;
    this.viewerFacadesProvider = viewerFacadesProvider;
    this.stubProvider = stubProvider;
    this.configFactoryProvider = configFactoryProvider;
    this.displayArgsProvider = displayArgsProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BaseSliderManager get() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // so callers never get a null manager. The arguments must follow the module signature, which
    // puts the config factory before the display args.
    return Preconditions.checkNotNullFromProvides(module.sliderManager((List<ViewerFacade>) viewerFacadesProvider.get(),
        stubProvider.get(), configFactoryProvider.get(), displayArgsProvider.get(), sourceProvider.get()));
  }

  /**
   * This is the static entry that generated component code uses instead of the constructor. It
   * takes the same arguments in the same order.
   */
  public static FixedSliderManagerDIModule_SliderManagerFactory create(FixedSliderManagerDIModule module,
      Provider<List<? extends ViewerFacade>> viewerFacadesProvider, Provider<StubThumbnailParamsFactory> stubProvider,
      Provider<ThumbnailListConfigFactory> configFactoryProvider, Provider<ThumbnailListDisplayArgs> displayArgsProvider,
      Provider<ViewerArgsSource.Fixed> sourceProvider) {
    return new FixedSliderManagerDIModule_SliderManagerFactory(module, viewerFacadesProvider, stubProvider,
        configFactoryProvider, displayArgsProvider, sourceProvider);
  }
}
