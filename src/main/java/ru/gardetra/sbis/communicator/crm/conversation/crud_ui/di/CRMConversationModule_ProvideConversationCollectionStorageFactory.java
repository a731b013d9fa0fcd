/*
 * Builds the ConversationCollectionStorage by fetching a
 * DependencyProvider<MessageCollectionStorageProvider> from an injected Provider and passing it to
 * the module. The storage provider is resolved only when get() runs, not when the factory is made
 * with create() or the constructor.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationCollectionStorage;
import ru.gardetra.sbis.communicator.generated.MessageCollectionStorageProvider;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideConversationCollectionStorageFactory implements Factory<ConversationCollectionStorage> {
  private final CRMConversationModule module;

  /**
   * Upstream source of the storage dependency. Its get() is called once per get() of this factory,
   * so whether the value is fresh or shared depends on how that Provider was built.
   */
  private final Provider<DependencyProvider<MessageCollectionStorageProvider>> storageProvider;

  public CRMConversationModule_ProvideConversationCollectionStorageFactory(
      CRMConversationModule module,
      Provider<DependencyProvider<MessageCollectionStorageProvider>> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ConversationCollectionStorage get() {
    return provideConversationCollectionStorage(module, storageProvider.get());
  }

  public static CRMConversationModule_ProvideConversationCollectionStorageFactory create(
      CRMConversationModule module,
      Provider<DependencyProvider<MessageCollectionStorageProvider>> storageProvider) {
    return new CRMConversationModule_ProvideConversationCollectionStorageFactory(module, storageProvider);
  }

  public static ConversationCollectionStorage provideConversationCollectionStorage(
      CRMConversationModule instance,
      DependencyProvider<MessageCollectionStorageProvider> storageProvider) {
    // A null return from the module fails here with NullPointerException rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationCollectionStorage(storageProvider));
  }
}
