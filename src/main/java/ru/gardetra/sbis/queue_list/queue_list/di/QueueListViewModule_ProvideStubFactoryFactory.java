/*
 * Supplies the QueueListStubFactory that picks the placeholders of the queue list. get() resolves
 * the ResourceProvider and passes it to QueueListViewModule.provideStubFactory through the static
 * method. The stub factory uses that provider for the screen's own no-queues text. A null result
 * from the module is rejected by Preconditions.checkNotNullFromProvides.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListStubFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideStubFactoryFactory implements Factory<QueueListStubFactory> {
  private final QueueListViewModule module;

  /**
   * The name doubles "Provider" because this is a Provider of a ResourceProvider; its get() yields
   * the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public QueueListViewModule_ProvideStubFactoryFactory(QueueListViewModule module, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public QueueListStubFactory get() {
    return provideStubFactory(module, resourceProviderProvider.get());
  }

  public static QueueListViewModule_ProvideStubFactoryFactory create(QueueListViewModule module, Provider<ResourceProvider> resourceProviderProvider) {
    return new QueueListViewModule_ProvideStubFactoryFactory(module, resourceProviderProvider);
  }

  public static QueueListStubFactory provideStubFactory(QueueListViewModule instance, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStubFactory(resourceProvider));
  }
}
