/*
 * Assembles BufferListComponentFactoryImpl from four dependencies: an attachment list component
 * factory, a review feature, an attachment model mapper factory and a BufferAttachService. get()
 * resolves every provider once per call, in constructor order, and forwards the results to
 * newInstance(). Unlike the two other buffer factories shown, its ScopeMetadata names no scope, so
 * it carries no reuse hint.
 */
package ru.gardetra.sbis.disk.diskmain.buffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory;
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.review.decl.ReviewFeature;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BufferListComponentFactoryImpl_Factory implements Factory<BufferListComponentFactoryImpl> {
  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  /**
   * The ReviewFeature is passed through as-is. Nothing in this factory checks it for null.
   */
  private final Provider<ReviewFeature> reviewFeatureProvider;

  private final Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider;

  private final Provider<BufferAttachService> bufferAttachServiceProvider;

  public BufferListComponentFactoryImpl_Factory(
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider,
      Provider<BufferAttachService> bufferAttachServiceProvider) {
    this.attachmentListComponentFactoryProvider = attachmentListComponentFactoryProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
    this.attachmentModelMapperFactoryProvider = attachmentModelMapperFactoryProvider;
    this.bufferAttachServiceProvider = bufferAttachServiceProvider;
  }

  @Override
  public BufferListComponentFactoryImpl get() {
    // Providers are resolved left to right. If an earlier provider throws, the later ones are
    // never asked and no instance is built.
    return newInstance(attachmentListComponentFactoryProvider.get(), reviewFeatureProvider.get(), attachmentModelMapperFactoryProvider.get(), bufferAttachServiceProvider.get());
  }

  public static BufferListComponentFactoryImpl_Factory create(
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider,
      Provider<BufferAttachService> bufferAttachServiceProvider) {
    return new BufferListComponentFactoryImpl_Factory(attachmentListComponentFactoryProvider, reviewFeatureProvider, attachmentModelMapperFactoryProvider, bufferAttachServiceProvider);
  }

  /**
   * Used by get() and callable directly by code that already holds the four objects. Parameter
   * order mirrors the BufferListComponentFactoryImpl constructor, so both must change together.
   */
  public static BufferListComponentFactoryImpl newInstance(
      AttachmentListComponentFactory attachmentListComponentFactory, ReviewFeature reviewFeature,
      AttachmentModelMapperFactory attachmentModelMapperFactory,
      BufferAttachService bufferAttachService) {
    return new BufferListComponentFactoryImpl(attachmentListComponentFactory, reviewFeature, attachmentModelMapperFactory, bufferAttachService);
  }
}
