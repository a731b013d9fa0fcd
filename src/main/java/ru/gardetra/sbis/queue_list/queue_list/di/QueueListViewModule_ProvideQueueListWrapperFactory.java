/*
 * Supplies the queue-list wrapper by forwarding to QueueListViewModule.provideQueueListWrapper.
 * The instance get() takes the current filter from its provider and passes it, with the module, to
 * the static provideQueueListWrapper. That method rejects a null result through
 * Preconditions.checkNotNullFromProvides. create() builds the factory, and the static method
 * returns a wrapper without one.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.collections.IndexedValue;
import ru.gardetra.electronic.queue.mobile.generated.CollectionOfQueue;
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor;
import ru.gardetra.sbis.crud3.domain.Wrapper;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListObserver;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter;
import ru.gardetra.sbis.queue_list_decl.models.Queue;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideQueueListWrapperFactory implements Factory<Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue>> {
  private final QueueListViewModule module;

  private final Provider<QueuesListFilter> filterProvider;

  public QueueListViewModule_ProvideQueueListWrapperFactory(QueueListViewModule module, Provider<QueuesListFilter> filterProvider) {
    this.module = module;
    this.filterProvider = filterProvider;
  }

  @Override
  public Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue> get() {
    // The filter is resolved at call time, so a filter provider that yields different values gives
    // wrappers with different filters.
    return provideQueueListWrapper(module, filterProvider.get());
  }

  public static QueueListViewModule_ProvideQueueListWrapperFactory create(QueueListViewModule module, Provider<QueuesListFilter> filterProvider) {
    return new QueueListViewModule_ProvideQueueListWrapperFactory(module, filterProvider);
  }

  public static Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue> provideQueueListWrapper(QueueListViewModule instance, QueuesListFilter filter) {
    return Preconditions.checkNotNullFromProvides(instance.provideQueueListWrapper(filter));
  }
}
