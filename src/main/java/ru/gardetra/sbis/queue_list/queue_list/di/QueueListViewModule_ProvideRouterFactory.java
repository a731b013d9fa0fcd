/*
 * Supplies the screen's QueueListRouter by calling QueueListViewModule.provideRouter with the
 * Android component, the screen parameters and the id of the nested container. Each get() reads
 * all three providers and hands the values to the static provideRouter, which fails if the module
 * returns null. The class keeps no state beyond the module and its providers.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueListRouter;
import ru.gardetra.sbis.queue_list_decl.QueueListParams;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.queue_list.queue_list.di.QueueListViewScope")
public final class QueueListViewModule_ProvideRouterFactory implements Factory<QueueListRouter> {
  private final QueueListViewModule module;

  private final Provider<AndroidComponent> componentProvider;

  private final Provider<QueueListParams> paramsProvider;

  /**
   * The container id is a boxed Integer because a Provider carries only object types; it reaches
   * provideRouter unchanged.
   */
  private final Provider<Integer> rootContainerIdProvider;

  public QueueListViewModule_ProvideRouterFactory(QueueListViewModule module, Provider<AndroidComponent> componentProvider, Provider<QueueListParams> paramsProvider, Provider<Integer> rootContainerIdProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.paramsProvider = paramsProvider;
    this.rootContainerIdProvider = rootContainerIdProvider;
  }

  @Override
  public QueueListRouter get() {
    // Providers are read anew on every call and nothing here stores the router, so repeated calls
    // build a new router unless the component scopes this binding.
    return provideRouter(module, componentProvider.get(), paramsProvider.get(), rootContainerIdProvider.get());
  }

  public static QueueListViewModule_ProvideRouterFactory create(QueueListViewModule module, Provider<AndroidComponent> componentProvider, Provider<QueueListParams> paramsProvider, Provider<Integer> rootContainerIdProvider) {
    return new QueueListViewModule_ProvideRouterFactory(module, componentProvider, paramsProvider, rootContainerIdProvider);
  }

  public static QueueListRouter provideRouter(QueueListViewModule instance, AndroidComponent component, QueueListParams params, Integer rootContainerId) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(component, params, rootContainerId));
  }
}
