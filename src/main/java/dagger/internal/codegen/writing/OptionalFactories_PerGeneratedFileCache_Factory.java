/*
 * Supplies OptionalFactories.PerGeneratedFileCache objects. The cache has no dependencies, so only
 * one factory object is needed, and it is shared through a nested holder class. get returns a new
 * cache on every call.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class OptionalFactories_PerGeneratedFileCache_Factory implements Factory<OptionalFactories.PerGeneratedFileCache> {
  @Override
  public OptionalFactories.PerGeneratedFileCache get() {
    // Each call builds a separate cache, so two callers do not share cached state through this
    // factory.
    return newInstance();
  }

  /**
   * The holder's static field is set when the holder class is first initialized, so every call
   * returns the same factory object.
   */
  public static OptionalFactories_PerGeneratedFileCache_Factory create() {
    return OptionalFactories_PerGeneratedFileCache_Factory_InstanceHolder.getInstance();
  }

  public static OptionalFactories.PerGeneratedFileCache newInstance() {
    return new OptionalFactories.PerGeneratedFileCache();
  }

  public abstract static class OptionalFactories_PerGeneratedFileCache_Factory_InstanceHolder {
    public static final OptionalFactories_PerGeneratedFileCache_Factory INSTANCE = new OptionalFactories_PerGeneratedFileCache_Factory();

    public static OptionalFactories_PerGeneratedFileCache_Factory getInstance() {
      return INSTANCE;
    }
  }
}
