/*
 * Supplies DiskV2View.Factory by passing each get() on to the module's provideViewFactory. It
 * needs nothing beyond the module itself. The static provideViewFactory turns a null result into a
 * NullPointerException, so consumers never see a null view factory, and create builds the factory
 * from a module.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2DIModule_ProvideViewFactoryFactory implements Factory<DiskV2View.Factory> {
  private final DiskV2DIModule module;

  public DiskV2DIModule_ProvideViewFactoryFactory(DiskV2DIModule module) {
    this.module = module;
  }

  @Override
  public DiskV2View.Factory get() {
    return provideViewFactory(module);
  }

  public static DiskV2DIModule_ProvideViewFactoryFactory create(DiskV2DIModule module) {
    return new DiskV2DIModule_ProvideViewFactoryFactory(module);
  }

  public static DiskV2View.Factory provideViewFactory(DiskV2DIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewFactory());
  }
}
