/*
 * Builds DiskV2Executor instances from four providers: a scroll helper, the root-lookup use case,
 * the disk list component and the table view-model mapper. It does not implement Factory itself.
 * DiskV2Executor_Factory_Impl wraps it and calls get() whenever DiskV2Executor.Factory.create() is
 * invoked. Each get() resolves all four providers and passes them by position to newInstance,
 * which calls the executor constructor.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel;

/**
 * The scope metadata names no scope, and get() calls the constructor each time, so every request
 * yields a new executor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2Executor_Factory {
  private final Provider<ScrollHelper> scrollHelperProvider;

  private final Provider<DiskGetRootUseCase> getRootProvider;

  private final Provider<DiskListComponent> listComponentProvider;

  private final Provider<AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM>> tableVMMapperProvider;

  public DiskV2Executor_Factory(Provider<ScrollHelper> scrollHelperProvider,
      Provider<DiskGetRootUseCase> getRootProvider,
      Provider<DiskListComponent> listComponentProvider,
      Provider<AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM>> tableVMMapperProvider) {
    this.scrollHelperProvider = scrollHelperProvider;
    this.getRootProvider = getRootProvider;
    this.listComponentProvider = listComponentProvider;
    this.tableVMMapperProvider = tableVMMapperProvider;
  }

  public DiskV2Executor get() {
    // The order matters: newInstance and the executor constructor both take the scroll helper,
    // root use case, list component and mapper in this order, matching the provider fields.
    return newInstance(scrollHelperProvider.get(), getRootProvider.get(), listComponentProvider.get(), tableVMMapperProvider.get());
  }

  public static DiskV2Executor_Factory create(Provider<ScrollHelper> scrollHelperProvider,
      Provider<DiskGetRootUseCase> getRootProvider,
      Provider<DiskListComponent> listComponentProvider,
      Provider<AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM>> tableVMMapperProvider) {
    return new DiskV2Executor_Factory(scrollHelperProvider, getRootProvider, listComponentProvider, tableVMMapperProvider);
  }

  // Static path that builds an executor directly from resolved dependencies, without going through
  // the providers.
  public static DiskV2Executor newInstance(ScrollHelper scrollHelper,
      DiskGetRootUseCase getRootUC, DiskListComponent listComponent,
      AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM> tableVMMapper) {
    return new DiskV2Executor(scrollHelper, getRootUC, listComponent, tableVMMapper);
  }
}
