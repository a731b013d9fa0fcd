/*
 * Supplies a QueueInteractor by calling the module's provideQueueInteractor with a command
 * provider taken from the injected Provider when get() runs. The static create builds the factory,
 * and the static provideQueueInteractor makes the call and rejects a null result. By itself the
 * factory makes a new interactor per get(); DaggerQueueListViewComponent wraps it in DoubleCheck
 * so one interactor is shared per component.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider;
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideQueueInteractorFactory implements Factory<QueueInteractor> {
  private final QueueListViewModule module;

  private final Provider<QueueDomainCommandProvider> providerProvider;

  public QueueListViewModule_ProvideQueueInteractorFactory(QueueListViewModule module,
      Provider<QueueDomainCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QueueInteractor get() {
    // The command provider is read on each get(), not at construction, so this factory can be
    // built before the parent component's value is needed.
    return provideQueueInteractor(module, providerProvider.get());
  }

  public static QueueListViewModule_ProvideQueueInteractorFactory create(QueueListViewModule module,
      Provider<QueueDomainCommandProvider> providerProvider) {
    return new QueueListViewModule_ProvideQueueInteractorFactory(module, providerProvider);
  }

  public static QueueInteractor provideQueueInteractor(QueueListViewModule instance,
      QueueDomainCommandProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueInteractor(provider));
  }
}
