/*
 * Builds AddingFilesNotificationsManagerImpl instances for Dagger. create wraps five providers
 * into a factory. Each get call pulls one value from every provider and passes them, in
 * constructor order, to newInstance. The ScopeMetadata marks the binding as Reusable, so the
 * component may reuse what get returns; the factory itself keeps no instance between calls.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.base.attacher;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.generated.Attachment;
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory;
import ru.gardetra.sbis.pushnotification.controller.notification.base.PushIntentHelper;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class AddingFilesNotificationsManagerImpl_Factory implements Factory<AddingFilesNotificationsManagerImpl> {
  /**
   * The five providers are held unresolved, so no dependency is created until get is called.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DiskParamsBuilderFactory> diskParamsBuilderFactoryProvider;

  private final Provider<PushIntentHelper> intentHelperProvider;

  private final Provider<DependencyProvider<Attachment>> attachmentProvider;

  private final Provider<AttachmentsLoadingManager> attachmentsLoadingManagerProvider;

  public AddingFilesNotificationsManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<DiskParamsBuilderFactory> diskParamsBuilderFactoryProvider,
      Provider<PushIntentHelper> intentHelperProvider,
      Provider<DependencyProvider<Attachment>> attachmentProvider,
      Provider<AttachmentsLoadingManager> attachmentsLoadingManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.diskParamsBuilderFactoryProvider = diskParamsBuilderFactoryProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.attachmentProvider = attachmentProvider;
    this.attachmentsLoadingManagerProvider = attachmentsLoadingManagerProvider;
  }

  @Override
  public AddingFilesNotificationsManagerImpl get() {
    // Providers are queried on every call, so each get constructs a fresh manager from whatever
    // the providers return at that moment; the argument order must match the newInstance parameter
    // list.
    return newInstance(applicationProvider.get(), diskParamsBuilderFactoryProvider.get(), intentHelperProvider.get(), attachmentProvider.get(), attachmentsLoadingManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor, so callers obtain a factory without naming the
   * constructor directly.
   */
  public static AddingFilesNotificationsManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<DiskParamsBuilderFactory> diskParamsBuilderFactoryProvider,
      Provider<PushIntentHelper> intentHelperProvider,
      Provider<DependencyProvider<Attachment>> attachmentProvider,
      Provider<AttachmentsLoadingManager> attachmentsLoadingManagerProvider) {
    return new AddingFilesNotificationsManagerImpl_Factory(applicationProvider, diskParamsBuilderFactoryProvider, intentHelperProvider, attachmentProvider, attachmentsLoadingManagerProvider);
  }

  /**
   * Builds the manager from ready values with no providers involved; get delegates here, so both
   * paths construct the manager the same way.
   */
  public static AddingFilesNotificationsManagerImpl newInstance(Application application,
      DiskParamsBuilderFactory diskParamsBuilderFactory, PushIntentHelper intentHelper,
      DependencyProvider<Attachment> attachment,
      AttachmentsLoadingManager attachmentsLoadingManager) {
    return new AddingFilesNotificationsManagerImpl(application, diskParamsBuilderFactory, intentHelper, attachment, attachmentsLoadingManager);
  }
}
