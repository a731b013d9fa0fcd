/*
 * Builds DiskListComponentFactoryImpl objects from seven injected dependencies. The constructor
 * stores one Provider per dependency; get pulls a value from each and passes them, in a fixed
 * order, to newInstance, which calls the real constructor. create is a static route to the same
 * constructor, and newInstance lets callers that already hold the values skip the providers
 * entirely.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.FileInfoFactory;
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider;
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory;
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.DiskRootUseCases;
import ru.gardetra.sbis.review.decl.ReviewFeature;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unused")
public final class DiskListComponentFactoryImpl_Factory implements Factory<DiskListComponentFactoryImpl> {
  /**
   * Providers are kept instead of resolved values, so each get asks them again; whether that
   * yields new or shared objects depends on how each provider was built by its caller.
   */
  private final Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider;

  private final Provider<FileInfoFactory> fileInfoFactoryProvider;

  private final Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider;

  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  private final Provider<ReviewFeature> reviewFeatureProvider;

  /**
   * Despite the field name, its type is AttachmentAppliedActionClickEventProvider; get passes its
   * value as the sixth constructor argument.
   */
  private final Provider<AttachmentAppliedActionClickEventProvider> appliedDetailsActionEventsProvider;

  private final Provider<DiskRootUseCases> diskRootUseCasesProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so building this factory
   * creates none of the dependencies.
   */
  public DiskListComponentFactoryImpl_Factory(
      Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider,
      Provider<FileInfoFactory> fileInfoFactoryProvider,
      Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<AttachmentAppliedActionClickEventProvider> appliedDetailsActionEventsProvider,
      Provider<DiskRootUseCases> diskRootUseCasesProvider) {
    this.attachmentModelMapperFactoryProvider = attachmentModelMapperFactoryProvider;
    this.fileInfoFactoryProvider = fileInfoFactoryProvider;
    this.addingFilesNotificationsManagerProvider = addingFilesNotificationsManagerProvider;
    this.attachmentListComponentFactoryProvider = attachmentListComponentFactoryProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
    this.appliedDetailsActionEventsProvider = appliedDetailsActionEventsProvider;
    this.diskRootUseCasesProvider = diskRootUseCasesProvider;
  }

  @Override
  public DiskListComponentFactoryImpl get() {
    // Calls the seven providers left to right, once each, so one get builds one
    // DiskListComponentFactoryImpl from one value per dependency; a provider that throws aborts
    // the whole construction.
    return newInstance(attachmentModelMapperFactoryProvider.get(), fileInfoFactoryProvider.get(), addingFilesNotificationsManagerProvider.get(), attachmentListComponentFactoryProvider.get(), reviewFeatureProvider.get(), appliedDetailsActionEventsProvider.get(), diskRootUseCasesProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is cached, so two create calls give two independent
   * factories.
   */
  public static DiskListComponentFactoryImpl_Factory create(
      Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider,
      Provider<FileInfoFactory> fileInfoFactoryProvider,
      Provider<AddingFilesNotificationsManager> addingFilesNotificationsManagerProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<AttachmentAppliedActionClickEventProvider> appliedDetailsActionEventsProvider,
      Provider<DiskRootUseCases> diskRootUseCasesProvider) {
    return new DiskListComponentFactoryImpl_Factory(attachmentModelMapperFactoryProvider, fileInfoFactoryProvider, addingFilesNotificationsManagerProvider, attachmentListComponentFactoryProvider, reviewFeatureProvider, appliedDetailsActionEventsProvider, diskRootUseCasesProvider);
  }

  /**
   * Direct construction without providers; the parameter order mirrors the
   * DiskListComponentFactoryImpl constructor, and since every parameter has a distinct type, a
   * mismatched order would not compile.
   */
  public static DiskListComponentFactoryImpl newInstance(
      AttachmentModelMapperFactory attachmentModelMapperFactory, FileInfoFactory fileInfoFactory,
      AddingFilesNotificationsManager addingFilesNotificationsManager,
      AttachmentListComponentFactory attachmentListComponentFactory, ReviewFeature reviewFeature,
      AttachmentAppliedActionClickEventProvider appliedDetailsActionEvents,
      DiskRootUseCases diskRootUseCases) {
    return new DiskListComponentFactoryImpl(attachmentModelMapperFactory, fileInfoFactory, addingFilesNotificationsManager, attachmentListComponentFactory, reviewFeature, appliedDetailsActionEvents, diskRootUseCases);
  }
}
