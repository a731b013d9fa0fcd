/*
 * Adapts the controller factory to the Injector interface. inject passes the caller's parent
 * fragment and list view factory straight to the factory's get. create wraps a single adapter in
 * an InstanceFactory, so the component hands out one injector object.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyController;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyController_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyComponent_Injector_Impl implements QuickReplyComponent.Injector {
  private final QuickReplyController_Factory delegateFactory;

  public QuickReplyComponent_Injector_Impl(QuickReplyController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuickReplyController inject(Fragment parentFragmentArg,
      Function1<? super View, ? extends QuickReplyView> listViewFactoryArg) {
    // The fragment and view factory come from the caller rather than the graph, so this class
    // keeps nothing per fragment.
    return delegateFactory.get(parentFragmentArg, listViewFactoryArg);
  }

  public static Provider<QuickReplyComponent.Injector> create(
      QuickReplyController_Factory delegateFactory) {
    return InstanceFactory.create(new QuickReplyComponent_Injector_Impl(delegateFactory));
  }
}
