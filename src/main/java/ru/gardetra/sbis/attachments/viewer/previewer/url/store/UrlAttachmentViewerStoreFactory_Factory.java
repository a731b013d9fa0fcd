/*
 * Dagger factory that builds a UrlAttachmentViewerStoreFactory from four providers. The
 * constructor only stores the providers. Each get call asks every provider for one value and
 * passes the values to a new UrlAttachmentViewerStoreFactory, so this class caches no instance.
 * The static create method only wraps the constructor, for use by generated components.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.viewer.previewer.UrlViewerArgs;

@DaggerGenerated
public final class UrlAttachmentViewerStoreFactory_Factory implements Factory<UrlAttachmentViewerStoreFactory> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until get runs.
   */
  private final Provider<StoreFactory> storeFactoryProvider;
  private final Provider<UrlAttachmentViewerReducer> reducerProvider;
  private final Provider<UrlAttachmentViewerExecutor.Factory> executorFactoryProvider;
  private final Provider<UrlViewerArgs> argsProvider;

  public UrlAttachmentViewerStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<UrlAttachmentViewerReducer> reducerProvider,
      Provider<UrlAttachmentViewerExecutor.Factory> executorFactoryProvider, Provider<UrlViewerArgs> argsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.executorFactoryProvider = executorFactoryProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public UrlAttachmentViewerStoreFactory get() {
    // The argument order must match the UrlAttachmentViewerStoreFactory constructor: store
    // factory, reducer, executor factory, then viewer args.
    return new UrlAttachmentViewerStoreFactory(storeFactoryProvider.get(), reducerProvider.get(),
        executorFactoryProvider.get(), argsProvider.get());
  }

  public static UrlAttachmentViewerStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<UrlAttachmentViewerReducer> reducerProvider,
      Provider<UrlAttachmentViewerExecutor.Factory> executorFactoryProvider, Provider<UrlViewerArgs> argsProvider) {
    return new UrlAttachmentViewerStoreFactory_Factory(storeFactoryProvider, reducerProvider, executorFactoryProvider,
        argsProvider);
  }
}
