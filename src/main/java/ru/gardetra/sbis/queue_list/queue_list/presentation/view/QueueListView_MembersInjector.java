/*
 * Fills the injected list view model field of QueueListView. injectMembers resolves the view model
 * from its provider and assigns it through the static injectQueueListViewModel, which other code
 * can also call with a ready value. QueueListView.bindList reads this field, so injection must
 * happen before it.
 */
package ru.gardetra.sbis.queue_list.queue_list.presentation.view;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.list.view.item.Item;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter;
import ru.gardetra.sbis.queue_list_decl.models.Queue;

@QualifierMetadata
@DaggerGenerated
public final class QueueListView_MembersInjector implements MembersInjector<QueueListView> {
  private final Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> queueListViewModelProvider;

  public QueueListView_MembersInjector(
      Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> queueListViewModelProvider) {
    this.queueListViewModelProvider = queueListViewModelProvider;
  }

  public static MembersInjector<QueueListView> create(
      Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> queueListViewModelProvider) {
    return new QueueListView_MembersInjector(queueListViewModelProvider);
  }

  @Override
  public void injectMembers(QueueListView instance) {
    // The provider is asked on each injection, so whether two views share one view model depends
    // on how that provider is scoped.
    injectQueueListViewModel(instance, queueListViewModelProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView.queueListViewModel")
  public static void injectQueueListViewModel(QueueListView instance,
      ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue> queueListViewModel) {
    // Direct assignment works because a Kotlin lateinit property exposes its backing field under
    // the same name and with the property's visibility.
    instance.queueListViewModel = queueListViewModel;
  }
}
