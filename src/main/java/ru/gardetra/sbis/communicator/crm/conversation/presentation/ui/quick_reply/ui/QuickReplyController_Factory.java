/*
 * Assisted factory for QuickReplyController. The store factory and the params come from graph
 * providers. The parent fragment and the view factory are passed by the caller to get(), and each
 * call builds a new controller.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStoreFactory;
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyController_Factory {
  // Resolved on every get(), so each controller receives its store factory at construction.
  private final Provider<QuickReplyStoreFactory> storeFactoryProvider;

  private final Provider<QuickReplyParams> paramsProvider;

  // Stores the providers only.
  public QuickReplyController_Factory(Provider<QuickReplyStoreFactory> storeFactoryProvider,
      Provider<QuickReplyParams> paramsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.paramsProvider = paramsProvider;
  }

  // The caller's two arguments follow the two resolved dependencies, matching the constructor
  // order.
  public QuickReplyController get(Fragment parentFragment,
      Function1<? super View, ? extends QuickReplyView> listViewFactory) {
    return newInstance(storeFactoryProvider.get(), paramsProvider.get(), parentFragment, listViewFactory);
  }

  // Static form of the constructor.
  public static QuickReplyController_Factory create(
      Provider<QuickReplyStoreFactory> storeFactoryProvider,
      Provider<QuickReplyParams> paramsProvider) {
    return new QuickReplyController_Factory(storeFactoryProvider, paramsProvider);
  }

  // Builds a controller from values that are already resolved.
  public static QuickReplyController newInstance(QuickReplyStoreFactory storeFactory,
      QuickReplyParams params, Fragment parentFragment,
      Function1<? super View, ? extends QuickReplyView> listViewFactory) {
    return new QuickReplyController(storeFactory, params, parentFragment, listViewFactory);
  }
}
