/*
 * Dagger factory for AttachmentPreviewSourcesFactory. It keeps a Provider<Application>, and on
 * each get() it passes the resolved Application to the module's providePreviewSourcesFactory
 * through the static method of the same name.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import android.app.Application;

import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_ProvidePreviewSourcesFactoryFactory implements Factory<AttachmentPreviewSourcesFactory> {
  private final DiskSingletonModule module;

  private final Provider<Application> applicationProvider;

  public DiskSingletonModule_ProvidePreviewSourcesFactoryFactory(DiskSingletonModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AttachmentPreviewSourcesFactory get() {
    // The Application is fetched when get() is called, not when the factory is built, so creating
    // the factory does not resolve the Application binding.
    return providePreviewSourcesFactory(module, applicationProvider.get());
  }

  public static DiskSingletonModule_ProvidePreviewSourcesFactoryFactory create(DiskSingletonModule module, Provider<Application> applicationProvider) {
    return new DiskSingletonModule_ProvidePreviewSourcesFactoryFactory(module, applicationProvider);
  }

  public static AttachmentPreviewSourcesFactory providePreviewSourcesFactory(DiskSingletonModule instance, Application application) {
    // A null from the module is rejected with NullPointerException. Any single-instance caching
    // for the PerApp scope happens outside this class.
    return Preconditions.checkNotNullFromProvides(instance.providePreviewSourcesFactory(application));
  }
}
