/*
 * Supplies an UpdateObservableCommand over Message for the CRM conversation scope by handing a
 * CRMConversationRepository to CRMConversationModule.provideUpdateCommand. get() fetches the
 * repository from its provider, and the static provideUpdateCommand then makes the module call and
 * rejects a null result. Unlike the read command, this one is typed on Message and needs no
 * mapper.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository;
import ru.gardetra.sbis.communicator.generated.Message;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideUpdateCommandFactory implements Factory<UpdateObservableCommand<Message>> {
  private final CRMConversationModule module;

  /**
   * Resolved once per get() call; the repository is the only input to the update command.
   */
  private final Provider<CRMConversationRepository> repositoryProvider;

  public CRMConversationModule_ProvideUpdateCommandFactory(CRMConversationModule module,
      Provider<CRMConversationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateObservableCommand<Message> get() {
    return provideUpdateCommand(module, repositoryProvider.get());
  }

  public static CRMConversationModule_ProvideUpdateCommandFactory create(
      CRMConversationModule module, Provider<CRMConversationRepository> repositoryProvider) {
    return new CRMConversationModule_ProvideUpdateCommandFactory(module, repositoryProvider);
  }

  public static UpdateObservableCommand<Message> provideUpdateCommand(CRMConversationModule module,
      CRMConversationRepository repository) {
    // A null command from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateCommand(repository));
  }
}
