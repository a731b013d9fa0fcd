/*
 * Builds a MessageViewPool for the CRM conversation scope from two inputs: the
 * CRMConversationDependency and an SbisThemedContext. get() resolves both providers in that order
 * and hands them to the static provideMessageViewPool. That method forwards them to
 * CRMConversationModule.provideMessageViewPool and null-checks the result. Callers that already
 * hold both objects can use the static method and skip the providers.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency;
import ru.gardetra.sbis.design.message_view.utils.MessageViewPool;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideMessageViewPoolFactory implements Factory<MessageViewPool> {
  private final CRMConversationModule module;

  private final Provider<CRMConversationDependency> dependencyProvider;

  /**
   * Provides the themed context that is passed to the module as the pool's context argument.
   */
  private final Provider<SbisThemedContext> contextProvider;

  public CRMConversationModule_ProvideMessageViewPoolFactory(CRMConversationModule module,
      Provider<CRMConversationDependency> dependencyProvider,
      Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageViewPool get() {
    // Both providers are queried on every call, and no pool is kept here, so repeated get() calls
    // reach the module each time.
    return provideMessageViewPool(module, dependencyProvider.get(), contextProvider.get());
  }

  public static CRMConversationModule_ProvideMessageViewPoolFactory create(
      CRMConversationModule module, Provider<CRMConversationDependency> dependencyProvider,
      Provider<SbisThemedContext> contextProvider) {
    return new CRMConversationModule_ProvideMessageViewPoolFactory(module, dependencyProvider, contextProvider);
  }

  public static MessageViewPool provideMessageViewPool(CRMConversationModule module,
      CRMConversationDependency dependency, SbisThemedContext context) {
    return Preconditions.checkNotNullFromProvides(module.provideMessageViewPool(dependency, context));
  }
}
