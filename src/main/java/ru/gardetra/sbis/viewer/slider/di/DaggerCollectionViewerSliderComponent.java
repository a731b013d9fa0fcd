/*
 * Builds the object graph for a slider that shows viewers over a collection source. The static
 * factory() returns a Factory whose create() checks six arguments, wraps each in a Provider and
 * wires them into a chain that ends at the presenter. In initialize, the slider manager draws on
 * the viewer facades, two context-based factories, the thumbnail display args, the source, and a
 * collection view model built from the ViewModelStoreOwner and that source. The presenter then
 * takes the presenter args, that manager, an immersive mode handler and a lifecycle holder. The
 * scoped objects are each created once per component on first use, so repeated getPresenter calls
 * share one presenter.
 */
package ru.gardetra.sbis.viewer.slider.di;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;

import ru.gardetra.sbis.crud3.CollectionViewModel;
import ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode.ImmersiveModeHandler;
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs;
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource;
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs;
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
 * Serves only as a namespace with a private constructor. The working component is
 * CollectionViewerSliderComponentImpl, reached through factory().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCollectionViewerSliderComponent {
  private DaggerCollectionViewerSliderComponent() {
  }

  // Returns a new Factory on each call. The Factory has no fields, so any two instances behave the
  // same.
  public static CollectionViewerSliderComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CollectionViewerSliderComponent.Factory {
    private Factory() {
    }

    /**
     * Each call builds a separate component with fresh module instances. Scoped objects such as
     * the presenter are therefore shared within one returned component, never across two create
     * calls.
     */
    @Override
    public CollectionViewerSliderComponent create(Context appContext, ViewModelStoreOwner viewModelStoreOwner,
        List<? extends ViewerFacade> viewerFacades, PresenterArgs presenterArgs,
        ThumbnailListDisplayArgs thumbnailListArgs, ViewerArgsSource.Collection source) {
      // Any null argument makes Preconditions throw a NullPointerException here, before any
      // provider is built.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(viewModelStoreOwner);
      Preconditions.checkNotNull(viewerFacades);
      Preconditions.checkNotNull(presenterArgs);
      Preconditions.checkNotNull(thumbnailListArgs);
      Preconditions.checkNotNull(source);
      return new CollectionViewerSliderComponentImpl(new ViewerSliderModule(), new CollectionSliderManagerDIModule(), appContext, viewModelStoreOwner, viewerFacades, presenterArgs, thumbnailListArgs, source);
    }
  }

  // Keeps one Provider per binding. The constructor fills these fields once through initialize and
  // nothing reassigns them, so the graph is fixed for the life of the component.
  public static final class CollectionViewerSliderComponentImpl implements CollectionViewerSliderComponent {
    private final CollectionViewerSliderComponentImpl collectionViewerSliderComponentImpl = this;

    private Provider<Context> appContextProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<List<? extends ViewerFacade>> viewerFacadesProvider;

    private Provider<PresenterArgs> presenterArgsProvider;

    private Provider<ThumbnailListDisplayArgs> thumbnailListDisplayArgsProvider;

    private Provider<ViewerArgsSource.Collection> sourceProvider;

    /**
     * Unscoped, so every get() builds a new StubThumbnailParamsFactory from the application
     * context.
     */
    private Provider<StubThumbnailParamsFactory> stubThumbnailParamsFactoryProvider;

    private Provider<ThumbnailListConfigFactory> thumbnailListConfigFactoryProvider;

    /**
     * Scoped through DoubleCheck, so the slider manager is always handed the same view model
     * instance.
     */
    private Provider<CollectionViewModel<Unit, ViewerArgs>> collectionVMProvider;

    private Provider<BaseSliderManager> sliderManagerProvider;

    private Provider<ImmersiveModeHandler> immersiveModeHandledProvider;

    private Provider<LifecycleHolderImpl> lifecycleHolderImplProvider;

    private Provider<LifecycleHolder> asLifecycleHolderProvider;

    private Provider<ViewerSliderPresenterImpl> viewerSliderPresenterImplProvider;

    private Provider<ViewerSliderPresenter> asViewerSliderPresenterProvider;

    private CollectionViewerSliderComponentImpl(ViewerSliderModule viewerSliderModuleParam,
        CollectionSliderManagerDIModule collectionSliderManagerDIModuleParam,
        Context appContextParam, ViewModelStoreOwner viewModelStoreOwnerParam,
        List<? extends ViewerFacade> viewerFacadesParam, PresenterArgs presenterArgsParam,
        ThumbnailListDisplayArgs thumbnailListDisplayArgsParam,
        ViewerArgsSource.Collection sourceParam) {

      initialize(viewerSliderModuleParam, collectionSliderManagerDIModuleParam, appContextParam, viewModelStoreOwnerParam, viewerFacadesParam, presenterArgsParam, thumbnailListDisplayArgsParam, sourceParam);

    }

    /**
     * Assignment order matters. Each factory's create receives the provider fields it depends on
     * as they stand at that moment, so a field used before its assignment would be passed as null
     * and fail once get() is called.
     */
    private void initialize(final ViewerSliderModule viewerSliderModuleParam,
        final CollectionSliderManagerDIModule collectionSliderManagerDIModuleParam,
        final Context appContextParam, final ViewModelStoreOwner viewModelStoreOwnerParam,
        final List<? extends ViewerFacade> viewerFacadesParam, final PresenterArgs presenterArgsParam,
        final ThumbnailListDisplayArgs thumbnailListDisplayArgsParam,
        final ViewerArgsSource.Collection sourceParam) {
      // Wraps the caller's own objects as they are. get() on these providers returns the same
      // object each time and creates nothing.
      this.appContextProvider = InstanceFactory.create(appContextParam);
      this.viewModelStoreOwnerProvider = InstanceFactory.create(viewModelStoreOwnerParam);
      this.viewerFacadesProvider = InstanceFactory.create(viewerFacadesParam);
      this.presenterArgsProvider = InstanceFactory.create(presenterArgsParam);
      this.thumbnailListDisplayArgsProvider = InstanceFactory.create(thumbnailListDisplayArgsParam);
      // These two providers depend only on the application context and are not memoised, so each
      // get() makes a new instance.
      this.stubThumbnailParamsFactoryProvider = StubThumbnailParamsFactory_Factory.create(appContextProvider);
      this.thumbnailListConfigFactoryProvider = ThumbnailListConfigFactory_Factory.create(appContextProvider);
      this.sourceProvider = InstanceFactory.create(sourceParam);
      // DoubleCheck memoises with locking, so the view model is made at most once per component
      // even when several threads request it.
      this.collectionVMProvider = DoubleCheck.provider(CollectionSliderManagerDIModule_CollectionVMFactory.create(collectionSliderManagerDIModuleParam, viewModelStoreOwnerProvider, sourceProvider));
      // Receives the memoised view model provider, so the manager works on the single view model
      // instance. The manager itself is also built once.
      this.sliderManagerProvider = DoubleCheck.provider(CollectionSliderManagerDIModule_SliderManagerFactory.create(collectionSliderManagerDIModuleParam, viewerFacadesProvider, stubThumbnailParamsFactoryProvider, thumbnailListDisplayArgsProvider, thumbnailListConfigFactoryProvider, sourceProvider, collectionVMProvider));
      // Needs nothing but the module instance and is memoised once per component.
      this.immersiveModeHandledProvider = DoubleCheck.provider(ViewerSliderModule_ImmersiveModeHandledFactory.create(viewerSliderModuleParam));
      // SingleCheck memoises without locking, so a race on first access could build more than one
      // instance. The DoubleCheck wrapper on the next line then settles on a single instance.
      this.lifecycleHolderImplProvider = SingleCheck.provider(LifecycleHolderImpl_Factory.create());
      // The raw Provider cast exposes the LifecycleHolderImpl provider as a LifecycleHolder
      // provider, because the implementation is handed out under its interface type.
      this.asLifecycleHolderProvider = DoubleCheck.provider((Provider) lifecycleHolderImplProvider);
      // Unscoped on its own: each get() would construct a new ViewerSliderPresenterImpl. Each such
      // presenter would pull the same scoped manager, handler and holder.
      this.viewerSliderPresenterImplProvider = ViewerSliderPresenterImpl_Factory.create(presenterArgsProvider, sliderManagerProvider, immersiveModeHandledProvider, asLifecycleHolderProvider);
      // DoubleCheck turns the presenter into one instance per component. getPresenter reads only
      // this provider.
      this.asViewerSliderPresenterProvider = DoubleCheck.provider((Provider) viewerSliderPresenterImplProvider);
    }

    /**
     * The first call builds the chain lazily: view model, manager, handler, lifecycle holder, then
     * presenter. Later calls return that same presenter.
     */
    @Override
    public ViewerSliderPresenter getPresenter() {
      return asViewerSliderPresenterProvider.get();
    }
  }
}
