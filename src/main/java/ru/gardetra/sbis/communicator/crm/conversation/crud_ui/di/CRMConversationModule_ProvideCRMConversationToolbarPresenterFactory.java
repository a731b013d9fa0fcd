/*
 * Builds the toolbar presenter for the CRM conversation screen by passing the interactor, core
 * conversation info, data dispatcher, view model and router to CRMConversationModule. Its inputs
 * are those of the message panel factory plus the router. get() resolves the five providers in
 * that order each time it runs, and the static provide method calls the module and rejects a null
 * result. The result is typed to CRMConversationViewContract, the same view contract as the
 * messages and message panel presenters.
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
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel;
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouter;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationModule_ProvideCRMConversationToolbarPresenterFactory implements Factory<CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract>> {
  private final CRMConversationModule module;

  private final Provider<CRMConversationInteractor> interactorProvider;

  private final Provider<CRMCoreConversationInfo> coreConversationInfoProvider;

  // Provider of the dispatcher type that the message panel and messages presenter factories also
  // take.
  private final Provider<CRMConversationDataDispatcher> dataDispatcherProvider;

  private final Provider<CRMConversationViewModel> viewModelProvider;

  // Router provider; of the presenter factories here, only this one and the messages presenter
  // factory take a router.
  private final Provider<CRMConversationRouter> routerProvider;

  // Only assigns fields; no provider is resolved until get().
  public CRMConversationModule_ProvideCRMConversationToolbarPresenterFactory(
      CRMConversationModule module, Provider<CRMConversationInteractor> interactorProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider,
      Provider<CRMConversationDataDispatcher> dataDispatcherProvider,
      Provider<CRMConversationViewModel> viewModelProvider,
      Provider<CRMConversationRouter> routerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.coreConversationInfoProvider = coreConversationInfoProvider;
    this.dataDispatcherProvider = dataDispatcherProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract> get() {
    // Left-to-right evaluation resolves the interactor, conversation info, dispatcher, view model
    // and then the router; an exception from one skips the rest and the module call.
    return provideCRMConversationToolbarPresenter(module, interactorProvider.get(), coreConversationInfoProvider.get(), dataDispatcherProvider.get(), viewModelProvider.get(), routerProvider.get());
  }

  public static CRMConversationModule_ProvideCRMConversationToolbarPresenterFactory create(
      CRMConversationModule module, Provider<CRMConversationInteractor> interactorProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider,
      Provider<CRMConversationDataDispatcher> dataDispatcherProvider,
      Provider<CRMConversationViewModel> viewModelProvider,
      Provider<CRMConversationRouter> routerProvider) {
    return new CRMConversationModule_ProvideCRMConversationToolbarPresenterFactory(module, interactorProvider, coreConversationInfoProvider, dataDispatcherProvider, viewModelProvider, routerProvider);
  }

  // Static variant that takes resolved values, so the module can be called without going through
  // the providers.
  public static CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract> provideCRMConversationToolbarPresenter(
      CRMConversationModule instance, CRMConversationInteractor interactor,
      CRMCoreConversationInfo coreConversationInfo,
      CRMConversationDataDispatcher dataDispatcher, CRMConversationViewModel viewModel,
      CRMConversationRouter router) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCRMConversationToolbarPresenter(interactor, coreConversationInfo, dataDispatcher, viewModel, router));
  }
}
