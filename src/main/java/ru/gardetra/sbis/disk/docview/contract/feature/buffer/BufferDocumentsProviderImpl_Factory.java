/*
 * Dagger factory for BufferDocumentsProviderImpl, fed by a provider of
 * DependencyProvider<BufferController> and a provider of NewAttachmentModelFromVMMapper. create
 * stores the two providers, and get resolves both and passes them through newInstance to the
 * constructor.
 */
package ru.gardetra.sbis.disk.docview.contract.feature.buffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.smartbuffer.generated.BufferController;

/**
 * The dagger.Reusable scope is only metadata here: get still constructs a fresh instance on each
 * call, and any caching is left to the component.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class BufferDocumentsProviderImpl_Factory implements Factory<BufferDocumentsProviderImpl> {
  /**
   * Resolving this yields the DependencyProvider wrapper itself, not a BufferController, and that
   * wrapper is what reaches the constructor.
   */
  private final Provider<DependencyProvider<BufferController>> controllerProvider;

  private final Provider<NewAttachmentModelFromVMMapper> attachmentModelMapperProvider;

  public BufferDocumentsProviderImpl_Factory(
      Provider<DependencyProvider<BufferController>> controllerProvider,
      Provider<NewAttachmentModelFromVMMapper> attachmentModelMapperProvider) {
    this.controllerProvider = controllerProvider;
    this.attachmentModelMapperProvider = attachmentModelMapperProvider;
  }

  @Override
  public BufferDocumentsProviderImpl get() {
    // The two providers are resolved on every call, controller first, then the mapper.
    return newInstance(controllerProvider.get(), attachmentModelMapperProvider.get());
  }

  public static BufferDocumentsProviderImpl_Factory create(
      Provider<DependencyProvider<BufferController>> controllerProvider,
      Provider<NewAttachmentModelFromVMMapper> attachmentModelMapperProvider) {
    return new BufferDocumentsProviderImpl_Factory(controllerProvider, attachmentModelMapperProvider);
  }

  public static BufferDocumentsProviderImpl newInstance(
      DependencyProvider<BufferController> controller,
      NewAttachmentModelFromVMMapper attachmentModelMapper) {
    return new BufferDocumentsProviderImpl(controller, attachmentModelMapper);
  }
}
