/*
 * Builds BufferAttachService objects from two dependencies. get() resolves the FileInfoFactory and
 * the DependencyProvider of BufferController from their providers, in that order, then hands both
 * to newInstance(), which calls the constructor. create() and the constructor only store the
 * providers, so nothing is resolved until get().
 */
package ru.gardetra.sbis.disk.diskmain.buffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.FileInfoFactory;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.smartbuffer.generated.BufferController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class BufferAttachService_Factory implements Factory<BufferAttachService> {
  private final Provider<FileInfoFactory> fileInfoFactoryProvider;

  /**
   * The provider yields a DependencyProvider wrapper, not a BufferController. The wrapper is what
   * reaches the service constructor.
   */
  private final Provider<DependencyProvider<BufferController>> controllerProvider;

  public BufferAttachService_Factory(Provider<FileInfoFactory> fileInfoFactoryProvider,
      Provider<DependencyProvider<BufferController>> controllerProvider) {
    this.fileInfoFactoryProvider = fileInfoFactoryProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public BufferAttachService get() {
    return newInstance(fileInfoFactoryProvider.get(), controllerProvider.get());
  }

  public static BufferAttachService_Factory create(
      Provider<FileInfoFactory> fileInfoFactoryProvider,
      Provider<DependencyProvider<BufferController>> controllerProvider) {
    return new BufferAttachService_Factory(fileInfoFactoryProvider, controllerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both objects. The argument order must
   * match the BufferAttachService constructor: file info factory first, controller second.
   */
  public static BufferAttachService newInstance(FileInfoFactory fileInfoFactory,
      DependencyProvider<BufferController> controller) {
    return new BufferAttachService(fileInfoFactory, controller);
  }
}
