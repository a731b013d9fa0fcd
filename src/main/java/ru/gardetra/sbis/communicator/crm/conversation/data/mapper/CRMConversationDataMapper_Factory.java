/*
 * Dagger factory for CRMConversationDataMapper. It keeps providers for the context and the
 * conversation info, and get() asks both at that moment and builds a new mapper from them.
 */
package ru.gardetra.sbis.communicator.crm.conversation.data.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo;

/**
 * The metadata annotations carry no scope and no qualifier, which matches an unscoped binding with
 * unqualified inputs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationDataMapper_Factory implements Factory<CRMConversationDataMapper> {
  // Held unresolved; it is asked for a value only inside get().
  private final Provider<Context> contextProvider;

  private final Provider<CRMCoreConversationInfo> conversationDataProvider;

  public CRMConversationDataMapper_Factory(Provider<Context> contextProvider,
      Provider<CRMCoreConversationInfo> conversationDataProvider) {
    this.contextProvider = contextProvider;
    this.conversationDataProvider = conversationDataProvider;
  }

  @Override
  public CRMConversationDataMapper get() {
    // A fresh mapper on each call; whether the info object is shared depends on what
    // conversationDataProvider returns.
    return newInstance(contextProvider.get(), conversationDataProvider.get());
  }

  // Static entry point that wraps the providers without resolving them.
  public static CRMConversationDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<CRMCoreConversationInfo> conversationDataProvider) {
    return new CRMConversationDataMapper_Factory(contextProvider, conversationDataProvider);
  }

  // Builds a mapper straight from already resolved values, bypassing the providers.
  public static CRMConversationDataMapper newInstance(Context context, CRMCoreConversationInfo conversationData) {
    return new CRMConversationDataMapper(context, conversationData);
  }
}
