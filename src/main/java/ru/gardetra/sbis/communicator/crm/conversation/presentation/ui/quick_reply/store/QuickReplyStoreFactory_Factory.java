/*
 * Dagger factory for QuickReplyStoreFactory, whose constructor is injectable. It holds a provider
 * for each of the five constructor arguments. On each get() it resolves all of them in order and
 * builds a new QuickReplyStoreFactory.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyFilterHolder;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyListComponentFactory;
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams;
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyStoreFactory_Factory implements Factory<QuickReplyStoreFactory> {
  // Supplies the MVIKotlin StoreFactory the store is built with.
  private final Provider<StoreFactory> storeFactoryProvider;

  // Supplies the list component factory whose list the executor resets on search.
  private final Provider<QuickReplyListComponentFactory> listComponentFactoryProvider;

  // Supplies the filter holder whose current search seeds the initial state and which withSearch
  // updates.
  private final Provider<QuickReplyFilterHolder> filterHolderProvider;

  // Supplies the core collection provider wrapper passed as the fourth constructor argument.
  private final Provider<DependencyProvider<QuickReplyCollectionProvider>> collectionProvider;

  // Supplies the panel params passed as the last constructor argument.
  private final Provider<QuickReplyParams> paramsProvider;

  // Stores the providers without resolving them.
  public QuickReplyStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<QuickReplyListComponentFactory> listComponentFactoryProvider,
      Provider<QuickReplyFilterHolder> filterHolderProvider,
      Provider<DependencyProvider<QuickReplyCollectionProvider>> collectionProvider,
      Provider<QuickReplyParams> paramsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.listComponentFactoryProvider = listComponentFactoryProvider;
    this.filterHolderProvider = filterHolderProvider;
    this.collectionProvider = collectionProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public QuickReplyStoreFactory get() {
    // All five providers are resolved before construction, in the order the constructor declares
    // them.
    return newInstance(storeFactoryProvider.get(), listComponentFactoryProvider.get(), filterHolderProvider.get(), collectionProvider.get(), paramsProvider.get());
  }

  // Static form of the constructor.
  public static QuickReplyStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<QuickReplyListComponentFactory> listComponentFactoryProvider,
      Provider<QuickReplyFilterHolder> filterHolderProvider,
      Provider<DependencyProvider<QuickReplyCollectionProvider>> collectionProvider,
      Provider<QuickReplyParams> paramsProvider) {
    return new QuickReplyStoreFactory_Factory(storeFactoryProvider, listComponentFactoryProvider, filterHolderProvider, collectionProvider, paramsProvider);
  }

  // Builds the factory from values that are already resolved, bypassing the providers.
  public static QuickReplyStoreFactory newInstance(StoreFactory storeFactory,
      QuickReplyListComponentFactory listComponentFactory, QuickReplyFilterHolder filterHolder,
      DependencyProvider<QuickReplyCollectionProvider> collectionProvider, QuickReplyParams params) {
    return new QuickReplyStoreFactory(storeFactory, listComponentFactory, filterHolder, collectionProvider, params);
  }
}
