/*
 * Supplies the quick reply click action handler by calling the module's
 * provideQuickReplyClickActionHandler with the coroutine scope from scopeProvider. get resolves
 * the scope on every call. Keeping one handler per component depends on the DoubleCheck wrapper
 * that the component applies. create and the static provide method let the component build this
 * factory or call the module directly.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler;

/**
 * Marks the binding as QuickReplyScope, which matches the DoubleCheck wrapper the component uses
 * for it.
 */
@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di.QuickReplyScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickReplyModule_ProvideQuickReplyClickActionHandlerFactory implements Factory<QuickReplyClickActionHandler> {
  private final QuickReplyModule module;

  private final Provider<LifecycleCoroutineScope> scopeProvider;

  public QuickReplyModule_ProvideQuickReplyClickActionHandlerFactory(QuickReplyModule module,
      Provider<LifecycleCoroutineScope> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QuickReplyClickActionHandler get() {
    return provideQuickReplyClickActionHandler(module, scopeProvider.get());
  }

  public static QuickReplyModule_ProvideQuickReplyClickActionHandlerFactory create(
      QuickReplyModule module, Provider<LifecycleCoroutineScope> scopeProvider) {
    return new QuickReplyModule_ProvideQuickReplyClickActionHandlerFactory(module, scopeProvider);
  }

  public static QuickReplyClickActionHandler provideQuickReplyClickActionHandler(
      QuickReplyModule instance, LifecycleCoroutineScope scope) {
    // If the module method returns null, an exception is raised here instead of the null reaching
    // the mapper or the view factory.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickReplyClickActionHandler(scope));
  }
}
