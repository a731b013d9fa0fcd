/*
 * Builds the CRM conversation repository through CRMConversationModule from a DependencyProvider
 * of MessageController and a binary mapper for that controller's messages. get() resolves both
 * providers and passes them to the static provide method, which invokes the module and throws on a
 * null result. Nothing is cached here.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository;
import ru.gardetra.sbis.communicator.generated.MessageController;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationModule_ProvideCRMConversationRepositoryFactory implements Factory<CRMConversationRepository> {
  private final CRMConversationModule module;

  // The Provider yields a DependencyProvider, so what reaches the module is itself a provider of
  // the controller, not a controller.
  private final Provider<DependencyProvider<MessageController>> controllerProvider;

  // Provider of the mapper handed to the repository together with the controller provider.
  private final Provider<MessageControllerBinaryMapper> messageControllerBinaryMapperProvider;

  public CRMConversationModule_ProvideCRMConversationRepositoryFactory(
      CRMConversationModule module,
      Provider<DependencyProvider<MessageController>> controllerProvider,
      Provider<MessageControllerBinaryMapper> messageControllerBinaryMapperProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.messageControllerBinaryMapperProvider = messageControllerBinaryMapperProvider;
  }

  @Override
  public CRMConversationRepository get() {
    // The controller provider is resolved before the mapper, and each call asks the module for a
    // repository again.
    return provideCRMConversationRepository(module, controllerProvider.get(), messageControllerBinaryMapperProvider.get());
  }

  public static CRMConversationModule_ProvideCRMConversationRepositoryFactory create(
      CRMConversationModule module,
      Provider<DependencyProvider<MessageController>> controllerProvider,
      Provider<MessageControllerBinaryMapper> messageControllerBinaryMapperProvider) {
    return new CRMConversationModule_ProvideCRMConversationRepositoryFactory(module, controllerProvider, messageControllerBinaryMapperProvider);
  }

  public static CRMConversationRepository provideCRMConversationRepository(
      CRMConversationModule instance, DependencyProvider<MessageController> controller,
      MessageControllerBinaryMapper messageControllerBinaryMapper) {
    // Throws a NullPointerException if the module returns null, so get() never returns a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCRMConversationRepository(controller, messageControllerBinaryMapper));
  }
}
