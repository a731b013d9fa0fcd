/*
 * Creates QueueListStoreFactory for Dagger from seven providers. Each call to get() asks every
 * provider for a value and constructs a new QueueListStoreFactory, so this class caches no
 * instance, and any scoping comes from the providers themselves. The static create method only
 * wraps the constructor so the component can obtain the factory without calling new.
 */
package ru.gardetra.sbis.queue_list.queue_list.store;

import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.list.view.item.Item;
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueInteractor;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListStubFactory;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper;
import ru.gardetra.sbis.queue_list_decl.QueueListParams;
import ru.gardetra.sbis.queue_list_decl.models.Queue;

/**
 * Implements Dagger's Factory, so the component calls get() whenever it needs a
 * QueueListStoreFactory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueListStoreFactory_Factory implements Factory<QueueListStoreFactory> {
  /**
   * Providers are held instead of values, so each get() call can receive fresh dependencies.
   */
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<QueuesListFilter> filterProvider;

  /**
   * Java wildcard form of the Kotlin type Item<out Any, out RecyclerView.ViewHolder>. It must
   * match the constructor parameter type exactly.
   */
  private final Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> listViewModelProvider;

  private final Provider<ClicksWrapper> clicksWrapperProvider;

  private final Provider<QueueListParams> paramsProvider;

  private final Provider<QueueListStubFactory> stubFactoryProvider;

  private final Provider<QueueInteractor> interactorProvider;

  /**
   * The providers only get stored here, and nothing is resolved until get() is called.
   */
  public QueueListStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<QueuesListFilter> filterProvider,
      Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> listViewModelProvider,
      Provider<ClicksWrapper> clicksWrapperProvider, Provider<QueueListParams> paramsProvider,
      Provider<QueueListStubFactory> stubFactoryProvider,
      Provider<QueueInteractor> interactorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.filterProvider = filterProvider;
    this.listViewModelProvider = listViewModelProvider;
    this.clicksWrapperProvider = clicksWrapperProvider;
    this.paramsProvider = paramsProvider;
    this.stubFactoryProvider = stubFactoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public QueueListStoreFactory get() {
    // Providers are called in the order of the QueueListStoreFactory constructor parameters. Each
    // call builds a new instance.
    return new QueueListStoreFactory(storeFactoryProvider.get(), filterProvider.get(), listViewModelProvider.get(), clicksWrapperProvider.get(), paramsProvider.get(), stubFactoryProvider.get(), interactorProvider.get());
  }

  public static QueueListStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<QueuesListFilter> filterProvider,
      Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> listViewModelProvider,
      Provider<ClicksWrapper> clicksWrapperProvider, Provider<QueueListParams> paramsProvider,
      Provider<QueueListStubFactory> stubFactoryProvider,
      Provider<QueueInteractor> interactorProvider) {
    // A new factory wrapper is created on every call to this method.
    return new QueueListStoreFactory_Factory(storeFactoryProvider, filterProvider, listViewModelProvider, clicksWrapperProvider, paramsProvider, stubFactoryProvider, interactorProvider);
  }
}
