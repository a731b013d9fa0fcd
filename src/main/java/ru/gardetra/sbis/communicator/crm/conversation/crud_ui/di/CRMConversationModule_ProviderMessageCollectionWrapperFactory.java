/*
 * Provides a MessageCollectionWrapper by calling
 * CRMConversationModule.providerMessageCollectionWrapper, a module method with no arguments. The
 * static helper calls the module method by the providerMessageCollectionWrapper name, so renaming
 * the module method means updating this call as well.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.MessageCollectionWrapper;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProviderMessageCollectionWrapperFactory implements Factory<MessageCollectionWrapper> {
  private final CRMConversationModule module;

  public CRMConversationModule_ProviderMessageCollectionWrapperFactory(
      CRMConversationModule module) {
    this.module = module;
  }

  @Override
  public MessageCollectionWrapper get() {
    // Each get() asks the module for a wrapper again; no instance is kept here.
    return providerMessageCollectionWrapper(module);
  }

  public static CRMConversationModule_ProviderMessageCollectionWrapperFactory create(
      CRMConversationModule module) {
    return new CRMConversationModule_ProviderMessageCollectionWrapperFactory(module);
  }

  public static MessageCollectionWrapper providerMessageCollectionWrapper(
      CRMConversationModule module) {
    // The module result is null-checked before it leaves the factory.
    return Preconditions.checkNotNullFromProvides(module.providerMessageCollectionWrapper());
  }
}
