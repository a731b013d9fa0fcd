/*
 * Builds, with Dagger, the object graph for one CRM conversation screen and exposes its presenter,
 * dependency, message view pool and list date updater. The builder collects four required inputs
 * and passes them, with a fresh module, to the component, whose initialize method wires module
 * factories, class factories and accessors on a parent singleton component into providers.
 * Messages flow from the message controller through a repository into create, read, update, delete
 * and list commands, a command wrapper and an interactor. That interactor feeds three
 * sub-presenters, which are merged into the conversation presenter. Most providers are wrapped in
 * DoubleCheck, so each of those objects is created once per component and shared by every
 * consumer.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker;
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper;
import ru.gardetra.sbis.common.util.ClipboardManager;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationCollectionStorage;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationListComponent;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.MessageCollectionWrapper;
import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper;
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper;
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString;
import ru.gardetra.sbis.communicator.common.crud.ThemeRepository;
import ru.gardetra.sbis.communicator.common.push.MessagesPushManager;
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency;
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract;
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMConversationDataMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMConversationDataMapper_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageListMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageListMapper_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.crm.conversation.di.singleton.CRMConversationSingletonComponent;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.CRMConversationInteractorImpl;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.CRMConversationInteractorImpl_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor;
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel;
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouter;
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouterImpl;
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouterImpl_Factory;
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback;
import ru.gardetra.sbis.communicator.generated.DecoratedOfMessage;
import ru.gardetra.sbis.communicator.generated.DialogController;
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage;
import ru.gardetra.sbis.communicator.generated.Message;
import ru.gardetra.sbis.communicator.generated.MessageCollectionStorageProvider;
import ru.gardetra.sbis.communicator.generated.MessageController;
import ru.gardetra.sbis.communicator.generated.MessageFilter;
import ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringString;
import ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool;
import ru.gardetra.sbis.consultations.generated.ConsultationService;
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider;
import ru.gardetra.sbis.crud4.ComponentViewModel;
import ru.gardetra.sbis.design.list_header.ListDateViewUpdater;
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;
import ru.gardetra.sbis.design.message_view.utils.MessageViewPool;
import ru.gardetra.sbis.localfeaturetoggle.domain.LocalFeatureToggleService;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

/**
 * Entry point to the graph: it has no instances and no state, so callers always start from
 * builder() and end with Builder.build().
 */
@DaggerGenerated
public final class DaggerCRMConversationComponent {
  private DaggerCRMConversationComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so two callers never share half-filled builder state.
   */
  public static CRMConversationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four inputs the graph cannot create itself. Each setter rejects null at once, and
   * build() rejects any input that was never set. A setter called twice keeps only the last value.
   * The fields stay set after build(), so a second build() gives an independent component with the
   * same inputs but its own cached objects.
   */
  public static final class Builder implements CRMConversationComponent.Builder {
    /**
     * Parent component whose getters supply the context, controllers, repositories and other
     * app-wide services used by the Get*Provider classes below.
     */
    private CRMConversationSingletonComponent cRMConversationSingletonComponent;

    private ViewModelStoreOwner viewModelStoreOwner;

    /**
     * Conversation being shown. It reaches the mappers, the component view model factory and all
     * three sub-presenters.
     */
    private CRMCoreConversationInfo conversationData;

    private CRMConversationViewModel viewModel;

    private Builder() {
    }

    @Override
    public Builder crmConversationSingletonComponent(
        CRMConversationSingletonComponent crmConversationSingletonComponent) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null input is reported
      // at the setter call instead of surfacing later inside a factory.
      this.cRMConversationSingletonComponent = Preconditions.checkNotNull(crmConversationSingletonComponent);
      return this;
    }

    @Override
    public Builder viewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
      this.viewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public Builder conversationData(CRMCoreConversationInfo conversationData) {
      this.conversationData = Preconditions.checkNotNull(conversationData);
      return this;
    }

    @Override
    public Builder viewModel(CRMConversationViewModel viewModel) {
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    @Override
    public CRMConversationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class whose setter was
      // never called. The checks run in this order, so with several inputs missing only the first
      // one in this list is reported.
      Preconditions.checkBuilderRequirement(cRMConversationSingletonComponent, CRMConversationSingletonComponent.class);
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
      Preconditions.checkBuilderRequirement(conversationData, CRMCoreConversationInfo.class);
      Preconditions.checkBuilderRequirement(viewModel, CRMConversationViewModel.class);
      // A new CRMConversationModule is created on every build, so module-provided objects are
      // never shared between two components.
      return new CRMConversationComponentImpl(new CRMConversationModule(), cRMConversationSingletonComponent, viewModelStoreOwner, conversationData, viewModel);
    }
  }

  /**
   * Holds one provider per binding. All provider fields are assigned once in initialize() and then
   * only read, and the four public accessors below are the graph's only outputs.
   */
  public static final class CRMConversationComponentImpl implements CRMConversationComponent {
    private final CRMConversationComponentImpl cRMConversationComponentImpl = this;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    /**
     * Kept as a plain field, apart from the providers, because getDependency() calls the parent
     * directly instead of going through a provider.
     */
    private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

    /**
     * Cached provider of the generic list view model that pairs the hierarchy collection of
     * messages with CRMConversationMessage items and the message filter.
     */
    private Provider<ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool>> provideConversationComponentVMProvider;

    private Provider<MessageCollectionWrapper> providerMessageCollectionWrapperProvider;

    private Provider<DependencyProvider<MessageCollectionStorageProvider>> getMessageCollectionStorageProvider;

    private Provider<ConversationCollectionStorage> provideConversationCollectionStorageProvider;

    private Provider<ConversationListComponent<CRMConversationMessage>> provideConversationComponentWrapperProvider;

    private Provider<MessageControllerBinaryMapper> provideMessageControllerBinaryMapperProvider;

    private Provider<CRMConversationRepository> provideCRMConversationRepositoryProvider;

    private Provider<CreateObservableCommand<Message>> provideCreateCommandProvider;

    /**
     * Wraps the builder's conversation data so factories can take it as a Provider; see the
     * assignment in initialize().
     */
    private Provider<CRMCoreConversationInfo> conversationDataProvider;

    private Provider<CRMConversationDataMapper> cRMConversationDataMapperProvider;

    private Provider<Context> getContextProvider;

    private Provider<CRMMessageMapper> cRMMessageMapperProvider;

    private Provider<ReadObservableCommand<CRMConversationMessage>> provideReadCommandProvider;

    private Provider<UpdateObservableCommand<Message>> provideUpdateCommandProvider;

    private Provider<DeleteObservableCommand> provideDeleteCommandProvider;

    private Provider<BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>> asBaseModelMapperProvider;

    private Provider<CRMMessageListMapper> cRMMessageListMapperProvider;

    private Provider<BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>> provideListCommandProvider;

    /**
     * Bundles the five CRUD and list commands into one object, which the interactor receives as
     * its first dependency.
     */
    private Provider<BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback>> provideCRMConversationCommandWrapperProvider;

    private Provider<DependencyProvider<ConsultationService>> provideConsultationService$communicator_crm_conversation_releaseProvider;

    private Provider<DependencyProvider<DialogController>> getDialogControllerProvider;

    private Provider<ThemeRepository> getThemeRepositoryProvider;

    private Provider<DependencyProvider<QuickReplyCollectionProvider>> provideQuickReplyCollectionProvider;

    private Provider<CRMConversationInteractorImpl> cRMConversationInteractorImplProvider;

    private Provider<CRMConversationInteractor> asCRMConversationInteractorProvider;

    private Provider<DependencyProvider<MessageController>> getMessageControllerProvider;

    private Provider<CRMConversationDataDispatcher> provideCRMConversationDataDispatcherProvider;

    private Provider<ClipboardManager> getClipboardManagerProvider;

    private Provider<MessageCollectionFilter> provideMessageCollectionFilterProvider;

    private Provider<CRMConversationDependency> getDependencyProvider;

    private Provider<CRMConversationRouterImpl> cRMConversationRouterImplProvider;

    private Provider<CRMConversationRouter> asCRMConversationRouterProvider;

    private Provider<MessagesPushManager> getMessagesPushManagerProvider;

    private Provider<AppLifecycleTracker> getAppLifecycleTrackerProvider;

    /**
     * Wraps the builder's view model so that the messages, panel and toolbar presenters all
     * receive that same instance.
     */
    private Provider<CRMConversationViewModel> viewModelProvider;

    private Provider<LocalFeatureToggleService> getLocalFeatureToggleServiceProvider;

    private Provider<CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract>> provideCRMConversationMessagesPresenterProvider;

    private Provider<CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract>> provideCRMConversationMessagePanelPresenterProvider;

    private Provider<CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract>> provideCRMConversationToolbarPresenterProvider;

    private Provider<CRMConversationContract.CRMConversationPresenterContract> provideConversationPresenterProvider;

    private Provider<SbisThemedContext> getThemedContextProvider;

    private Provider<MessageViewPool> provideMessageViewPoolProvider;

    private Provider<ListDateFormatter.DateTimeWithTodayStandard> getDateTimeWithTodayStandardFormatterProvider;

    private Provider<ListDateViewUpdater> provideListDateViewUpdaterProvider;

    /**
     * By the time the constructor returns, initialize() has assigned every provider field, so the
     * accessor methods can be called right away.
     */
    private CRMConversationComponentImpl(CRMConversationModule crmConversationModuleParam,
        CRMConversationSingletonComponent crmConversationSingletonComponentParam,
        ViewModelStoreOwner viewModelStoreOwnerParam, CRMCoreConversationInfo conversationDataParam,
        CRMConversationViewModel viewModelParam) {
      this.cRMConversationSingletonComponent = crmConversationSingletonComponentParam;
      // The singleton component is stored first and also passed on, because several nested
      // providers created in initialize() keep their own reference to it.
      initialize(crmConversationModuleParam, crmConversationSingletonComponentParam, viewModelStoreOwnerParam, conversationDataParam, viewModelParam);
    }

    /**
     * The unchecked warning comes from the raw Provider casts used to re-type an implementation
     * provider as its interface. Statement order matters: each create call captures the provider
     * fields as they are at that moment, so a provider must be assigned before any later line
     * passes it, or the factory would hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CRMConversationModule crmConversationModuleParam,
        final CRMConversationSingletonComponent crmConversationSingletonComponentParam,
        final ViewModelStoreOwner viewModelStoreOwnerParam,
        final CRMCoreConversationInfo conversationDataParam,
        final CRMConversationViewModel viewModelParam) {
      // InstanceFactory returns the exact object it was given on every get(), so the store owner
      // behaves like a singleton without DoubleCheck.
      this.viewModelStoreOwnerProvider = InstanceFactory.create(viewModelStoreOwnerParam);
      // DoubleCheck runs the module method on the first get() and caches the result, so the view
      // model factory (246) and the list component (249) receive the same
      // MessageCollectionWrapper.
      this.providerMessageCollectionWrapperProvider = DoubleCheck.provider(CRMConversationModule_ProviderMessageCollectionWrapperFactory.create(crmConversationModuleParam));
      // Get*Provider adapters call the parent component on every get() and cache nothing, so
      // whether repeated calls return the same object depends on the parent.
      this.getContextProvider = new GetContextProvider(crmConversationSingletonComponentParam);
      this.conversationDataProvider = InstanceFactory.create(conversationDataParam);
      // This provider is not wrapped in DoubleCheck, so each get() can build a new
      // CRMMessageMapper from the context and conversation data. It is passed to the view model
      // factory, the read command, the list mapper and the interactor, so those may hold different
      // mapper instances.
      this.cRMMessageMapperProvider = CRMMessageMapper_Factory.create(getContextProvider, conversationDataProvider);
      // Needs the store owner, wrapper, mapper and conversation data; all four are assigned above,
      // so reordering any of them below this line would hand a null provider to the factory.
      this.provideConversationComponentVMProvider = DoubleCheck.provider(CRMConversationModule_ProvideConversationComponentVMFactory.create(crmConversationModuleParam, viewModelStoreOwnerProvider, providerMessageCollectionWrapperProvider, cRMMessageMapperProvider, conversationDataProvider));
      this.getMessageCollectionStorageProvider = new GetMessageCollectionStorageProviderProvider(crmConversationSingletonComponentParam);
      // Storage is built from the parent's message collection storage provider and cached for the
      // lifetime of this component.
      this.provideConversationCollectionStorageProvider = DoubleCheck.provider(CRMConversationModule_ProvideConversationCollectionStorageFactory.create(crmConversationModuleParam, getMessageCollectionStorageProvider));
      // Combines the cached view model, storage and wrapper into the list component that the
      // messages presenter uses.
      this.provideConversationComponentWrapperProvider = DoubleCheck.provider(CRMConversationModule_ProvideConversationComponentWrapperFactory.create(crmConversationModuleParam, provideConversationComponentVMProvider, provideConversationCollectionStorageProvider, providerMessageCollectionWrapperProvider));
      this.getMessageControllerProvider = new GetMessageControllerProvider(crmConversationSingletonComponentParam);
      this.provideMessageControllerBinaryMapperProvider = DoubleCheck.provider(CRMConversationModule_ProvideMessageControllerBinaryMapperFactory.create(crmConversationModuleParam));
      // The single repository is built from the parent's message controller and the cached binary
      // mapper, and it backs all five commands created below.
      this.provideCRMConversationRepositoryProvider = DoubleCheck.provider(CRMConversationModule_ProvideCRMConversationRepositoryFactory.create(crmConversationModuleParam, getMessageControllerProvider, provideMessageControllerBinaryMapperProvider));
      this.provideCreateCommandProvider = DoubleCheck.provider(CRMConversationModule_ProvideCreateCommandFactory.create(crmConversationModuleParam, provideCRMConversationRepositoryProvider));
      // Unlike the create, update and delete commands, the read command also takes the message
      // mapper, turning stored messages into CRMConversationMessage values.
      this.provideReadCommandProvider = DoubleCheck.provider(CRMConversationModule_ProvideReadCommandFactory.create(crmConversationModuleParam, provideCRMConversationRepositoryProvider, cRMMessageMapperProvider));
      this.provideUpdateCommandProvider = DoubleCheck.provider(CRMConversationModule_ProvideUpdateCommandFactory.create(crmConversationModuleParam, provideCRMConversationRepositoryProvider));
      this.provideDeleteCommandProvider = DoubleCheck.provider(CRMConversationModule_ProvideDeleteCommandFactory.create(crmConversationModuleParam, provideCRMConversationRepositoryProvider));
      // The list mapper is unscoped and depends on the unscoped message mapper, so it is only
      // cached through the re-typed provider on the next line.
      this.cRMMessageListMapperProvider = CRMMessageListMapper_Factory.create(getContextProvider, cRMMessageMapperProvider);
      // The raw cast presents the CRMMessageListMapper provider as a BaseModelMapper provider.
      // DoubleCheck then makes one shared mapper instance for the list command, even though the
      // underlying factory is unscoped.
      this.asBaseModelMapperProvider = DoubleCheck.provider((Provider) cRMMessageListMapperProvider);
      this.provideListCommandProvider = DoubleCheck.provider(CRMConversationModule_ProvideListCommandFactory.create(crmConversationModuleParam, provideCRMConversationRepositoryProvider, asBaseModelMapperProvider));
      // Takes exactly the five command providers assigned above. If one of those lines moved below
      // this one, the wrapper factory would capture a null provider.
      this.provideCRMConversationCommandWrapperProvider = DoubleCheck.provider(CRMConversationModule_ProvideCRMConversationCommandWrapperFactory.create(crmConversationModuleParam, provideCreateCommandProvider, provideReadCommandProvider, provideUpdateCommandProvider, provideDeleteCommandProvider, provideListCommandProvider));
      this.provideConsultationService$communicator_crm_conversation_releaseProvider = DoubleCheck.provider(CRMConversationModule_ProvideConsultationService$communicator_crm_conversation_releaseFactory.create(crmConversationModuleParam));
      this.getDialogControllerProvider = new GetDialogControllerProvider(crmConversationSingletonComponentParam);
      this.getThemeRepositoryProvider = new GetThemeRepositoryProvider(crmConversationSingletonComponentParam);
      // Another unscoped mapper, built from context and conversation data. The interactor is its
      // only consumer here.
      this.cRMConversationDataMapperProvider = CRMConversationDataMapper_Factory.create(getContextProvider, conversationDataProvider);
      this.provideQuickReplyCollectionProvider = DoubleCheck.provider(CRMConversationModule_ProvideQuickReplyCollectionProviderFactory.create(crmConversationModuleParam));
      // The interactor factory gets nine providers. Its argument order must match the factory's
      // create signature, since several arguments share the generic DependencyProvider type.
      this.cRMConversationInteractorImplProvider = CRMConversationInteractorImpl_Factory.create(provideCRMConversationCommandWrapperProvider, getMessageControllerProvider, provideConsultationService$communicator_crm_conversation_releaseProvider, getDialogControllerProvider, getThemeRepositoryProvider, cRMConversationDataMapperProvider, cRMMessageMapperProvider, provideMessageControllerBinaryMapperProvider, provideQuickReplyCollectionProvider);
      // Caching through this re-typed provider means the messages, panel and toolbar presenters
      // all share one interactor, even though its factory on the previous line is unscoped.
      this.asCRMConversationInteractorProvider = DoubleCheck.provider((Provider) cRMConversationInteractorImplProvider);
      // One cached dispatcher is passed to all three sub-presenters (278 to 280), so data
      // published by one presenter reaches the others through the same object.
      this.provideCRMConversationDataDispatcherProvider = DoubleCheck.provider(CRMConversationModule_ProvideCRMConversationDataDispatcherFactory.create(crmConversationModuleParam));
      this.getClipboardManagerProvider = new GetClipboardManagerProvider(crmConversationSingletonComponentParam);
      this.provideMessageCollectionFilterProvider = DoubleCheck.provider(CRMConversationModule_ProvideMessageCollectionFilterFactory.create(crmConversationModuleParam));
      this.getDependencyProvider = new GetDependencyProvider(crmConversationSingletonComponentParam);
      this.cRMConversationRouterImplProvider = CRMConversationRouterImpl_Factory.create(getContextProvider, getDependencyProvider);
      // Same re-typing as the interactor: the router built from context and the parent's
      // dependency is cached and shared by the messages and toolbar presenters.
      this.asCRMConversationRouterProvider = DoubleCheck.provider((Provider) cRMConversationRouterImplProvider);
      this.getMessagesPushManagerProvider = new GetMessagesPushManagerProvider(crmConversationSingletonComponentParam);
      this.getAppLifecycleTrackerProvider = new GetAppLifecycleTrackerProvider(crmConversationSingletonComponentParam);
      // The builder's view model, returned unchanged on every get() and shared by all three
      // sub-presenters.
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      this.getLocalFeatureToggleServiceProvider = new GetLocalFeatureToggleServiceProvider(crmConversationSingletonComponentParam);
      // The messages presenter has the most inputs: the list component, interactor, conversation
      // data, dispatcher, clipboard, filter, router, push manager, lifecycle tracker, view model
      // and feature toggles. All of them must already be assigned above.
      this.provideCRMConversationMessagesPresenterProvider = DoubleCheck.provider(CRMConversationModule_ProvideCRMConversationMessagesPresenterFactory.create(crmConversationModuleParam, provideConversationComponentWrapperProvider, asCRMConversationInteractorProvider, conversationDataProvider, provideCRMConversationDataDispatcherProvider, getClipboardManagerProvider, provideMessageCollectionFilterProvider, asCRMConversationRouterProvider, getMessagesPushManagerProvider, getAppLifecycleTrackerProvider, viewModelProvider, getLocalFeatureToggleServiceProvider));
      // The message panel presenter shares the interactor, conversation data, dispatcher and view
      // model with the other two presenters, but gets no router.
      this.provideCRMConversationMessagePanelPresenterProvider = DoubleCheck.provider(CRMConversationModule_ProvideCRMConversationMessagePanelPresenterFactory.create(crmConversationModuleParam, asCRMConversationInteractorProvider, conversationDataProvider, provideCRMConversationDataDispatcherProvider, viewModelProvider));
      this.provideCRMConversationToolbarPresenterProvider = DoubleCheck.provider(CRMConversationModule_ProvideCRMConversationToolbarPresenterFactory.create(crmConversationModuleParam, asCRMConversationInteractorProvider, conversationDataProvider, provideCRMConversationDataDispatcherProvider, viewModelProvider, asCRMConversationRouterProvider));
      // Combines the three cached sub-presenters into the presenter returned by
      // getCrmConversationPresenter(). It is itself cached, so a second request returns the same
      // composite.
      this.provideConversationPresenterProvider = DoubleCheck.provider(CRMConversationModule_ProvideConversationPresenterFactory.create(crmConversationModuleParam, provideCRMConversationMessagesPresenterProvider, provideCRMConversationMessagePanelPresenterProvider, provideCRMConversationToolbarPresenterProvider));
      this.getThemedContextProvider = new GetThemedContextProvider(crmConversationSingletonComponentParam);
      // The view pool needs the parent's dependency and themed context, both read from the parent
      // when the pool is first created and then cached.
      this.provideMessageViewPoolProvider = DoubleCheck.provider(CRMConversationModule_ProvideMessageViewPoolFactory.create(crmConversationModuleParam, getDependencyProvider, getThemedContextProvider));
      this.getDateTimeWithTodayStandardFormatterProvider = new GetDateTimeWithTodayStandardFormatterProvider(crmConversationSingletonComponentParam);
      // The date updater wraps the parent's standard date-time formatter and is created once per
      // component.
      this.provideListDateViewUpdaterProvider = DoubleCheck.provider(CRMConversationModule_ProvideListDateViewUpdaterFactory.create(crmConversationModuleParam, getDateTimeWithTodayStandardFormatterProvider));
    }

    /**
     * The first call runs the whole chain: composite presenter, then the three sub-presenters,
     * interactor, command wrapper, five commands, repository and message controller. Every later
     * call returns the cached composite without creating anything.
     */
    @Override
    public CRMConversationContract.CRMConversationPresenterContract getCrmConversationPresenter() {
      return provideConversationPresenterProvider.get();
    }

    /**
     * Not cached: each call asks the parent again. A null from the parent raises
     * NullPointerException through checkNotNullFromComponent instead of being returned.
     */
    @Override
    public CRMConversationDependency getDependency() {
      return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getDependency());
    }

    /**
     * Returns the same pool on every call for this component; a second component built from
     * another Builder gets its own pool.
     */
    @Override
    public MessageViewPool getMessageViewPool() {
      return provideMessageViewPoolProvider.get();
    }

    /**
     * Cached like the pool, so all callers on this screen update dates with one shared updater.
     */
    @Override
    public ListDateViewUpdater getListDateViewUpdater() {
      return provideListDateViewUpdaterProvider.get();
    }

    /**
     * Each nested provider in this class follows one pattern: it holds the parent component and
     * forwards get() to one of its getters. checkNotNullFromComponent turns a null result into a
     * NullPointerException at the point of use.
     */
    public static final class GetContextProvider implements Provider<Context> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetContextProvider(CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public Context get() {
        // Called anew on each get(). Unscoped consumers such as the message mapper therefore read
        // the parent's context every time they are built.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getContext());
      }
    }

    public static final class GetMessageCollectionStorageProviderProvider implements Provider<DependencyProvider<MessageCollectionStorageProvider>> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetMessageCollectionStorageProviderProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public DependencyProvider<MessageCollectionStorageProvider> get() {
        // Feeds the conversation collection storage factory, which calls it once, since that
        // storage is cached.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getMessageCollectionStorageProvider());
      }
    }

    public static final class GetMessageControllerProvider implements Provider<DependencyProvider<MessageController>> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetMessageControllerProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public DependencyProvider<MessageController> get() {
        // Used by both the repository and the interactor, so both reach the controller through the
        // parent, not through a local cache.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getMessageController());
      }
    }

    public static final class GetDialogControllerProvider implements Provider<DependencyProvider<DialogController>> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetDialogControllerProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public DependencyProvider<DialogController> get() {
        // Read each time the interactor asks; its only consumer here is the interactor factory.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getDialogController());
      }
    }

    public static final class GetThemeRepositoryProvider implements Provider<ThemeRepository> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetThemeRepositoryProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public ThemeRepository get() {
        // Passed only to the interactor; no local copy is kept.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getThemeRepository());
      }
    }

    public static final class GetClipboardManagerProvider implements Provider<ClipboardManager> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetClipboardManagerProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public ClipboardManager get() {
        // Forwarded to the messages presenter, which is cached, so in practice this runs once per
        // component.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getClipboardManager());
      }
    }

    public static final class GetDependencyProvider implements Provider<CRMConversationDependency> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetDependencyProvider(CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public CRMConversationDependency get() {
        // Shared by the router and the message view pool factory; getDependency() reads the same
        // parent getter directly.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getDependency());
      }
    }

    public static final class GetMessagesPushManagerProvider implements Provider<MessagesPushManager> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetMessagesPushManagerProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public MessagesPushManager get() {
        // Its only consumer is the messages presenter factory, so it is read once when that
        // presenter is first created.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getMessagesPushManager());
      }
    }

    public static final class GetAppLifecycleTrackerProvider implements Provider<AppLifecycleTracker> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetAppLifecycleTrackerProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public AppLifecycleTracker get() {
        // Like the push manager, it is read once when the cached messages presenter is first
        // created.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getAppLifecycleTracker());
      }
    }

    public static final class GetLocalFeatureToggleServiceProvider implements Provider<LocalFeatureToggleService> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetLocalFeatureToggleServiceProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public LocalFeatureToggleService get() {
        // Consumed only by the messages presenter factory, alongside the push manager and
        // lifecycle tracker.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getLocalFeatureToggleService());
      }
    }

    public static final class GetThemedContextProvider implements Provider<SbisThemedContext> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetThemedContextProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public SbisThemedContext get() {
        // Read once, when the cached message view pool is first created.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getThemedContext());
      }
    }

    public static final class GetDateTimeWithTodayStandardFormatterProvider implements Provider<ListDateFormatter.DateTimeWithTodayStandard> {
      private final CRMConversationSingletonComponent cRMConversationSingletonComponent;

      public GetDateTimeWithTodayStandardFormatterProvider(
          CRMConversationSingletonComponent crmConversationSingletonComponent) {
        this.cRMConversationSingletonComponent = crmConversationSingletonComponent;
      }

      @Override
      public ListDateFormatter.DateTimeWithTodayStandard get() {
        // Its only consumer is the cached list date updater, so this getter runs once per
        // component.
        return Preconditions.checkNotNullFromComponent(cRMConversationSingletonComponent.getDateTimeWithTodayStandardFormatter());
      }
    }
  }
}
