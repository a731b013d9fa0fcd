/*
 * Dagger factory for CRMMessageMapper. It keeps providers for the context and the conversation
 * info, and get() asks both at that moment and builds a new mapper from them.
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
 * No scope or qualifier is recorded, so every get() yields a fresh mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMMessageMapper_Factory implements Factory<CRMMessageMapper> {
  private final Provider<Context> contextProvider;

  // Held unresolved; the conversation info is fetched only inside get().
  private final Provider<CRMCoreConversationInfo> conversationDataProvider;

  public CRMMessageMapper_Factory(Provider<Context> contextProvider,
      Provider<CRMCoreConversationInfo> conversationDataProvider) {
    this.contextProvider = contextProvider;
    this.conversationDataProvider = conversationDataProvider;
  }

  @Override
  public CRMMessageMapper get() {
    // Both providers are read on each call, not when the factory is built.
    return newInstance(contextProvider.get(), conversationDataProvider.get());
  }

  // Static entry point that wraps the providers without resolving them.
  public static CRMMessageMapper_Factory create(Provider<Context> contextProvider,
      Provider<CRMCoreConversationInfo> conversationDataProvider) {
    return new CRMMessageMapper_Factory(contextProvider, conversationDataProvider);
  }

  // Builds a mapper from already resolved values, bypassing the providers.
  public static CRMMessageMapper newInstance(Context context, CRMCoreConversationInfo conversationData) {
    return new CRMMessageMapper(context, conversationData);
  }
}
