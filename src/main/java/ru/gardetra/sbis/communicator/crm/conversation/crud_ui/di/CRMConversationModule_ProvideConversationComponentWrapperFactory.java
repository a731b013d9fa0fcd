/*
 * Assembles the ConversationListComponent for CRMConversationMessage from three parts: the list
 * ComponentViewModel, a ConversationCollectionStorage and a MessageCollectionWrapper. Each part
 * comes from its own Provider and is passed to the module's provideConversationComponentWrapper.
 * The module's result is null-checked before it is returned.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationCollectionStorage;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationListComponent;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.MessageCollectionWrapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.generated.DecoratedOfMessage;
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage;
import ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringString;
import ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool;
import ru.gardetra.sbis.crud4.ComponentViewModel;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideConversationComponentWrapperFactory implements Factory<ConversationListComponent<CRMConversationMessage>> {
  private final CRMConversationModule module;

  /**
   * Source of the list view model, the same type that
   * CRMConversationModule_ProvideConversationComponentVMFactory returns; that factory also
   * consumes a MessageCollectionWrapper.
   */
  private final Provider<ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool>> listComponentProvider;

  /**
   * Supplies the storage, the same type returned by
   * CRMConversationModule_ProvideConversationCollectionStorageFactory.
   */
  private final Provider<ConversationCollectionStorage> storageProvider;

  /**
   * Wrapper given to the module directly. Whether it is the same instance the view model was built
   * with depends on how this Provider and the view model's Provider are scoped.
   */
  private final Provider<MessageCollectionWrapper> collectionWrapperProvider;

  public CRMConversationModule_ProvideConversationComponentWrapperFactory(
      CRMConversationModule module,
      Provider<ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool>> listComponentProvider,
      Provider<ConversationCollectionStorage> storageProvider,
      Provider<MessageCollectionWrapper> collectionWrapperProvider) {
    this.module = module;
    this.listComponentProvider = listComponentProvider;
    this.storageProvider = storageProvider;
    this.collectionWrapperProvider = collectionWrapperProvider;
  }

  @Override
  public ConversationListComponent<CRMConversationMessage> get() {
    // Resolves the view model, storage and wrapper in that order on every call; nothing is cached
    // between calls.
    return provideConversationComponentWrapper(module, listComponentProvider.get(), storageProvider.get(), collectionWrapperProvider.get());
  }

  public static CRMConversationModule_ProvideConversationComponentWrapperFactory create(
      CRMConversationModule module,
      Provider<ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool>> listComponentProvider,
      Provider<ConversationCollectionStorage> storageProvider,
      Provider<MessageCollectionWrapper> collectionWrapperProvider) {
    return new CRMConversationModule_ProvideConversationComponentWrapperFactory(module, listComponentProvider, storageProvider, collectionWrapperProvider);
  }

  /**
   * Usable without a factory instance when the three parts are already at hand.
   */
  public static ConversationListComponent<CRMConversationMessage> provideConversationComponentWrapper(
      CRMConversationModule instance,
      ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool> listComponentVM,
      ConversationCollectionStorage storage, MessageCollectionWrapper collectionWrapper) {
    // Throws NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationComponentWrapper(listComponentVM, storage, collectionWrapper));
  }
}
