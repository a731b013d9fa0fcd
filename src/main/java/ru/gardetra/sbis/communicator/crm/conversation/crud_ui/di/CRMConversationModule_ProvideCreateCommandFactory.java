/*
 * Supplies a CreateObservableCommand<Message> that the module builds from a
 * CRMConversationRepository. get() resolves the repository through its Provider and passes it to
 * provideCreateCommand, which null-checks the module's result.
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
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideCreateCommandFactory implements Factory<CreateObservableCommand<Message>> {
  private final CRMConversationModule module;

  /**
   * Repository source, the same type the delete and list command factories in this package take.
   * It is resolved on each get(), not at construction.
   */
  private final Provider<CRMConversationRepository> repositoryProvider;

  public CRMConversationModule_ProvideCreateCommandFactory(CRMConversationModule module,
      Provider<CRMConversationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateObservableCommand<Message> get() {
    return provideCreateCommand(module, repositoryProvider.get());
  }

  public static CRMConversationModule_ProvideCreateCommandFactory create(
      CRMConversationModule module, Provider<CRMConversationRepository> repositoryProvider) {
    return new CRMConversationModule_ProvideCreateCommandFactory(module, repositoryProvider);
  }

  public static CreateObservableCommand<Message> provideCreateCommand(CRMConversationModule instance,
      CRMConversationRepository repository) {
    // Throws NullPointerException if the module returns null, so consumers of the command never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateCommand(repository));
  }
}
