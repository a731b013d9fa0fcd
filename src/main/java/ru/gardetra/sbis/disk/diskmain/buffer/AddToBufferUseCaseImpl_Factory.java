/*
 * Supplies AddToBufferUseCaseImpl objects to Dagger. get() resolves the held BufferAttachService
 * provider on each call and passes the result to newInstance(), which calls the constructor
 * directly. create() and the constructor only store the provider, so no dependency is resolved
 * before get() runs.
 */
package ru.gardetra.sbis.disk.diskmain.buffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The dagger.Reusable scope is recorded here only as metadata. This class caches nothing, so any
 * reuse comes from whatever wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class AddToBufferUseCaseImpl_Factory implements Factory<AddToBufferUseCaseImpl> {
  private final Provider<BufferAttachService> bufferAttachServiceProvider;

  public AddToBufferUseCaseImpl_Factory(Provider<BufferAttachService> bufferAttachServiceProvider) {
    this.bufferAttachServiceProvider = bufferAttachServiceProvider;
  }

  @Override
  public AddToBufferUseCaseImpl get() {
    return newInstance(bufferAttachServiceProvider.get());
  }

  public static AddToBufferUseCaseImpl_Factory create(
      Provider<BufferAttachService> bufferAttachServiceProvider) {
    return new AddToBufferUseCaseImpl_Factory(bufferAttachServiceProvider);
  }

  public static AddToBufferUseCaseImpl newInstance(BufferAttachService bufferAttachService) {
    return new AddToBufferUseCaseImpl(bufferAttachService);
  }
}
