/*
 * Dagger factory for the AttachmentVerticalFileVMMapper binding, which comes from the module
 * method provideTableFileVMMapper. On each get() it resolves a SbisThemedContext and an
 * AttachmentPreviewSourcesFactory, in that order, and passes them to the module. The static
 * provideTableFileVMMapper lets the component make the same call with instances it already holds.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_ProvideTableFileVMMapperFactory implements Factory<AttachmentVerticalFileVMMapper> {
  private final DiskSingletonModule module;

  private final Provider<SbisThemedContext> themedContextProvider;

  /**
   * Resolved lazily on each get(), so the preview sources factory is obtained only when a mapper
   * is actually requested.
   */
  private final Provider<AttachmentPreviewSourcesFactory> previewSourcesFactoryProvider;

  public DiskSingletonModule_ProvideTableFileVMMapperFactory(DiskSingletonModule module, Provider<SbisThemedContext> themedContextProvider, Provider<AttachmentPreviewSourcesFactory> previewSourcesFactoryProvider) {
    this.module = module;
    this.themedContextProvider = themedContextProvider;
    this.previewSourcesFactoryProvider = previewSourcesFactoryProvider;
  }

  @Override
  public AttachmentVerticalFileVMMapper get() {
    return provideTableFileVMMapper(module, themedContextProvider.get(), previewSourcesFactoryProvider.get());
  }

  public static DiskSingletonModule_ProvideTableFileVMMapperFactory create(DiskSingletonModule module, Provider<SbisThemedContext> themedContextProvider, Provider<AttachmentPreviewSourcesFactory> previewSourcesFactoryProvider) {
    return new DiskSingletonModule_ProvideTableFileVMMapperFactory(module, themedContextProvider, previewSourcesFactoryProvider);
  }

  public static AttachmentVerticalFileVMMapper provideTableFileVMMapper(DiskSingletonModule instance, SbisThemedContext themedContext, AttachmentPreviewSourcesFactory previewSourcesFactory) {
    // checkNotNullFromProvides turns a null mapper into a NullPointerException. Each call goes
    // back to the module, so any caching for the PerApp scope happens outside this class.
    return Preconditions.checkNotNullFromProvides(instance.provideTableFileVMMapper(themedContext, previewSourcesFactory));
  }
}
