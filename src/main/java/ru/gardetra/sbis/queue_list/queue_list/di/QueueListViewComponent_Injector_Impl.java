/*
 * Adapts the controller factory to the QueueListViewComponent.Injector interface, so a fragment
 * and a view-binding function can be supplied at call time instead of when the graph is built.
 * Each inject call forwards both to the factory's get and returns the controller it produces.
 * create wraps one injector in an InstanceFactory, so the provider returns that same injector on
 * every get().
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.queue_list.queue_list.presentation.controller.QueueListController;
import ru.gardetra.sbis.queue_list.queue_list.presentation.controller.QueueListController_Factory;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListFragment;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView;

@DaggerGenerated
public final class QueueListViewComponent_Injector_Impl implements QueueListViewComponent.Injector {
  private final QueueListController_Factory delegateFactory;

  public QueueListViewComponent_Injector_Impl(QueueListController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QueueListController inject(QueueListFragment target,
      Function1<? super View, QueueListView> viewBinder) {
    // The viewBinder, a function from View to QueueListView, is passed through unchanged along
    // with the fragment.
    return delegateFactory.get(target, viewBinder);
  }

  public static Provider<QueueListViewComponent.Injector> create(
      QueueListController_Factory delegateFactory) {
    return InstanceFactory.create(new QueueListViewComponent_Injector_Impl(delegateFactory));
  }
}
