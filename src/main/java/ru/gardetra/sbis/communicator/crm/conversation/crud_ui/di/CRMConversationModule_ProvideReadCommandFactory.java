/*
 * Assembles the command that reads CRMConversationMessage items by passing a
 * CRMConversationRepository and a CRMMessageMapper to CRMConversationModule.provideReadCommand.
 * get() resolves the repository first and the mapper second. The static provideReadCommand then
 * forwards both to the module and null-checks the command it returns. The result is a
 * ReadObservableCommand typed on CRMConversationMessage.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideReadCommandFactory implements Factory<ReadObservableCommand<CRMConversationMessage>> {
  private final CRMConversationModule module;

  /**
   * Supplies the repository argument passed to provideReadCommand on each get().
   */
  private final Provider<CRMConversationRepository> repositoryProvider;

  /**
   * Supplies the CRMMessageMapper argument, which is resolved after the repository.
   */
  private final Provider<CRMMessageMapper> mapperProvider;

  public CRMConversationModule_ProvideReadCommandFactory(CRMConversationModule module,
      Provider<CRMConversationRepository> repositoryProvider,
      Provider<CRMMessageMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReadObservableCommand<CRMConversationMessage> get() {
    // Provider lookups happen on every call, so the module is asked for a command each time; any
    // reuse comes only from those providers or the module.
    return provideReadCommand(module, repositoryProvider.get(), mapperProvider.get());
  }

  public static CRMConversationModule_ProvideReadCommandFactory create(
      CRMConversationModule module, Provider<CRMConversationRepository> repositoryProvider,
      Provider<CRMMessageMapper> mapperProvider) {
    return new CRMConversationModule_ProvideReadCommandFactory(module, repositoryProvider, mapperProvider);
  }

  public static ReadObservableCommand<CRMConversationMessage> provideReadCommand(
      CRMConversationModule module, CRMConversationRepository repository, CRMMessageMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.provideReadCommand(repository, mapper));
  }
}
