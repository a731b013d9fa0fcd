/*
 * Produces DiskInitialParams by fetching the input Bundle and a DiskInitialParamsPacker from their
 * providers and handing both to DiskModule.initialParams. Providers are read only when get runs,
 * and each call reads them again. The static initialParams method is the direct path when both
 * values are already at hand.
 */
package ru.gardetra.sbis.disk.diskmain.di;

import android.os.Bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParams;
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParamsPacker;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.di.DiskScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskModule_InitialParamsFactory implements Factory<DiskInitialParams> {
  private final DiskModule module;

  private final Provider<Bundle> inputBundleProvider;

  private final Provider<DiskInitialParamsPacker> packerProvider;

  public DiskModule_InitialParamsFactory(DiskModule module,
      Provider<Bundle> inputBundleProvider, Provider<DiskInitialParamsPacker> packerProvider) {
    this.module = module;
    this.inputBundleProvider = inputBundleProvider;
    this.packerProvider = packerProvider;
  }

  @Override
  public DiskInitialParams get() {
    // The Bundle is taken before the packer, and both come fresh from their providers on each
    // call.
    return initialParams(module, inputBundleProvider.get(), packerProvider.get());
  }

  public static DiskModule_InitialParamsFactory create(DiskModule module,
      Provider<Bundle> inputBundleProvider, Provider<DiskInitialParamsPacker> packerProvider) {
    return new DiskModule_InitialParamsFactory(module, inputBundleProvider, packerProvider);
  }

  public static DiskInitialParams initialParams(DiskModule instance, Bundle inputBundle,
      DiskInitialParamsPacker packer) {
    // The module's result must not be null, because checkNotNullFromProvides throws a
    // NullPointerException if it is.
    return Preconditions.checkNotNullFromProvides(instance.initialParams(inputBundle, packer));
  }
}
