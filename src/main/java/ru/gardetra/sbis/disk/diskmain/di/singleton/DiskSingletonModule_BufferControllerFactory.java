/*
 * Dagger factory that exposes DiskSingletonModule.bufferController() as the
 * DependencyProvider<BufferController> binding. get() goes through the static bufferController
 * method, which the component can also call directly without a factory instance.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.smartbuffer.generated.BufferController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_BufferControllerFactory implements Factory<DependencyProvider<BufferController>> {
  private final DiskSingletonModule module;

  public DiskSingletonModule_BufferControllerFactory(DiskSingletonModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<BufferController> get() {
    return bufferController(module);
  }

  public static DiskSingletonModule_BufferControllerFactory create(DiskSingletonModule module) {
    return new DiskSingletonModule_BufferControllerFactory(module);
  }

  public static DependencyProvider<BufferController> bufferController(DiskSingletonModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Each call
    // asks the module again, so holding one instance for the PerApp scope is left to whatever
    // wraps this factory.
    return Preconditions.checkNotNullFromProvides(instance.bufferController());
  }
}
