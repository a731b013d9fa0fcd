/*
 * Supplies the screen's QueueListMapper, built by QueueListViewModule from three inputs: the
 * ClicksWrapper, the QueueListParams and the LifecycleCoroutineScope. The providers are held, not
 * their values, so the ClicksWrapper factory and the params and scope bound in the view
 * component's builder are reached only when get() runs.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import androidx.lifecycle.LifecycleCoroutineScope;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListMapper;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper;
import ru.gardetra.sbis.queue_list_decl.QueueListParams;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideQueueListMapperFactory implements Factory<QueueListMapper> {
  private final QueueListViewModule module;

  private final Provider<ClicksWrapper> clicksWrapperProvider;

  private final Provider<QueueListParams> paramsProvider;

  private final Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider;

  public QueueListViewModule_ProvideQueueListMapperFactory(QueueListViewModule module, Provider<ClicksWrapper> clicksWrapperProvider, Provider<QueueListParams> paramsProvider, Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider) {
    this.module = module;
    this.clicksWrapperProvider = clicksWrapperProvider;
    this.paramsProvider = paramsProvider;
    this.lifecycleCoroutineScopeProvider = lifecycleCoroutineScopeProvider;
  }

  @Override
  public QueueListMapper get() {
    // Each provider is asked once per get(), in the order clicks wrapper, params, scope, matching
    // the module method's parameter order.
    return provideQueueListMapper(module, clicksWrapperProvider.get(), paramsProvider.get(), lifecycleCoroutineScopeProvider.get());
  }

  public static QueueListViewModule_ProvideQueueListMapperFactory create(QueueListViewModule module, Provider<ClicksWrapper> clicksWrapperProvider, Provider<QueueListParams> paramsProvider, Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider) {
    return new QueueListViewModule_ProvideQueueListMapperFactory(module, clicksWrapperProvider, paramsProvider, lifecycleCoroutineScopeProvider);
  }

  public static QueueListMapper provideQueueListMapper(QueueListViewModule instance, ClicksWrapper clicksWrapper, QueueListParams params, LifecycleCoroutineScope lifecycleCoroutineScope) {
    // The scope passed on is the LifecycleCoroutineScope bound in the builder, so the mapper gets
    // a scope that is cancelled with that lifecycle; a null mapper from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueListMapper(clicksWrapper, params, lifecycleCoroutineScope));
  }
}
