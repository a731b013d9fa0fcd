/*
 * Supplies the screen's QueuesListFilter from QueueListParams: get() takes the current params from
 * its provider and passes them to QueueListViewModule.provideQueueListFilter, which decides the
 * filter's contents.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter;
import ru.gardetra.sbis.queue_list_decl.QueueListParams;

/**
 * Scope metadata marks the binding as QueueListViewScope while this class keeps no instance, so
 * each get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideQueueListFilterFactory implements Factory<QueuesListFilter> {
  private final QueueListViewModule module;

  private final Provider<QueueListParams> paramsProvider;

  public QueueListViewModule_ProvideQueueListFilterFactory(QueueListViewModule module, Provider<QueueListParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public QueuesListFilter get() {
    return provideQueueListFilter(module, paramsProvider.get());
  }

  public static QueueListViewModule_ProvideQueueListFilterFactory create(QueueListViewModule module, Provider<QueueListParams> paramsProvider) {
    return new QueueListViewModule_ProvideQueueListFilterFactory(module, paramsProvider);
  }

  public static QueuesListFilter provideQueueListFilter(QueueListViewModule instance, QueueListParams params) {
    // A null from the module ends in an exception here rather than a null filter in the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueListFilter(params));
  }
}
