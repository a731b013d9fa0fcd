/*
 * Supplies the AttachmentListComponent typed by AttachmentModel and BufferListParams by delegating
 * to PickerFilesTabDIModule.provideBufferComponent. The constructor or create() stores the module
 * and two providers. Each get() then pulls the fragment and the BufferListComponentFactory from
 * those providers and passes them, with the module, to the static provideBufferComponent, which
 * rejects a null result. The class keeps no instance of its own, so any reuse of one component
 * across calls depends on the module method or on whatever wraps this factory.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams;
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment;

/**
 * Dagger назначение обьекта provideBufferComponent.
 *
 * @see AttachmentListComponent на основе {@link BufferListComponentFactory}.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideBufferComponentFactory implements Factory<AttachmentListComponent<AttachmentModel, BufferListParams>> {
  private final PickerFilesTabDIModule module;

  /**
   * Read on every get() rather than once at construction, so the fragment used is whichever one
   * the provider returns at call time.
   */
  private final Provider<PickerFilesTabFragment> fragmentProvider;

  private final Provider<BufferListComponentFactory> bufferListComponentFactoryProvider;

  public PickerFilesTabDIModule_ProvideBufferComponentFactory(PickerFilesTabDIModule module,
      Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<BufferListComponentFactory> bufferListComponentFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.bufferListComponentFactoryProvider = bufferListComponentFactoryProvider;
  }

  @Override
  public AttachmentListComponent<AttachmentModel, BufferListParams> get() {
    // Arguments are evaluated left to right, so the fragment provider is queried before the buffer
    // factory provider; if the first throws, the second is never called.
    return provideBufferComponent(module, fragmentProvider.get(), bufferListComponentFactoryProvider.get());
  }

  public static PickerFilesTabDIModule_ProvideBufferComponentFactory create(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<BufferListComponentFactory> bufferListComponentFactoryProvider) {
    return new PickerFilesTabDIModule_ProvideBufferComponentFactory(module, fragmentProvider, bufferListComponentFactoryProvider);
  }

  public static AttachmentListComponent<AttachmentModel, BufferListParams> provideBufferComponent(
      PickerFilesTabDIModule instance, PickerFilesTabFragment fragment,
      BufferListComponentFactory bufferListComponentFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so injection sites never receive a null component.
    return Preconditions.checkNotNullFromProvides(instance.provideBufferComponent(fragment, bufferListComponentFactory));
  }
}
