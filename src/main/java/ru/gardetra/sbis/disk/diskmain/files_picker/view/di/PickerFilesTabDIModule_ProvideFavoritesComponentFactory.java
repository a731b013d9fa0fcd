/*
 * Produces the DefAttachmentListComponent that PickerFilesTabDIModule.provideFavoritesComponent
 * builds from the fragment and two factories. The module and three providers are stored at
 * construction. Each get() resolves the providers, fragment first, then the list component
 * factory, then the list entity factory, and passes the results to the static
 * provideFavoritesComponent. That method calls the module and fails with an exception if it
 * returns null. No result is stored here, so repeated get() calls reach the module each time.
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
 * Dagger назначение обьекта provideFavoritesComponent.
 *
 * @see ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent в список избранного.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideFavoritesComponentFactory implements Factory<DefAttachmentListComponent> {
  private final PickerFilesTabDIModule module;

  private final Provider<PickerFilesTabFragment> fragmentProvider;

  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  /**
   * Resolved lazily inside get(), never in the constructor, so building this factory does not
   * create an entity factory.
   */
  private final Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider;

  public PickerFilesTabDIModule_ProvideFavoritesComponentFactory(PickerFilesTabDIModule module,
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
    // Provider order follows the parameter order of the module method: fragment, component
    // factory, then entity factory.
    return provideFavoritesComponent(module, fragmentProvider.get(), attachmentListComponentFactoryProvider.get(), listEntityFactoryProvider.get());
  }

  /**
   * Static shortcut with the same four arguments as the constructor and no extra checks.
   */
  public static PickerFilesTabDIModule_ProvideFavoritesComponentFactory create(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<DiskAttachmentListEntityFactory> listEntityFactoryProvider) {
    return new PickerFilesTabDIModule_ProvideFavoritesComponentFactory(module, fragmentProvider, attachmentListComponentFactoryProvider, listEntityFactoryProvider);
  }

  public static DefAttachmentListComponent provideFavoritesComponent(PickerFilesTabDIModule instance,
      PickerFilesTabFragment fragment,
      AttachmentListComponentFactory attachmentListComponentFactory,
      DiskAttachmentListEntityFactory listEntityFactory) {
    // checkNotNullFromProvides makes a null favorites component fail with a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesComponent(fragment, attachmentListComponentFactory, listEntityFactory));
  }
}
