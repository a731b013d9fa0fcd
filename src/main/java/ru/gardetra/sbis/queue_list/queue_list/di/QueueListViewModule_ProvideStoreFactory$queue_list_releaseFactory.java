/*
 * Supplies the MVIKotlin StoreFactory for the queue-list screen from
 * QueueListViewModule.provideStoreFactory$queue_list_release. It needs no other dependency, so
 * get() only passes the module to the static method, which throws if the module returns null.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideStoreFactory$queue_list_releaseFactory implements Factory<StoreFactory> {
  private final QueueListViewModule module;

  public QueueListViewModule_ProvideStoreFactory$queue_list_releaseFactory(QueueListViewModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    // Each call asks the module again, so any reuse of one StoreFactory depends on how the
    // component wraps this factory.
    return provideStoreFactory$queue_list_release(module);
  }

  public static QueueListViewModule_ProvideStoreFactory$queue_list_releaseFactory create(QueueListViewModule module) {
    return new QueueListViewModule_ProvideStoreFactory$queue_list_releaseFactory(module);
  }

  public static StoreFactory provideStoreFactory$queue_list_release(QueueListViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory$queue_list_release());
  }
}
