/*
 * Hands out a DefAttachmentListComponent built by
 * PickerFilesTabDIModule.provideCompanyDiskComponent. It keeps the module and three providers.
 * Each get() reads the fragment, the AttachmentListComponentFactory and the
 * DiskAttachmentListEntityFactory, in that order, and forwards them to the static
 * provideCompanyDiskComponent, which turns a null module result into an exception. That static
 * method can also be called directly with ready values, bypassing the providers. Nothing is cached
 * here, so every get() goes back to the module.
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
 * Dagger назначение обьекта provideCompanyDiskComponent.
 *
 * @see ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent в список файлов компании.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideCompanyDiskComponentFactory implements Factory<DefAttachmentListComponent> {
  private final PickerFilesTabDIModule module;

  private final Provider<PickerFilesTabFragment> fragmentProvider;

  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  /**
   * Supplies the entity factory that the module receives as its third argument; it is looked up
   * anew on each get().
   */
  private final Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider;

  public PickerFilesTabDIModule_ProvideCompanyDiskComponentFactory(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.attachmentListComponentFactoryProvider = attachmentListComponentFactoryProvider;
    this.listEntityFactoryProvider = listEntityFactoryProvider;
  }

  @Override
  public DefAttachmentListComponent get() {
    // Each call re-queries all three providers in argument order, fragment first, and keeps none
    // of the values for the next call.
    return provideCompanyDiskComponent(module, fragmentProvider.get(), attachmentListComponentFactoryProvider.get(), listEntityFactoryProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same four arguments.
   */
  public static PickerFilesTabDIModule_ProvideCompanyDiskComponentFactory create(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider) {
    return new PickerFilesTabDIModule_ProvideCompanyDiskComponentFactory(module, fragmentProvider, attachmentListComponentFactoryProvider, listEntityFactoryProvider);
  }

  public static DefAttachmentListComponent provideCompanyDiskComponent(
      PickerFilesTabDIModule instance, PickerFilesTabFragment fragment,
      AttachmentListComponentFactory attachmentListComponentFactory,
      DiskAttachmentListEntityFactory listEntityFactory) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyDiskComponent(fragment, attachmentListComponentFactory, listEntityFactory));
  }
}
