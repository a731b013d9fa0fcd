/*
 * Implements QueueDomainComponent over the object module QueueDomainModule; create() is the only
 * way to get one, since both constructors are private, and each call returns an independent graph.
 */
package ru.gardetra.sbis.queue_domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper;
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter;

/**
 * Graph of the queue domain: a new filter on every request, one command wrapper per component.
 */
@DaggerGenerated
public final class DaggerQueueDomainComponent {
  private DaggerQueueDomainComponent() {
  }

  public static QueueDomainComponent create() {
    return new QueueDomainComponentImpl();
  }

  private static final class QueueDomainComponentImpl implements QueueDomainComponent {
    /**
     * DoubleCheck runs provideWrapper on the first get() and returns that same instance
     * afterwards, even under concurrent calls; a second create() still makes a second wrapper.
     */
    private final Provider<QueueDomainCommandWrapper> provideWrapperProvider =
        DoubleCheck.provider(QueueDomainModule.INSTANCE::provideWrapper);

    private QueueDomainComponentImpl() {
    }

    @Override
    public QueuesListFilter getFilter() {
      return QueueDomainModule.INSTANCE.provideFilter();
    }

    @Override
    public QueueDomainCommandWrapper getWrapper() {
      return provideWrapperProvider.get();
    }
  }
}
