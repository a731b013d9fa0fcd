/*
 * Builds the object graph for a slider over a fixed source. It is wired like the collection
 * variant but takes no ViewModelStoreOwner and has no view model. create() checks five arguments
 * and wraps them in providers. The slider manager is built from the viewer facades, the stub
 * thumbnail and thumbnail list config factories, the display args and the source. The presenter
 * then takes the presenter args, that manager, an immersive mode handler and a lifecycle holder,
 * and each of these scoped objects is made once per component on first use.
 */
package ru.gardetra.sbis.viewer.slider.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.List;

import javax.inject.Provider;

import ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode.ImmersiveModeHandler;
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs;
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource;
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade;
import ru.gardetra.sbis.viewer.impl.stub.StubThumbnailParamsFactory;
import ru.gardetra.sbis.viewer.impl.stub.StubThumbnailParamsFactory_Factory;
import ru.gardetra.sbis.viewer.slider.presentation.PresenterArgs;
import ru.gardetra.sbis.viewer.slider.presentation.ViewerSliderPresenter;
import ru.gardetra.sbis.viewer.slider.presentation.ViewerSliderPresenterImpl;
import ru.gardetra.sbis.viewer.slider.presentation.ViewerSliderPresenterImpl_Factory;
import ru.gardetra.sbis.viewer.slider.presentation.manager.BaseSliderManager;
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfigFactory;
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfigFactory_Factory;

/**
 * Namespace only, with a private constructor. The component is FixedViewerSliderComponentImpl,
 * reached through factory().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFixedViewerSliderComponent {
  private DaggerFixedViewerSliderComponent() {
  }

  public static FixedViewerSliderComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements FixedViewerSliderComponent.Factory {
    private Factory() {
    }

    /**
     * Each call yields an independent component with its own module instances and its own
     * presenter.
     */
    @Override
    public FixedViewerSliderComponent create(Context appContext,
        List<? extends ViewerFacade> viewerFacades, PresenterArgs presenterArgs,
        ThumbnailListDisplayArgs thumbnailListArgs, ViewerArgsSource.Fixed source) {
      // A null argument stops construction here with a NullPointerException, before any provider
      // exists.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(viewerFacades);
      Preconditions.checkNotNull(presenterArgs);
      Preconditions.checkNotNull(thumbnailListArgs);
      Preconditions.checkNotNull(source);
      return new FixedViewerSliderComponentImpl(new ViewerSliderModule(), new FixedSliderManagerDIModule(), appContext, viewerFacades, presenterArgs, thumbnailListArgs, source);
    }
  }

  // Every provider field is set once by initialize during construction and never changes
  // afterwards.
  public static final class FixedViewerSliderComponentImpl implements FixedViewerSliderComponent {
    private final FixedViewerSliderComponentImpl fixedViewerSliderComponentImpl = this;

    private Provider<Context> appContextProvider;

    private Provider<List<? extends ViewerFacade>> viewerFacadesProvider;

    private Provider<PresenterArgs> presenterArgsProvider;

    private Provider<ThumbnailListDisplayArgs> thumbnailListDisplayArgsProvider;

    private Provider<ViewerArgsSource.Fixed> sourceProvider;

    /**
     * Not memoised: each get() creates a new factory object from the application context.
     */
    private Provider<StubThumbnailParamsFactory> stubThumbnailParamsFactoryProvider;

    private Provider<ThumbnailListConfigFactory> thumbnailListConfigFactoryProvider;

    /**
     * Memoised through DoubleCheck, so the presenter and any later reader share one manager.
     */
    private Provider<BaseSliderManager> sliderManagerProvider;

    private Provider<ImmersiveModeHandler> immersiveModeHandledProvider;

    private Provider<LifecycleHolderImpl> lifecycleHolderImplProvider;

    private Provider<LifecycleHolder> asLifecycleHolderProvider;

    private Provider<ViewerSliderPresenterImpl> viewerSliderPresenterImplProvider;

    private Provider<ViewerSliderPresenter> asViewerSliderPresenterProvider;

    private FixedViewerSliderComponentImpl(ViewerSliderModule viewerSliderModuleParam,
        FixedSliderManagerDIModule fixedSliderManagerDIModuleParam, Context appContextParam,
        List<? extends ViewerFacade> viewerFacadesParam, PresenterArgs presenterArgsParam,
        ThumbnailListDisplayArgs thumbnailListDisplayArgsParam, ViewerArgsSource.Fixed sourceParam) {

      initialize(viewerSliderModuleParam, fixedSliderManagerDIModuleParam, appContextParam, viewerFacadesParam, presenterArgsParam, thumbnailListDisplayArgsParam, sourceParam);

    }

    /**
     * Providers must be assigned before they are passed on. A factory given a field that is still
     * null would fail when its get() runs.
     */
    private void initialize(final ViewerSliderModule viewerSliderModuleParam,
        final FixedSliderManagerDIModule fixedSliderManagerDIModuleParam,
        final Context appContextParam, final List<? extends ViewerFacade> viewerFacadesParam,
        final PresenterArgs presenterArgsParam,
        final ThumbnailListDisplayArgs thumbnailListDisplayArgsParam,
        final ViewerArgsSource.Fixed sourceParam) {
      this.appContextProvider = InstanceFactory.create(appContextParam);
      this.viewerFacadesProvider = InstanceFactory.create(viewerFacadesParam);
      this.presenterArgsProvider = InstanceFactory.create(presenterArgsParam);
      this.thumbnailListDisplayArgsProvider = InstanceFactory.create(thumbnailListDisplayArgsParam);
      this.stubThumbnailParamsFactoryProvider = StubThumbnailParamsFactory_Factory.create(appContextProvider);
      this.thumbnailListConfigFactoryProvider = ThumbnailListConfigFactory_Factory.create(appContextProvider);
      this.sourceProvider = InstanceFactory.create(sourceParam);
      // Here the manager factory takes the config factory provider before the display args, the
      // reverse of the collection variant. The order follows that factory's create signature, and
      // the two types differ, so a swap would not compile.
      this.sliderManagerProvider = DoubleCheck.provider(FixedSliderManagerDIModule_SliderManagerFactory.create(fixedSliderManagerDIModuleParam, viewerFacadesProvider, stubThumbnailParamsFactoryProvider, thumbnailListConfigFactoryProvider, thumbnailListDisplayArgsProvider, sourceProvider));
      // Depends only on the module and is built once per component.
      this.immersiveModeHandledProvider = DoubleCheck.provider(ViewerSliderModule_ImmersiveModeHandledFactory.create(viewerSliderModuleParam));
      // The inner SingleCheck may build LifecycleHolderImpl more than once if threads race on
      // first access. The DoubleCheck on the next line, cast to the LifecycleHolder type, keeps a
      // single returned instance.
      this.lifecycleHolderImplProvider = SingleCheck.provider(LifecycleHolderImpl_Factory.create());
      this.asLifecycleHolderProvider = DoubleCheck.provider((Provider) lifecycleHolderImplProvider);
      // Left unscoped here. Each get() would make a new presenter from the shared manager, handler
      // and holder.
      this.viewerSliderPresenterImplProvider = ViewerSliderPresenterImpl_Factory.create(presenterArgsProvider, sliderManagerProvider, immersiveModeHandledProvider, asLifecycleHolderProvider);
      // The DoubleCheck wrapper is what makes the presenter a single instance per component.
      this.asViewerSliderPresenterProvider = DoubleCheck.provider((Provider) viewerSliderPresenterImplProvider);
    }

    /**
     * The first call triggers lazy construction of the manager, handler, holder and presenter.
     * Subsequent calls return the same presenter.
     */
    @Override
    public ViewerSliderPresenter getPresenter() {
      return asViewerSliderPresenterProvider.get();
    }
  }
}
