/*
 * Turns the module's horizontal card file mapper method into a provider. On each request it
 * fetches a themed context and calls the module instance with it, then rejects a null result. The
 * scope recorded on the class describes the binding, while the per-tab reuse comes from the
 * DoubleCheck wrapper the component places around this factory.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.ui.v2.pattern.horizontal.def.mapper.AttachmentHorizontalFileVMMapper;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

/**
 * This metadata only records the tab scope; the factory itself caches nothing, so reuse depends on
 * the component wrapping it.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickerFilesTabDIModule_ProvideAttachmentHorizontalCardFileVMMapperFactory implements Factory<AttachmentHorizontalFileVMMapper> {
  private final PickerFilesTabDIModule module;

  private final Provider<SbisThemedContext> contextProvider;

  public PickerFilesTabDIModule_ProvideAttachmentHorizontalCardFileVMMapperFactory(
      PickerFilesTabDIModule module, Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentHorizontalFileVMMapper get() {
    // The context is read afresh and the module method runs again on every call, so each unwrapped
    // get() produces a new mapper.
    return provideAttachmentHorizontalCardFileVMMapper(module, contextProvider.get());
  }

  public static PickerFilesTabDIModule_ProvideAttachmentHorizontalCardFileVMMapperFactory create(
      PickerFilesTabDIModule module, Provider<SbisThemedContext> contextProvider) {
    return new PickerFilesTabDIModule_ProvideAttachmentHorizontalCardFileVMMapperFactory(module, contextProvider);
  }

  // If the module method returns null, checkNotNullFromProvides throws NullPointerException
  // instead of letting null reach the executor.
  public static AttachmentHorizontalFileVMMapper provideAttachmentHorizontalCardFileVMMapper(
      PickerFilesTabDIModule instance, SbisThemedContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentHorizontalCardFileVMMapper(context));
  }
}
