/*
 * Dagger factory for the DiskActivityIntentFactory binding. Both get() and the static
 * diskActivityIntentFactory method call the module's diskActivityIntentFactory(), which takes no
 * further dependencies.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_DiskActivityIntentFactoryFactory implements Factory<DiskActivityIntentFactory> {
  private final DiskSingletonModule module;

  public DiskSingletonModule_DiskActivityIntentFactoryFactory(DiskSingletonModule module) {
    this.module = module;
  }

  @Override
  public DiskActivityIntentFactory get() {
    return diskActivityIntentFactory(module);
  }

  public static DiskSingletonModule_DiskActivityIntentFactoryFactory create(DiskSingletonModule module) {
    return new DiskSingletonModule_DiskActivityIntentFactoryFactory(module);
  }

  public static DiskActivityIntentFactory diskActivityIntentFactory(DiskSingletonModule instance) {
    // A null from the module becomes a NullPointerException here. The factory holds no instance
    // itself, so keeping the PerApp scope is up to the component.
    return Preconditions.checkNotNullFromProvides(instance.diskActivityIntentFactory());
  }
}
