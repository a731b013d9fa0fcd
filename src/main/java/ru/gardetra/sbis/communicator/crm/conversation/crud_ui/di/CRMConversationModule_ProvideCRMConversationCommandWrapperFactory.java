/*
 * Builds the command wrapper that bundles the create, read, update, delete and list commands for
 * CRM conversation messages, by delegating to CRMConversationModule. The constructor and create
 * only store the module and the five command providers, so nothing is resolved until get() runs.
 * get() resolves each provider and hands the results to the static provide method, which calls the
 * module and rejects a null result. This class keeps no built instance, so each get() call asks
 * the module again.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper;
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

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationModule_ProvideCRMConversationCommandWrapperFactory implements Factory<BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback>> {
  // Module whose provide method builds the wrapper; it is final, so every get() call uses the same
  // module.
  private final CRMConversationModule module;

  // Create and update commands are typed to Message, while read and list are typed to
  // CRMConversationMessage; the wrapper's type arguments carry both message types.
  private final Provider<CreateObservableCommand<Message>> createCommandProvider;

  private final Provider<ReadObservableCommand<CRMConversationMessage>> readCommandProvider;

  private final Provider<UpdateObservableCommand<Message>> updateCommandProvider;

  private final Provider<DeleteObservableCommand> deleteCommandProvider;

  // List command typed by paged results, MessageFilter and the refresh callback; its type
  // arguments match the wrapper's, so the module method accepts it.
  private final Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> listCommandProvider;

  // Stores references only; no provider is called here, so building the factory never creates a
  // command.
  public CRMConversationModule_ProvideCRMConversationCommandWrapperFactory(
      CRMConversationModule module,
      Provider<CreateObservableCommand<Message>> createCommandProvider,
      Provider<ReadObservableCommand<CRMConversationMessage>> readCommandProvider,
      Provider<UpdateObservableCommand<Message>> updateCommandProvider,
      Provider<DeleteObservableCommand> deleteCommandProvider,
      Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> listCommandProvider) {
    this.module = module;
    this.createCommandProvider = createCommandProvider;
    this.readCommandProvider = readCommandProvider;
    this.updateCommandProvider = updateCommandProvider;
    this.deleteCommandProvider = deleteCommandProvider;
    this.listCommandProvider = listCommandProvider;
  }

  @Override
  public BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback> get(
      ) {
    // Java evaluates arguments left to right, so the providers are resolved in the order create,
    // read, update, delete, list; if one throws, the later ones and the module call are not
    // reached.
    return provideCRMConversationCommandWrapper(module, createCommandProvider.get(), readCommandProvider.get(), updateCommandProvider.get(), deleteCommandProvider.get(), listCommandProvider.get());
  }

  // Static entry point equivalent to the constructor, used to build the factory from the module
  // and the five providers.
  public static CRMConversationModule_ProvideCRMConversationCommandWrapperFactory create(
      CRMConversationModule module,
      Provider<CreateObservableCommand<Message>> createCommandProvider,
      Provider<ReadObservableCommand<CRMConversationMessage>> readCommandProvider,
      Provider<UpdateObservableCommand<Message>> updateCommandProvider,
      Provider<DeleteObservableCommand> deleteCommandProvider,
      Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> listCommandProvider) {
    return new CRMConversationModule_ProvideCRMConversationCommandWrapperFactory(module, createCommandProvider, readCommandProvider, updateCommandProvider, deleteCommandProvider, listCommandProvider);
  }

  // Static, so the module can be called directly with commands that are already resolved, without
  // going through the providers.
  public static BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback> provideCRMConversationCommandWrapper(
      CRMConversationModule instance,
      CreateObservableCommand<Message> createCommand,
      ReadObservableCommand<CRMConversationMessage> readCommand,
      UpdateObservableCommand<Message> updateCommand, DeleteObservableCommand deleteCommand,
      BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> listCommand) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() receive a non-null wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideCRMConversationCommandWrapper(createCommand, readCommand, updateCommand, deleteCommand, listCommand));
  }
}
