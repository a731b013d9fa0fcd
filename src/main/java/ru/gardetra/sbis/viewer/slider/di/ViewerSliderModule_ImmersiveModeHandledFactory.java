/*
 * Calls ViewerSliderModule.immersiveModeHandled on every get(), so each get() produces a new
 * ImmersiveModeHandler. checkNotNullFromProvides rejects a null result with NullPointerException.
 * create() only wraps the module.
 */
package ru.gardetra.sbis.viewer.slider.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode.ImmersiveModeHandler;

@DaggerGenerated
public final class ViewerSliderModule_ImmersiveModeHandledFactory implements Factory<ImmersiveModeHandler> {
  private final ViewerSliderModule module;

  public ViewerSliderModule_ImmersiveModeHandledFactory(ViewerSliderModule module) {
    this.module = module;
  }

  @Override
  public ImmersiveModeHandler get() {
    return Preconditions.checkNotNullFromProvides(module.immersiveModeHandled());
  }

  public static ViewerSliderModule_ImmersiveModeHandledFactory create(ViewerSliderModule module) {
    return new ViewerSliderModule_ImmersiveModeHandledFactory(module);
  }
}
