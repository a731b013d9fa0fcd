/*
 * Supplies the queue list screen's list ViewModel, a ListComponentViewViewModel of sectioned list
 * items over QueuesListFilter and Queue. It holds the module plus providers for the
 * ViewModelStoreOwner, the data wrapper, the mapper and the stub factory, and on each get() pulls
 * one value from every provider and hands them to the module's provideQueueListComponentViewModel.
 * The static create() and provideQueueListComponentViewModel let callers build the factory or call
 * the module directly with ready values.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.IndexedValue;
import ru.gardetra.electronic.queue.mobile.generated.CollectionOfQueue;
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor;
import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.crud3.domain.Wrapper;
import ru.gardetra.sbis.list.view.item.Item;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListMapper;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListObserver;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListStubFactory;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter;
import ru.gardetra.sbis.queue_list_decl.models.Queue;

/**
 * The scope annotation records QueueListViewScope for this binding; the factory itself does not
 * cache, so each get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideQueueListComponentViewModelFactory implements Factory<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> {
  private final QueueListViewModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  /**
   * Its six type arguments must match, in order, the wrapper parameter of
   * provideQueueListComponentViewModel, or the call in get() no longer type-checks.
   */
  private final Provider<Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue>> wrapperProvider;

  private final Provider<QueueListMapper> mapperProvider;

  private final Provider<QueueListStubFactory> stubFactoryProvider;

  /**
   * Stores providers rather than values, so nothing is created until get() runs.
   */
  public QueueListViewModule_ProvideQueueListComponentViewModelFactory(QueueListViewModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue>> wrapperProvider, Provider<QueueListMapper> mapperProvider, Provider<QueueListStubFactory> stubFactoryProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.wrapperProvider = wrapperProvider;
    this.mapperProvider = mapperProvider;
    this.stubFactoryProvider = stubFactoryProvider;
  }

  @Override
  public ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue> get() {
    // Providers are read in the order owner, wrapper, mapper, stub factory; each get() asks every
    // provider again, and whether that yields new objects depends on those providers.
    return provideQueueListComponentViewModel(module, viewModelStoreOwnerProvider.get(), wrapperProvider.get(), mapperProvider.get(), stubFactoryProvider.get());
  }

  public static QueueListViewModule_ProvideQueueListComponentViewModelFactory create(QueueListViewModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue>> wrapperProvider, Provider<QueueListMapper> mapperProvider, Provider<QueueListStubFactory> stubFactoryProvider) {
    return new QueueListViewModule_ProvideQueueListComponentViewModelFactory(module, viewModelStoreOwnerProvider, wrapperProvider, mapperProvider, stubFactoryProvider);
  }

  public static ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue> provideQueueListComponentViewModel(QueueListViewModule instance, ViewModelStoreOwner viewModelStoreOwner, Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue> wrapper, QueueListMapper mapper, QueueListStubFactory stubFactory) {
    // Fails with an exception if the module returns null, since the graph expects a non-null
    // ViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueListComponentViewModel(viewModelStoreOwner, wrapper, mapper, stubFactory));
  }
}
