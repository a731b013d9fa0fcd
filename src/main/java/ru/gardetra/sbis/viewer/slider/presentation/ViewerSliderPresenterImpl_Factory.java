/*
 * Builds a new ViewerSliderPresenterImpl on every get(). It passes one value from each of four
 * providers in the constructor's order: presenter args, slider manager, immersive handler and
 * lifecycle holder. The providers are asked again on every call, so their scoping alone decides
 * whether two presenters share a manager or handler. The static create() takes the same providers
 * as the constructor and is the entry generated components use.
 */
package ru.gardetra.sbis.viewer.slider.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode.ImmersiveModeHandler;
import ru.gardetra.sbis.viewer.slider.di.LifecycleHolder;
import ru.gardetra.sbis.viewer.slider.presentation.manager.BaseSliderManager;

@DaggerGenerated
public final class ViewerSliderPresenterImpl_Factory implements Factory<ViewerSliderPresenterImpl> {
  private final Provider<PresenterArgs> argsProvider;

  private final Provider<BaseSliderManager> sliderManagerProvider;

  private final Provider<ImmersiveModeHandler> immersiveModeHandlerProvider;

  private final Provider<LifecycleHolder> lifecycleHolderProvider;

  public ViewerSliderPresenterImpl_Factory(Provider<PresenterArgs> argsProvider,
      Provider<BaseSliderManager> sliderManagerProvider,
      Provider<ImmersiveModeHandler> immersiveModeHandlerProvider,
      Provider<LifecycleHolder> lifecycleHolderProvider) {
    this.argsProvider = argsProvider;
    this.sliderManagerProvider = sliderManagerProvider;
    this.immersiveModeHandlerProvider = immersiveModeHandlerProvider;
    this.lifecycleHolderProvider = lifecycleHolderProvider;
  }

  @Override
  public ViewerSliderPresenterImpl get() {
    // The argument order must match the ViewerSliderPresenterImpl constructor exactly, because the
    // types alone don't reveal a swap at a glance.
    return new ViewerSliderPresenterImpl(argsProvider.get(), sliderManagerProvider.get(),
        immersiveModeHandlerProvider.get(), lifecycleHolderProvider.get());
  }

  public static ViewerSliderPresenterImpl_Factory create(Provider<PresenterArgs> argsProvider,
      Provider<BaseSliderManager> sliderManagerProvider,
      Provider<ImmersiveModeHandler> immersiveModeHandlerProvider,
      Provider<LifecycleHolder> lifecycleHolderProvider) {
    return new ViewerSliderPresenterImpl_Factory(argsProvider, sliderManagerProvider,
        immersiveModeHandlerProvider, lifecycleHolderProvider);
  }
}
