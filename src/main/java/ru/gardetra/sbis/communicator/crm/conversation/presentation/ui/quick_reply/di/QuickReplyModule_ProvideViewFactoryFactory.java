/*
 * Produces the function that turns a View into a QuickReplyView by passing the list component
 * factory, QuickReplyParams and the click action handler to the module's provideViewFactory. get
 * resolves the three providers in that order on each call. The component wraps this factory in
 * DoubleCheck, so getViewFactory returns one function per component. The list component factory is
 * built from the store owner, collection wrapper and mapper, so resolving it here may create that
 * whole chain the first time.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyListComponentFactory;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler;
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di.QuickReplyScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickReplyModule_ProvideViewFactoryFactory implements Factory<Function1<View, QuickReplyView>> {
  private final QuickReplyModule module;

  private final Provider<QuickReplyListComponentFactory> listComponentFactoryProvider;

  private final Provider<QuickReplyParams> paramsProvider;

  // This is the same handler instance the mapper receives, because both factories get the
  // component's single DoubleCheck provider for it.
  private final Provider<QuickReplyClickActionHandler> quickReplyClickActionHandlerProvider;

  public QuickReplyModule_ProvideViewFactoryFactory(QuickReplyModule module,
      Provider<QuickReplyListComponentFactory> listComponentFactoryProvider,
      Provider<QuickReplyParams> paramsProvider,
      Provider<QuickReplyClickActionHandler> quickReplyClickActionHandlerProvider) {
    this.module = module;
    this.listComponentFactoryProvider = listComponentFactoryProvider;
    this.paramsProvider = paramsProvider;
    this.quickReplyClickActionHandlerProvider = quickReplyClickActionHandlerProvider;
  }

  @Override
  public Function1<View, QuickReplyView> get() {
    // Resolution order matters only on first creation. The list component factory is built before
    // the handler is requested here, but its mapper has already pulled that handler in through the
    // shared provider.
    return provideViewFactory(module, listComponentFactoryProvider.get(), paramsProvider.get(), quickReplyClickActionHandlerProvider.get());
  }

  public static QuickReplyModule_ProvideViewFactoryFactory create(QuickReplyModule module,
      Provider<QuickReplyListComponentFactory> listComponentFactoryProvider,
      Provider<QuickReplyParams> paramsProvider,
      Provider<QuickReplyClickActionHandler> quickReplyClickActionHandlerProvider) {
    return new QuickReplyModule_ProvideViewFactoryFactory(module, listComponentFactoryProvider, paramsProvider, quickReplyClickActionHandlerProvider);
  }

  public static Function1<View, QuickReplyView> provideViewFactory(QuickReplyModule instance,
      QuickReplyListComponentFactory listComponentFactory, QuickReplyParams params,
      QuickReplyClickActionHandler quickReplyClickActionHandler) {
    // If the module returns a null function, an exception is thrown here rather than later when a
    // view is created.
    return Preconditions.checkNotNullFromProvides(instance.provideViewFactory(listComponentFactory, params, quickReplyClickActionHandler));
  }
}
