/*
 * Supplies a DeleteObservableCommand that the module creates from a CRMConversationRepository. It
 * follows the same path as the create command factory: get() resolves the repository, then the
 * static provide method calls the module and null-checks the result.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideDeleteCommandFactory implements Factory<DeleteObservableCommand> {
  private final CRMConversationModule module;

  /**
   * Resolved lazily; construction only stores this Provider.
   */
  private final Provider<CRMConversationRepository> repositoryProvider;

  public CRMConversationModule_ProvideDeleteCommandFactory(CRMConversationModule module,
      Provider<CRMConversationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteObservableCommand get() {
    // Each call asks the repository Provider again and builds a new command through the module;
    // nothing is cached here.
    return provideDeleteCommand(module, repositoryProvider.get());
  }

  public static CRMConversationModule_ProvideDeleteCommandFactory create(
      CRMConversationModule module, Provider<CRMConversationRepository> repositoryProvider) {
    return new CRMConversationModule_ProvideDeleteCommandFactory(module, repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static DeleteObservableCommand provideDeleteCommand(CRMConversationModule instance,
      CRMConversationRepository repository) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteCommand(repository));
  }
}
