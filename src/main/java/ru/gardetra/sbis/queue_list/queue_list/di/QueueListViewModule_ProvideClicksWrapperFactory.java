/*
 * Supplies ClicksWrapper for the queue list screen by calling provideClicksWrapper on the held
 * module each time get() runs; the factory itself caches nothing, even though the binding is
 * marked with QueueListViewScope.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideClicksWrapperFactory implements Factory<ClicksWrapper> {
  private final QueueListViewModule module;

  public QueueListViewModule_ProvideClicksWrapperFactory(QueueListViewModule module) {
    this.module = module;
  }

  @Override
  public ClicksWrapper get() {
    return provideClicksWrapper(module);
  }

  public static QueueListViewModule_ProvideClicksWrapperFactory create(QueueListViewModule module) {
    return new QueueListViewModule_ProvideClicksWrapperFactory(module);
  }

  public static ClicksWrapper provideClicksWrapper(QueueListViewModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideClicksWrapper());
  }
}
