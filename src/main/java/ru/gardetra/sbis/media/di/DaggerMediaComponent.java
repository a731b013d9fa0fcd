/*
 * Builds the media dependency graph with Dagger from two inputs, a CommonSingletonComponent and a
 * MediaDependency, and both must be given to the Builder before build(). The built component
 * fetches the Context and UriWrapper from the common component on every call and returns the
 * MediaDependency it was given. It creates the SbisInternalStorage once through a MediaModule
 * factory and then reuses it.
 */
package ru.gardetra.sbis.media.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.uri.UriWrapper;
import ru.gardetra.sbis.media.contract.MediaDependency;
import ru.gardetra.sbis.storage.internal.SbisInternalStorage;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMediaComponent {
  private DaggerMediaComponent() {
  }

  public static MediaComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MediaComponent.Builder {
    private CommonSingletonComponent commonSingletonComponent;

    private MediaDependency dependency;

    private Builder() {
    }

    @Override
    public MediaComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called. Both
      // setters must therefore run before build(), in either order.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(dependency, MediaDependency.class);
      // Each build() makes a fresh MediaModule and a new component, so components built separately
      // do not share a storage instance.
      return new MediaComponentImpl(new MediaModule(), commonSingletonComponent, dependency);
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent component) {
      // checkNotNull throws NullPointerException on null, so a null is rejected at the setter
      // rather than at build(). Calling the setter twice keeps the last value.
      this.commonSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder dependency(MediaDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }

  public static final class MediaComponentImpl extends MediaComponent {
    private final MediaComponentImpl mediaComponentImpl = this;

    private Provider<MediaDependency> dependencyProvider;

    private Provider<SbisInternalStorage> internalStorageProvider;

    private final CommonSingletonComponent commonSingletonComponent;

    private final MediaDependency dependency;

    private MediaComponentImpl(MediaModule mediaModuleParam,
        CommonSingletonComponent commonSingletonComponentParam, MediaDependency dependencyParam) {

      this.commonSingletonComponent = commonSingletonComponentParam;
      this.dependency = dependencyParam;
      initialize(mediaModuleParam, commonSingletonComponentParam, dependencyParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MediaModule mediaModuleParam,
        final CommonSingletonComponent commonSingletonComponentParam,
        final MediaDependency dependencyParam) {
      this.dependencyProvider = InstanceFactory.<MediaDependency>create(dependencyParam);
      // DoubleCheck wraps the module factory so that the storage is created on the first get() and
      // the same instance is returned afterwards. Its locking ensures that concurrent first calls
      // still produce only one instance.
      this.internalStorageProvider = DoubleCheck.provider(MediaModule_InternalStorageFactory.create(mediaModuleParam, dependencyProvider));
    }

    @Override
    public Context getContext() {
      // checkNotNullFromComponent throws NullPointerException if the common component returns
      // null, so a missing Context fails here and not later at the point of use.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public MediaDependency getDependency() {
      return dependency;
    }

    @Override
    public SbisInternalStorage getSbisInternalStorage() {
      return internalStorageProvider.get();
    }

    @Override
    public UriWrapper getUriWrapper() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getUriWrapper());
    }
  }
}
