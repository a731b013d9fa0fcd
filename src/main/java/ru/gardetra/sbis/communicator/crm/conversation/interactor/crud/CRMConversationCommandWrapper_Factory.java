/*
 * Builds CRMConversationCommandWrapper instances from five providers, one each for the create,
 * read, update, delete and list commands. The constructor only stores the providers. Each get()
 * call asks every provider for a value in a fixed order and passes the results to newInstance,
 * which calls the wrapper constructor. Nothing is cached here, so whether a wrapper or command is
 * reused depends on how the supplied providers are scoped. The static create and newInstance
 * methods let graph-building code obtain the factory or build the wrapper directly.
 */
package ru.gardetra.sbis.communicator.crm.conversation.interactor.crud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback;
import ru.gardetra.sbis.communicator.generated.Message;
import ru.gardetra.sbis.communicator.generated.MessageFilter;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so this factory itself never memoizes a
 * wrapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationCommandWrapper_Factory implements Factory<CRMConversationCommandWrapper> {
  private final Provider<CreateObservableCommand<Message>> createCommandProvider;

  private final Provider<ReadObservableCommand<CRMConversationMessage>> readCommandProvider;

  private final Provider<UpdateObservableCommand<Message>> updateCommandProvider;

  private final Provider<DeleteObservableCommand> deleteCommandProvider;

  // The list command is parameterized by its paged result of conversation messages, the
  // MessageFilter it accepts and the refresh callback type; the wrapper constructor expects
  // exactly this parameterization.
  private final Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> listCommandProvider;

  public CRMConversationCommandWrapper_Factory(
      Provider<CreateObservableCommand<Message>> createCommandProvider,
      Provider<ReadObservableCommand<CRMConversationMessage>> readCommandProvider,
      Provider<UpdateObservableCommand<Message>> updateCommandProvider,
      Provider<DeleteObservableCommand> deleteCommandProvider,
      Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> listCommandProvider) {
    // Only the providers are kept, so no command is resolved until get() runs.
    this.createCommandProvider = createCommandProvider;
    this.readCommandProvider = readCommandProvider;
    this.updateCommandProvider = updateCommandProvider;
    this.deleteCommandProvider = deleteCommandProvider;
    this.listCommandProvider = listCommandProvider;
  }

  @Override
  public CRMConversationCommandWrapper get() {
    // Providers are resolved left to right: create, read, update, delete, list. If any provider
    // throws, the call stops before the wrapper is built.
    return newInstance(createCommandProvider.get(), readCommandProvider.get(), updateCommandProvider.get(), deleteCommandProvider.get(), listCommandProvider.get());
  }

  public static CRMConversationCommandWrapper_Factory create(
      Provider<CreateObservableCommand<Message>> createCommandProvider,
      Provider<ReadObservableCommand<CRMConversationMessage>> readCommandProvider,
      Provider<UpdateObservableCommand<Message>> updateCommandProvider,
      Provider<DeleteObservableCommand> deleteCommandProvider,
      Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> listCommandProvider) {
    // This is equivalent to calling the constructor, so callers do not need to reference it.
    return new CRMConversationCommandWrapper_Factory(createCommandProvider, readCommandProvider, updateCommandProvider, deleteCommandProvider, listCommandProvider);
  }

  public static CRMConversationCommandWrapper newInstance(
      CreateObservableCommand<Message> createCommand,
      ReadObservableCommand<CRMConversationMessage> readCommand,
      UpdateObservableCommand<Message> updateCommand, DeleteObservableCommand deleteCommand,
      BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> listCommand) {
    // Arguments reach the wrapper constructor in provider order. Create and update both take
    // Message commands, so swapping them would still compile; keep the two orders aligned.
    return new CRMConversationCommandWrapper(createCommand, readCommand, updateCommand, deleteCommand, listCommand);
  }
}
