/*
 * Builds a DiskRootUseCases object from four use cases typed DiskGetRootsUseCase,
 * DiskGetRootUseCase, DiskGetSortsUseCase and DiskSetRootSortUseCase. create() and the constructor
 * store one provider per use case. get() fetches each and passes them to newInstance(), which
 * calls the constructor. The ScopeMetadata value records dagger.Reusable, yet this class caches
 * nothing, so each get() makes a new object.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootsUseCase;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort.DiskGetSortsUseCase;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort.DiskSetRootSortUseCase;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskRootUseCases_Factory implements Factory<DiskRootUseCases> {
  private final Provider<DiskGetRootsUseCase> getRootsProvider;

  private final Provider<DiskGetRootUseCase> getRootProvider;

  private final Provider<DiskGetSortsUseCase> getSortsProvider;

  private final Provider<DiskSetRootSortUseCase> setSortProvider;

  public DiskRootUseCases_Factory(Provider<DiskGetRootsUseCase> getRootsProvider,
      Provider<DiskGetRootUseCase> getRootProvider,
      Provider<DiskGetSortsUseCase> getSortsProvider,
      Provider<DiskSetRootSortUseCase> setSortProvider) {
    this.getRootsProvider = getRootsProvider;
    this.getRootProvider = getRootProvider;
    this.getSortsProvider = getSortsProvider;
    this.setSortProvider = setSortProvider;
  }

  @Override
  public DiskRootUseCases get() {
    // Providers are read in constructor order, DiskGetRootsUseCase first and
    // DiskSetRootSortUseCase last; an exception from any of them stops the build before the later
    // providers are read.
    return newInstance(getRootsProvider.get(), getRootProvider.get(), getSortsProvider.get(), setSortProvider.get());
  }

  public static DiskRootUseCases_Factory create(Provider<DiskGetRootsUseCase> getRootsProvider,
      Provider<DiskGetRootUseCase> getRootProvider,
      Provider<DiskGetSortsUseCase> getSortsProvider,
      Provider<DiskSetRootSortUseCase> setSortProvider) {
    return new DiskRootUseCases_Factory(getRootsProvider, getRootProvider, getSortsProvider, setSortProvider);
  }

  public static DiskRootUseCases newInstance(DiskGetRootsUseCase getRootsUseCase,
      DiskGetRootUseCase getRootUseCase, DiskGetSortsUseCase getSortsUseCase,
      DiskSetRootSortUseCase setSortUseCase) {
    // Direct constructor call that works without providers; the four arguments must stay in this
    // order.
    return new DiskRootUseCases(getRootsUseCase, getRootUseCase, getSortsUseCase, setSortUseCase);
  }
}
