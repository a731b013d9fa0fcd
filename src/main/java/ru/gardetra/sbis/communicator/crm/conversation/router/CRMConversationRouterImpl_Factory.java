/*
 * Dagger factory for the conversation router. It holds providers for the Context and the module
 * dependency, and builds a new CRMConversationRouterImpl from their current values whenever get()
 * is called.
 */
package ru.gardetra.sbis.communicator.crm.conversation.router;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationRouterImpl_Factory implements Factory<CRMConversationRouterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CRMConversationDependency> dependencyProvider;

  public CRMConversationRouterImpl_Factory(Provider<Context> contextProvider,
      Provider<CRMConversationDependency> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CRMConversationRouterImpl get() {
    // Each call asks both providers again and constructs a fresh router; nothing is cached here.
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static CRMConversationRouterImpl_Factory create(Provider<Context> contextProvider,
      Provider<CRMConversationDependency> dependencyProvider) {
    return new CRMConversationRouterImpl_Factory(contextProvider, dependencyProvider);
  }

  // Builds a router directly from values the caller already holds, without going through
  // providers.
  public static CRMConversationRouterImpl newInstance(Context context,
      CRMConversationDependency dependency) {
    return new CRMConversationRouterImpl(context, dependency);
  }
}
