/*
 * Dagger factory that builds CRMConversationInteractorImpl from nine providers, one per
 * constructor parameter. get resolves every provider at call time and passes the values to
 * newInstance in constructor order, so each get yields a new interactor with freshly resolved
 * dependencies. The static create mirrors the constructor. The static newInstance builds an
 * interactor from ready values with no providers at all.
 */
package ru.gardetra.sbis.communicator.crm.conversation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper;
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper;
import ru.gardetra.sbis.communicator.common.crud.ThemeRepository;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMConversationDataMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback;
import ru.gardetra.sbis.communicator.generated.DialogController;
import ru.gardetra.sbis.communicator.generated.Message;
import ru.gardetra.sbis.communicator.generated.MessageController;
import ru.gardetra.sbis.communicator.generated.MessageFilter;
import ru.gardetra.sbis.consultations.generated.ConsultationService;
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider;

/**
 * The scope and qualifier metadata carry no values, so this binding is unscoped and unqualified.
 * The suppressed warnings cover the unchecked and raw generic types of the providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationInteractorImpl_Factory implements Factory<CRMConversationInteractorImpl> {
  // Provider fields follow the interactor's parameter order, because get and newInstance pass
  // their arguments positionally.
  private final Provider<BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback>> commandWrapperProvider;

  // Each controller and service provider yields a DependencyProvider, so resolving it in get does
  // not yet fetch the core object. The interactor calls get on it only when an operation runs.
  private final Provider<DependencyProvider<MessageController>> messageControllerProvider;

  private final Provider<DependencyProvider<ConsultationService>> consultationServiceProvider;

  private final Provider<DependencyProvider<DialogController>> dialogControllerProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<CRMConversationDataMapper> dataMapperProvider;

  private final Provider<CRMMessageMapper> messageMapperProvider;

  private final Provider<MessageControllerBinaryMapper> binaryMapperProvider;

  private final Provider<DependencyProvider<QuickReplyCollectionProvider>> quickReplyCollectionProvider;

  // Only stores the providers. None of them is called until get runs.
  public CRMConversationInteractorImpl_Factory(
      Provider<BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback>> commandWrapperProvider,
      Provider<DependencyProvider<MessageController>> messageControllerProvider,
      Provider<DependencyProvider<ConsultationService>> consultationServiceProvider,
      Provider<DependencyProvider<DialogController>> dialogControllerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CRMConversationDataMapper> dataMapperProvider,
      Provider<CRMMessageMapper> messageMapperProvider,
      Provider<MessageControllerBinaryMapper> binaryMapperProvider,
      Provider<DependencyProvider<QuickReplyCollectionProvider>> quickReplyCollectionProvider) {
    this.commandWrapperProvider = commandWrapperProvider;
    this.messageControllerProvider = messageControllerProvider;
    this.consultationServiceProvider = consultationServiceProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.binaryMapperProvider = binaryMapperProvider;
    this.quickReplyCollectionProvider = quickReplyCollectionProvider;
  }

  // Dagger's Factory extends Provider, so injection sites obtain each new interactor through this
  // get.
  @Override
  public CRMConversationInteractorImpl get() {
    // Calls each provider once per get, in constructor order. A provider that throws stops the
    // build before newInstance runs.
    return newInstance(commandWrapperProvider.get(), messageControllerProvider.get(), consultationServiceProvider.get(), dialogControllerProvider.get(), themeRepositoryProvider.get(), dataMapperProvider.get(), messageMapperProvider.get(), binaryMapperProvider.get(), quickReplyCollectionProvider.get());
  }

  // Static entry point equivalent to calling the constructor.
  public static CRMConversationInteractorImpl_Factory create(
      Provider<BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback>> commandWrapperProvider,
      Provider<DependencyProvider<MessageController>> messageControllerProvider,
      Provider<DependencyProvider<ConsultationService>> consultationServiceProvider,
      Provider<DependencyProvider<DialogController>> dialogControllerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CRMConversationDataMapper> dataMapperProvider,
      Provider<CRMMessageMapper> messageMapperProvider,
      Provider<MessageControllerBinaryMapper> binaryMapperProvider,
      Provider<DependencyProvider<QuickReplyCollectionProvider>> quickReplyCollectionProvider) {
    return new CRMConversationInteractorImpl_Factory(commandWrapperProvider, messageControllerProvider, consultationServiceProvider, dialogControllerProvider, themeRepositoryProvider, dataMapperProvider, messageMapperProvider, binaryMapperProvider, quickReplyCollectionProvider);
  }

  // Builds the interactor directly from already resolved values, bypassing the providers entirely.
  public static CRMConversationInteractorImpl newInstance(
      BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback> commandWrapper,
      DependencyProvider<MessageController> messageController,
      DependencyProvider<ConsultationService> consultationService,
      DependencyProvider<DialogController> dialogController, ThemeRepository themeRepository,
      CRMConversationDataMapper dataMapper, CRMMessageMapper messageMapper,
      MessageControllerBinaryMapper binaryMapper,
      DependencyProvider<QuickReplyCollectionProvider> quickReplyCollectionProvider) {
    // Every parameter has a distinct type, so a reordering against the interactor constructor
    // fails to compile instead of passing wrong values.
    return new CRMConversationInteractorImpl(commandWrapper, messageController, consultationService, dialogController, themeRepository, dataMapper, messageMapper, binaryMapper, quickReplyCollectionProvider);
  }
}
