/*
 * Dagger factory for CRMMessageListMapper: it keeps providers for the context and the message
 * mapper, and get() resolves both and builds a new list mapper.
 */
package ru.gardetra.sbis.communicator.crm.conversation.data.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so every get() builds anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMMessageListMapper_Factory implements Factory<CRMMessageListMapper> {
  private final Provider<Context> contextProvider;

  // Resolved on each get(), so the list mapper receives whatever message mapper instance the
  // provider returns then.
  private final Provider<CRMMessageMapper> messageMapperProvider;

  public CRMMessageListMapper_Factory(Provider<Context> contextProvider,
      Provider<CRMMessageMapper> messageMapperProvider) {
    this.contextProvider = contextProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public CRMMessageListMapper get() {
    // A new list mapper per call.
    return newInstance(contextProvider.get(), messageMapperProvider.get());
  }

  // Static entry point that wraps the providers unresolved.
  public static CRMMessageListMapper_Factory create(Provider<Context> contextProvider,
      Provider<CRMMessageMapper> messageMapperProvider) {
    return new CRMMessageListMapper_Factory(contextProvider, messageMapperProvider);
  }

  // Builds a list mapper from resolved values, bypassing the providers.
  public static CRMMessageListMapper newInstance(Context context, CRMMessageMapper messageMapper) {
    return new CRMMessageListMapper(context, messageMapper);
  }
}
