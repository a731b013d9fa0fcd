/*
 * Dagger factory for the AttachmentVerticalFolderVMMapper binding. It holds the module and a
 * Provider<SbisThemedContext>. get() resolves the context and hands it to the module's
 * provideTableFolderVMMapper through the static method of the same name. Unlike the file mapper
 * factory, it needs no preview sources.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_ProvideTableFolderVMMapperFactory implements Factory<AttachmentVerticalFolderVMMapper> {
  private final DiskSingletonModule module;

  private final Provider<SbisThemedContext> contextProvider;

  public DiskSingletonModule_ProvideTableFolderVMMapperFactory(DiskSingletonModule module, Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentVerticalFolderVMMapper get() {
    // Each call resolves the context again and asks the module for a new mapper; the factory keeps
    // no instance.
    return provideTableFolderVMMapper(module, contextProvider.get());
  }

  public static DiskSingletonModule_ProvideTableFolderVMMapperFactory create(DiskSingletonModule module, Provider<SbisThemedContext> contextProvider) {
    return new DiskSingletonModule_ProvideTableFolderVMMapperFactory(module, contextProvider);
  }

  public static AttachmentVerticalFolderVMMapper provideTableFolderVMMapper(DiskSingletonModule instance, SbisThemedContext context) {
    // A null mapper from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTableFolderVMMapper(context));
  }
}
