/*
 * Supplies the paged list command for CRM conversation messages: a BaseListObservableCommand
 * producing PagedListResult<CRMConversationMessage>, filtered by MessageFilter and using
 * DataRefreshedMessageControllerCallback. get() resolves the repository and a BaseModelMapper from
 * their Providers and passes both to the module's provideListCommand. The mapper converts
 * ListResultOfMessageMapOfStringString into PagedListResult<CRMConversationMessage>, which matches
 * the command's result type.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.modelmapper.BaseModelMapper;
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository;
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback;
import ru.gardetra.sbis.communicator.generated.MessageFilter;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideListCommandFactory implements Factory<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> {
  private final CRMConversationModule module;

  /**
   * Same repository type that the create and delete command factories use.
   */
  private final Provider<CRMConversationRepository> repositoryProvider;

  /**
   * Mapper from the raw list result type to the paged result of CRM messages; its output type is
   * the command's first type parameter.
   */
  private final Provider<BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>> mapperProvider;

  public CRMConversationModule_ProvideListCommandFactory(CRMConversationModule module,
      Provider<CRMConversationRepository> repositoryProvider,
      Provider<BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> get(
      ) {
    // The repository Provider is queried before the mapper Provider, matching the argument order.
    return provideListCommand(module, repositoryProvider.get(), mapperProvider.get());
  }

  public static CRMConversationModule_ProvideListCommandFactory create(
      CRMConversationModule module, Provider<CRMConversationRepository> repositoryProvider,
      Provider<BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>> mapperProvider) {
    return new CRMConversationModule_ProvideListCommandFactory(module, repositoryProvider, mapperProvider);
  }

  /**
   * Static variant taking an already resolved repository and mapper, for callers that bypass the
   * Provider fields.
   */
  public static BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> provideListCommand(
      CRMConversationModule instance, CRMConversationRepository repository,
      BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>> mapper) {
    // checkNotNullFromProvides rejects a null command from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListCommand(repository, mapper));
  }
}
