/*
 * Builds the messages presenter for the CRM conversation screen, the widest of these module
 * factories, with eleven dependencies: the message list component, interactor, conversation info,
 * data dispatcher, clipboard, message filter, router, push manager, app lifecycle tracker, view
 * model and feature toggle service. The constructor and create only store the module and the
 * eleven providers. get() resolves all of them on each call and passes the values, in the same
 * order, to the static provide method. That method calls CRMConversationModule and throws if it
 * returns null. No instance is held here, so whether the presenter is reused depends on how this
 * factory is wrapped.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker;
import ru.gardetra.sbis.common.util.ClipboardManager;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationListComponent;
import ru.gardetra.sbis.communicator.common.push.MessagesPushManager;
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract;
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel;
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouter;
import ru.gardetra.sbis.localfeaturetoggle.domain.LocalFeatureToggleService;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationModule_ProvideCRMConversationMessagesPresenterFactory implements Factory<CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract>> {
  private final CRMConversationModule module;

  // Supplies the list component typed to CRMConversationMessage, the same message type that the
  // command wrapper's read and list commands carry.
  private final Provider<ConversationListComponent<CRMConversationMessage>> collectionComponentProvider;

  private final Provider<CRMConversationInteractor> interactorProvider;

  private final Provider<CRMCoreConversationInfo> coreConversationInfoProvider;

  private final Provider<CRMConversationDataDispatcher> dataDispatcherProvider;

  // Provider of the clipboard manager; like every provider here, it is not called until get().
  private final Provider<ClipboardManager> clipboardManagerProvider;

  // Provider of the MessageCollectionFilter that is handed to the presenter alongside the list
  // component.
  private final Provider<MessageCollectionFilter> collectionFilterProvider;

  private final Provider<CRMConversationRouter> routerProvider;

  // Provider of the push manager for messages, resolved anew on each get() call and never held by
  // this class.
  private final Provider<MessagesPushManager> messagesPushManagerProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private final Provider<CRMConversationViewModel> viewModelProvider;

  // Provider of the local feature toggle service, which comes last in every argument list of this
  // class.
  private final Provider<LocalFeatureToggleService> featureToggleServiceProvider;

  // Stores the twelve references only; resolving is deferred to get(), so building the factory
  // does not touch the push manager, clipboard or any other service.
  public CRMConversationModule_ProvideCRMConversationMessagesPresenterFactory(
      CRMConversationModule module,
      Provider<ConversationListComponent<CRMConversationMessage>> collectionComponentProvider,
      Provider<CRMConversationInteractor> interactorProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider,
      Provider<CRMConversationDataDispatcher> dataDispatcherProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<MessageCollectionFilter> collectionFilterProvider,
      Provider<CRMConversationRouter> routerProvider,
      Provider<MessagesPushManager> messagesPushManagerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<CRMConversationViewModel> viewModelProvider,
      Provider<LocalFeatureToggleService> featureToggleServiceProvider) {
    this.module = module;
    this.collectionComponentProvider = collectionComponentProvider;
    this.interactorProvider = interactorProvider;
    this.coreConversationInfoProvider = coreConversationInfoProvider;
    this.dataDispatcherProvider = dataDispatcherProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.collectionFilterProvider = collectionFilterProvider;
    this.routerProvider = routerProvider;
    this.messagesPushManagerProvider = messagesPushManagerProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  @Override
  public CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract> get() {
    // Arguments are evaluated left to right, so the list component is obtained first and the
    // feature toggle service last; an exception from any provider stops the call before the module
    // is reached.
    return provideCRMConversationMessagesPresenter(module, collectionComponentProvider.get(), interactorProvider.get(), coreConversationInfoProvider.get(), dataDispatcherProvider.get(), clipboardManagerProvider.get(), collectionFilterProvider.get(), routerProvider.get(), messagesPushManagerProvider.get(), appLifecycleTrackerProvider.get(), viewModelProvider.get(), featureToggleServiceProvider.get());
  }

  public static CRMConversationModule_ProvideCRMConversationMessagesPresenterFactory create(
      CRMConversationModule module,
      Provider<ConversationListComponent<CRMConversationMessage>> collectionComponentProvider,
      Provider<CRMConversationInteractor> interactorProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider,
      Provider<CRMConversationDataDispatcher> dataDispatcherProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<MessageCollectionFilter> collectionFilterProvider,
      Provider<CRMConversationRouter> routerProvider,
      Provider<MessagesPushManager> messagesPushManagerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<CRMConversationViewModel> viewModelProvider,
      Provider<LocalFeatureToggleService> featureToggleServiceProvider) {
    return new CRMConversationModule_ProvideCRMConversationMessagesPresenterFactory(module, collectionComponentProvider, interactorProvider, coreConversationInfoProvider, dataDispatcherProvider, clipboardManagerProvider, collectionFilterProvider, routerProvider, messagesPushManagerProvider, appLifecycleTrackerProvider, viewModelProvider, featureToggleServiceProvider);
  }

  // Static form that takes values already resolved and forwards them unchanged to the module
  // method.
  public static CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract> provideCRMConversationMessagesPresenter(
      CRMConversationModule instance,
      ConversationListComponent<CRMConversationMessage> collectionComponent,
      CRMConversationInteractor interactor, CRMCoreConversationInfo coreConversationInfo,
      CRMConversationDataDispatcher dataDispatcher, ClipboardManager clipboardManager,
      MessageCollectionFilter collectionFilter, CRMConversationRouter router,
      MessagesPushManager messagesPushManager, AppLifecycleTracker appLifecycleTracker,
      CRMConversationViewModel viewModel, LocalFeatureToggleService featureToggleService) {
    // The module's result is checked for null; a null presenter causes a NullPointerException here
    // instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCRMConversationMessagesPresenter(collectionComponent, interactor, coreConversationInfo, dataDispatcher, clipboardManager, collectionFilter, router, messagesPushManager, appLifecycleTracker, viewModel, featureToggleService));
  }
}
