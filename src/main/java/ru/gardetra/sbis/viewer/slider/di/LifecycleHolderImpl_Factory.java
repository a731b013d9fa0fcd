/*
 * Builds a new LifecycleHolderImpl on every get(). The factory has no state, so create() returns
 * the one shared INSTANCE.
 */
package ru.gardetra.sbis.viewer.slider.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LifecycleHolderImpl_Factory implements Factory<LifecycleHolderImpl> {
  private static final LifecycleHolderImpl_Factory INSTANCE = new LifecycleHolderImpl_Factory();

  @Override
  public LifecycleHolderImpl get() {
    return new LifecycleHolderImpl();
  }

  public static LifecycleHolderImpl_Factory create() {
    return INSTANCE;
  }
}
