/*
 * Assembles the queue-list component from two outside dependencies: a QueueDomainCommandProvider
 * and a CommonSingletonComponent. A caller gets a Builder from builder(), sets both values in any
 * order and then calls build(), which fails if either was never set. The resulting implementation
 * keeps both references and returns the command provider as stored, while it asks the common
 * component for the ResourceProvider on every call.
 */
package ru.gardetra.sbis.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider;

@DaggerGenerated
public final class DaggerQueueListComponent {
  private DaggerQueueListComponent() {
  }

  public static QueueListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements QueueListComponent.Builder {
    private QueueDomainCommandProvider queueDomainCommandProvider;

    private CommonSingletonComponent commonSingletonComponent;

    private Builder() {
    }

    @Override
    public Builder queueDomainCommandProvider(QueueDomainCommandProvider provider) {
      // checkNotNull rejects null when the value is set, so the requirement check in build() only
      // catches a setter that was never called.
      this.queueDomainCommandProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent component) {
      this.commonSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public QueueListComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class while the
      // field is still null, so no component exists with a missing dependency.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(queueDomainCommandProvider, QueueDomainCommandProvider.class);
      return new QueueListComponentImpl(commonSingletonComponent, queueDomainCommandProvider);
    }
  }

  public static final class QueueListComponentImpl implements QueueListComponent {
    private final QueueListComponentImpl queueListComponentImpl = this;

    private final QueueDomainCommandProvider queueDomainCommandProvider;

    private final CommonSingletonComponent commonSingletonComponent;

    private QueueListComponentImpl(CommonSingletonComponent commonSingletonComponentParam,
        QueueDomainCommandProvider queueDomainCommandProviderParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.queueDomainCommandProvider = queueDomainCommandProviderParam;
    }

    @Override
    public QueueDomainCommandProvider getQueueDomainCommandProvider() {
      return queueDomainCommandProvider;
    }

    @Override
    public ResourceProvider getResourceProvider() {
      // Nothing is cached here: each call goes back to the common component, and
      // checkNotNullFromComponent throws NullPointerException if that component returns null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }
  }
}
