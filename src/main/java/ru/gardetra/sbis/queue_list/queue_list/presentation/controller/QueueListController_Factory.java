/*
 * Builds QueueListController from two injected dependencies and two values given at call time.
 * get() resolves the store factory and the router from their providers. It adds the fragment and
 * the view-creating function passed by the caller. newInstance does the same with ready values.
 */
package ru.gardetra.sbis.queue_list.queue_list.presentation.controller;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.queue_list.queue_list.contract.QueueListRouter;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListFragment;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView;
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStoreFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueListController_Factory {
  private final Provider<QueueListStoreFactory> storeFactoryProvider;

  private final Provider<QueueListRouter> routerProvider;

  public QueueListController_Factory(Provider<QueueListStoreFactory> storeFactoryProvider,
      Provider<QueueListRouter> routerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The fragment and viewBinder do not come from the graph, so every call must supply them. Each
   * call also builds a new controller, and with it a new observer of the fragment's view
   * lifecycle.
   */
  public QueueListController get(QueueListFragment fragment,
      Function1<? super View, QueueListView> viewBinder) {
    return newInstance(storeFactoryProvider.get(), routerProvider.get(), fragment, viewBinder);
  }

  public static QueueListController_Factory create(
      Provider<QueueListStoreFactory> storeFactoryProvider,
      Provider<QueueListRouter> routerProvider) {
    return new QueueListController_Factory(storeFactoryProvider, routerProvider);
  }

  public static QueueListController newInstance(QueueListStoreFactory storeFactory,
      QueueListRouter router, QueueListFragment fragment,
      Function1<? super View, QueueListView> viewBinder) {
    return new QueueListController(storeFactory, router, fragment, viewBinder);
  }
}
