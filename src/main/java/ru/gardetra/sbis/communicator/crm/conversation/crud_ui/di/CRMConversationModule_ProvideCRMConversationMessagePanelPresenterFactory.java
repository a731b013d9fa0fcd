/*
 * Builds the message panel presenter for the CRM conversation screen by passing the interactor,
 * core conversation info, data dispatcher and view model to CRMConversationModule. get() resolves
 * the four providers at call time, then the static provide method invokes the module and throws if
 * it returned null. The presenter is typed to CRMConversationViewContract, so it can be attached
 * only to views of that contract. The dispatcher and view model types are also requested by the
 * toolbar and messages presenter factories in this package.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract;
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationModule_ProvideCRMConversationMessagePanelPresenterFactory implements Factory<CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract>> {
  private final CRMConversationModule module;

  private final Provider<CRMConversationInteractor> interactorProvider;

  private final Provider<CRMCoreConversationInfo> coreConversationInfoProvider;

  // Provider of the dispatcher type that the messages and toolbar presenter factories also
  // request.
  private final Provider<CRMConversationDataDispatcher> dataDispatcherProvider;

  private final Provider<CRMConversationViewModel> viewModelProvider;

  // Assigns fields only; no provider is resolved until get().
  public CRMConversationModule_ProvideCRMConversationMessagePanelPresenterFactory(
      CRMConversationModule module, Provider<CRMConversationInteractor> interactorProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider,
      Provider<CRMConversationDataDispatcher> dataDispatcherProvider,
      Provider<CRMConversationViewModel> viewModelProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.coreConversationInfoProvider = coreConversationInfoProvider;
    this.dataDispatcherProvider = dataDispatcherProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract> get() {
    // Providers are read in declaration order: interactor, conversation info, dispatcher, view
    // model. Nothing is cached, so each call asks the module for a presenter again.
    return provideCRMConversationMessagePanelPresenter(module, interactorProvider.get(), coreConversationInfoProvider.get(), dataDispatcherProvider.get(), viewModelProvider.get());
  }

  public static CRMConversationModule_ProvideCRMConversationMessagePanelPresenterFactory create(
      CRMConversationModule module, Provider<CRMConversationInteractor> interactorProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider,
      Provider<CRMConversationDataDispatcher> dataDispatcherProvider,
      Provider<CRMConversationViewModel> viewModelProvider) {
    return new CRMConversationModule_ProvideCRMConversationMessagePanelPresenterFactory(module, interactorProvider, coreConversationInfoProvider, dataDispatcherProvider, viewModelProvider);
  }

  // Static variant taking values that are already resolved, so the module can be called without
  // the providers.
  public static CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract> provideCRMConversationMessagePanelPresenter(
      CRMConversationModule instance, CRMConversationInteractor interactor,
      CRMCoreConversationInfo coreConversationInfo,
      CRMConversationDataDispatcher dataDispatcher, CRMConversationViewModel viewModel) {
    // A null from the module becomes a NullPointerException through checkNotNullFromProvides
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCRMConversationMessagePanelPresenter(interactor, coreConversationInfo, dataDispatcher, viewModel));
  }
}
