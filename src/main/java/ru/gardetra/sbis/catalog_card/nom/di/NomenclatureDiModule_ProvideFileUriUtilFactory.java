/*
 * Factory that takes the CommonSingletonComponent from its provider on each get() and asks the
 * module for the FileUriUtil that component exposes. Nothing is cached in this class.
 */
package ru.gardetra.sbis.catalog_card.nom.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.FileUriUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureDiModule_ProvideFileUriUtilFactory implements Factory<FileUriUtil> {
  private final NomenclatureDiModule module;

  // Source of the shared singleton component that the utility is read from.
  private final Provider<CommonSingletonComponent> commonSingletonComponentProvider;

  public NomenclatureDiModule_ProvideFileUriUtilFactory(NomenclatureDiModule module,
      Provider<CommonSingletonComponent> commonSingletonComponentProvider) {
    this.module = module;
    this.commonSingletonComponentProvider = commonSingletonComponentProvider;
  }

  @Override
  public FileUriUtil get() {
    return provideFileUriUtil(module, commonSingletonComponentProvider.get());
  }

  public static NomenclatureDiModule_ProvideFileUriUtilFactory create(NomenclatureDiModule module, Provider<CommonSingletonComponent> commonSingletonComponentProvider) {
    return new NomenclatureDiModule_ProvideFileUriUtilFactory(module, commonSingletonComponentProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null. So a null
  // fileUriUtil fails injection at this point instead of being handed on to ImageSelectorHelper.
  public static FileUriUtil provideFileUriUtil(NomenclatureDiModule module, CommonSingletonComponent commonSingletonComponent) {
    return Preconditions.checkNotNullFromProvides(module.provideFileUriUtil(commonSingletonComponent));
  }
}
