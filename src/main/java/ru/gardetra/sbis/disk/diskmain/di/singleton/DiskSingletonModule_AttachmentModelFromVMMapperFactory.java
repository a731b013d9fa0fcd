/*
 * Supplies NewAttachmentModelFromVMMapper to the component by resolving the
 * AttachmentModelMapperFactory provider and passing its value to
 * DiskSingletonModule.attachmentModelFromVMMapper. get() caches nothing and calls the module each
 * time. The per-app scope named in the metadata is kept by the component, which wraps this factory
 * in DoubleCheck.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory;
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.common.util.di.PerApp")
public final class DiskSingletonModule_AttachmentModelFromVMMapperFactory implements Factory<NewAttachmentModelFromVMMapper> {
  private final DiskSingletonModule module;

  private final Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider;

  public DiskSingletonModule_AttachmentModelFromVMMapperFactory(DiskSingletonModule module,
      Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider) {
    this.module = module;
    this.attachmentModelMapperFactoryProvider = attachmentModelMapperFactoryProvider;
  }

  @Override
  public NewAttachmentModelFromVMMapper get() {
    // Resolves the dependency on every call and routes through the static helper, so the null
    // check applies to this path as well.
    return attachmentModelFromVMMapper(module, attachmentModelMapperFactoryProvider.get());
  }

  public static DiskSingletonModule_AttachmentModelFromVMMapperFactory create(
      DiskSingletonModule module,
      Provider<AttachmentModelMapperFactory> attachmentModelMapperFactoryProvider) {
    return new DiskSingletonModule_AttachmentModelFromVMMapperFactory(module, attachmentModelMapperFactoryProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException through
   * checkNotNullFromProvides instead of reaching callers.
   */
  public static NewAttachmentModelFromVMMapper attachmentModelFromVMMapper(DiskSingletonModule instance,
      AttachmentModelMapperFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.attachmentModelFromVMMapper(factory));
  }
}
