/*
 * Dagger factory for MediaModule's SbisInternalStorage binding. It holds the module and a
 * MediaDependency provider. On each get() it asks the provider for the dependency and passes it to
 * MediaModule.internalStorage, keeping nothing between calls.
 */
package ru.gardetra.sbis.media.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.media.contract.MediaDependency;
import ru.gardetra.sbis.storage.internal.SbisInternalStorage;

@DaggerGenerated
public final class MediaModule_InternalStorageFactory implements Factory<SbisInternalStorage> {
  private final MediaModule module;

  private final Provider<MediaDependency> dependencyProvider;

  public MediaModule_InternalStorageFactory(MediaModule module, Provider<MediaDependency> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SbisInternalStorage get() {
    // If the provides method returns null, the call fails here with an exception, so a null never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(module.internalStorage(dependencyProvider.get()));
  }

  /**
   * Equivalent to the constructor and returns a new factory on each call.
   */
  public static MediaModule_InternalStorageFactory create(MediaModule module, Provider<MediaDependency> dependencyProvider) {
    return new MediaModule_InternalStorageFactory(module, dependencyProvider);
  }
}
