/*
 * Supplies DiskAttachmentListEntityFactoryImpl objects to the dependency graph. Each request reads
 * a ResourceProvider from the held provider and passes it to the constructor.
 */
package ru.gardetra.sbis.disk.diskmain.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskAttachmentListEntityFactoryImpl_Factory implements Factory<DiskAttachmentListEntityFactoryImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  public DiskAttachmentListEntityFactoryImpl_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DiskAttachmentListEntityFactoryImpl get() {
    // Nothing is cached here, so every call asks the provider again and builds a fresh object; any
    // scoping must come from a wrapper around this factory.
    return newInstance(resourceProvider.get());
  }

  public static DiskAttachmentListEntityFactoryImpl_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new DiskAttachmentListEntityFactoryImpl_Factory(resourceProvider);
  }

  // Callers that already hold a ResourceProvider use this static path, and get() also goes through
  // it, so both routes build the object the same way.
  public static DiskAttachmentListEntityFactoryImpl newInstance(ResourceProvider resourceProvider) {
    return new DiskAttachmentListEntityFactoryImpl(resourceProvider);
  }
}
