/*
 * Wires the barcode reader's singleton objects. builder() hands out a builder that must receive a
 * non-null application Context before build() creates one component around a fresh
 * BarcodeReaderSingletonDiModule. The component wraps each of the module's three factories in
 * DoubleCheck. As a result, each accessor creates its object on the first call and returns that
 * same instance on every later call to the same component.
 */
package ru.gardetra.sbis.barcodereader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeEventContainer;
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature;
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeScanEventContainer;

@DaggerGenerated
public final class DaggerBarcodeReaderSingletonComponent {
  private DaggerBarcodeReaderSingletonComponent() {
  }

  /**
   * Each call returns a new, empty builder, so nothing is shared between builders.
   */
  public static BarcodeReaderSingletonComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements BarcodeReaderSingletonComponent.Builder {
    private Context appContext;

    @Override
    public BarcodeReaderSingletonComponent build() {
      // Throws IllegalStateException when appContext(...) was never called, so build() cannot
      // produce a component without a context.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      // A new module per build means two built components keep separate singleton instances.
      return new BarcodeReaderSingletonComponentImpl(new BarcodeReaderSingletonDiModule(), appContext);
    }

    @Override
    public Builder appContext(Context appContext) {
      // Rejects null at this call with a NullPointerException, rather than later at build().
      this.appContext = Preconditions.checkNotNull(appContext);
      return this;
    }
  }

  private static final class BarcodeReaderSingletonComponentImpl implements BarcodeReaderSingletonComponent {
    private final BarcodeReaderSingletonComponentImpl barcodeReaderSingletonComponentImpl = this;

    private Provider<BarcodeEventContainer> barcodeDetectListenerProvider;

    private Provider<BarcodeScanEventContainer> barcodeScanListenerProvider;

    private Provider<BarcodeReaderFeature> barcodeReaderFeatureProvider;

    private BarcodeReaderSingletonComponentImpl(BarcodeReaderSingletonDiModule barcodeReaderSingletonDiModuleParam,
        Context appContextParam) {

      initialize(barcodeReaderSingletonDiModuleParam, appContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BarcodeReaderSingletonDiModule barcodeReaderSingletonDiModuleParam,
        final Context appContextParam) {
      // DoubleCheck memoises the factory: the first get() calls the module method under a lock and
      // caches the result, and later get() calls return the cached object.
      this.barcodeDetectListenerProvider = DoubleCheck.provider(BarcodeReaderSingletonDiModule_BarcodeDetectListenerFactory.create(barcodeReaderSingletonDiModuleParam));

      this.barcodeScanListenerProvider = DoubleCheck.provider(BarcodeReaderSingletonDiModule_BarcodeScanListenerFactory.create(barcodeReaderSingletonDiModuleParam));

      this.barcodeReaderFeatureProvider = DoubleCheck.provider(BarcodeReaderSingletonDiModule_BarcodeReaderFeatureFactory.create(barcodeReaderSingletonDiModuleParam));
    }

    @Override
    public BarcodeEventContainer barcodeEventContainer() {
      // Served by the provider named for the detect listener. This accessor and
      // barcodeScanEventContainer() therefore come from different module methods.
      return barcodeDetectListenerProvider.get();
    }

    @Override
    public BarcodeReaderFeature barcodeReaderFeature() {
      return barcodeReaderFeatureProvider.get();
    }

    @Override
    public BarcodeScanEventContainer barcodeScanEventContainer() {
      return barcodeScanListenerProvider.get();
    }
  }
}
