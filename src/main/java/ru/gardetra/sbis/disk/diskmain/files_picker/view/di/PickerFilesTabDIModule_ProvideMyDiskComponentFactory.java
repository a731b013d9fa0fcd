/*
 * Builds the DefAttachmentListComponent for the own-disk list by calling
 * PickerFilesTabDIModule.provideMyDiskComponent. The module and three providers are held as final
 * fields set once in the constructor. On each get() the fragment, the
 * AttachmentListComponentFactory and the DiskAttachmentListEntityFactory are fetched in that order
 * and passed to the static provideMyDiskComponent. That static method checks the module's result
 * for null before returning it. Nothing is cached, so each get() produces whatever the module
 * returns at that moment.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment;

/**
 * Dagger назначение обьекта provideMyDiskComponent.
 *
 * @see ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent в список моего диска.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideMyDiskComponentFactory implements Factory<DefAttachmentListComponent> {
  private final PickerFilesTabDIModule module;

  private final Provider<PickerFilesTabFragment> fragmentProvider;

  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  /**
   * Third dependency, fetched on each get() and passed as the module's last argument.
   */
  private final Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider;

  public PickerFilesTabDIModule_ProvideMyDiskComponentFactory(PickerFilesTabDIModule module,
      Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.attachmentListComponentFactoryProvider = attachmentListComponentFactoryProvider;
    this.listEntityFactoryProvider = listEntityFactoryProvider;
  }

  @Override
  public DefAttachmentListComponent get() {
    // All three providers are queried on every call; none of their results survive to the next
    // get().
    return provideMyDiskComponent(module, fragmentProvider.get(), attachmentListComponentFactoryProvider.get(), listEntityFactoryProvider.get());
  }

  /**
   * Same effect as the constructor; it adds no validation of its arguments.
   */
  public static PickerFilesTabDIModule_ProvideMyDiskComponentFactory create(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider) {
    return new PickerFilesTabDIModule_ProvideMyDiskComponentFactory(module, fragmentProvider, attachmentListComponentFactoryProvider, listEntityFactoryProvider);
  }

  public static DefAttachmentListComponent provideMyDiskComponent(PickerFilesTabDIModule instance,
      PickerFilesTabFragment fragment,
      AttachmentListComponentFactory attachmentListComponentFactory,
      DiskAttachmentListEntityFactory listEntityFactory) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException, so the
    // injected component is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyDiskComponent(fragment, attachmentListComponentFactory, listEntityFactory));
  }
}
