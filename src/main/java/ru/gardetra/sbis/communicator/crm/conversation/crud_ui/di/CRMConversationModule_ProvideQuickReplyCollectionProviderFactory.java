/*
 * Yields a DependencyProvider that wraps a QuickReplyCollectionProvider, obtained from
 * CRMConversationModule.provideQuickReplyCollectionProvider. Consumers receive the wrapper type
 * produced by the module, not a bare QuickReplyCollectionProvider. The module method takes no
 * arguments, so the module reference is the only state.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideQuickReplyCollectionProviderFactory implements Factory<DependencyProvider<QuickReplyCollectionProvider>> {
  private final CRMConversationModule module;

  public CRMConversationModule_ProvideQuickReplyCollectionProviderFactory(
      CRMConversationModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<QuickReplyCollectionProvider> get() {
    // Each call reaches the module again; the factory stores nothing besides the module reference.
    return provideQuickReplyCollectionProvider(module);
  }

  public static CRMConversationModule_ProvideQuickReplyCollectionProviderFactory create(
      CRMConversationModule module) {
    return new CRMConversationModule_ProvideQuickReplyCollectionProviderFactory(module);
  }

  public static DependencyProvider<QuickReplyCollectionProvider> provideQuickReplyCollectionProvider(
      CRMConversationModule module) {
    // Only the wrapper returned by the module is checked for null; nothing here looks inside it.
    return Preconditions.checkNotNullFromProvides(module.provideQuickReplyCollectionProvider());
  }
}
