/*
 * Hands Dagger a MessageCollectionFilter built by
 * CRMConversationModule.provideMessageCollectionFilter, which takes no dependencies. The instance
 * get() and the static provideMessageCollectionFilter both route through the same null-checked
 * module call.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideMessageCollectionFilterFactory implements Factory<MessageCollectionFilter> {
  private final CRMConversationModule module;

  public CRMConversationModule_ProvideMessageCollectionFilterFactory(CRMConversationModule module) {
    this.module = module;
  }

  @Override
  public MessageCollectionFilter get() {
    // Each get() asks the module again; this factory keeps no filter instance of its own.
    return provideMessageCollectionFilter(module);
  }

  public static CRMConversationModule_ProvideMessageCollectionFilterFactory create(
      CRMConversationModule module) {
    return new CRMConversationModule_ProvideMessageCollectionFilterFactory(module);
  }

  public static MessageCollectionFilter provideMessageCollectionFilter(
      CRMConversationModule module) {
    // A null from the module method fails here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.provideMessageCollectionFilter());
  }
}
