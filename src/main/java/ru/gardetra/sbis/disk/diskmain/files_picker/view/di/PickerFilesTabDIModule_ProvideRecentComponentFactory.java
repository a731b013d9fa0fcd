/*
 * Supplies the DefAttachmentListComponent for the recent-files list from
 * PickerFilesTabDIModule.provideRecentComponent. The constructor stores the module and providers
 * for the fragment, the AttachmentListComponentFactory and the DiskAttachmentListEntityFactory.
 * Each get() resolves them in that order and forwards them to the static provideRecentComponent,
 * which throws if the module returns null. That static method can be called without a factory
 * instance when the values are already at hand. This class stores no result, so every get() calls
 * the module again.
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
 * Dagger назначение обьекта provideRecentComponent.
 *
 * @see ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent в список последних файлов.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideRecentComponentFactory implements Factory<DefAttachmentListComponent> {
  private final PickerFilesTabDIModule module;

  private final Provider<PickerFilesTabFragment> fragmentProvider;

  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  /**
   * Looked up only inside get(), so constructing this factory triggers no entity factory creation.
   */
  private final Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider;

  public PickerFilesTabDIModule_ProvideRecentComponentFactory(PickerFilesTabDIModule module,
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
    // Provider calls run fragment first, then the component factory, then the entity factory,
    // matching the module method's parameters.
    return provideRecentComponent(module, fragmentProvider.get(), attachmentListComponentFactoryProvider.get(), listEntityFactoryProvider.get());
  }

  public static PickerFilesTabDIModule_ProvideRecentComponentFactory create(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider) {
    // Only forwards its four arguments to the constructor.
    return new PickerFilesTabDIModule_ProvideRecentComponentFactory(module, fragmentProvider, attachmentListComponentFactoryProvider, listEntityFactoryProvider);
  }

  public static DefAttachmentListComponent provideRecentComponent(PickerFilesTabDIModule instance,
      PickerFilesTabFragment fragment,
      AttachmentListComponentFactory attachmentListComponentFactory,
      DiskAttachmentListEntityFactory listEntityFactory) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentComponent(fragment, attachmentListComponentFactory, listEntityFactory));
  }
}
