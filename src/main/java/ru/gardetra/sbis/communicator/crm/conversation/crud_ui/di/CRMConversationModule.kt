/*
 * Provides the per-screen bindings of the conversation. These are a repository over the message
 * controller, create/read/update/delete/list commands built on it and bundled into one command
 * wrapper, the message collection (storage, filter, wrapper and list view model) joined into a
 * ConversationListComponent, and the three sub-presenters joined into CRMConversationPresenter.
 * Messages travel from controller to repository to commands, while the list view model maps each
 * core decorated message through CRMMessageMapper into a CRMConversationMessage for display. No
 * provider method carries a scope, so Dagger calls it again for each place that needs its type.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di

import androidx.lifecycle.ViewModelStoreOwner
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Observable
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.common.util.ClipboardManager
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationCollectionStorage
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationListComponent
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationStubViewContentFactory
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.MessageCollectionWrapper
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.createConversationComponentVM
import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.common.push.MessagesPushManager
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationPresenter
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenter
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationCommandWrapper
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationListCommand
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepositoryImpl
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.CRMConversationMessagePanelPresenter
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.CRMConversationToolbarPresenter
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouter
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback
import ru.gardetra.sbis.communicator.generated.DecoratedOfMessage
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageCollectionStorageProvider
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator.generated.MessageFilter
import ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool
import ru.gardetra.sbis.consultations.generated.ConsultationService
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider
import ru.gardetra.sbis.crud4.ComponentViewModel
import ru.gardetra.sbis.crud4.domain.ItemMapper
import ru.gardetra.sbis.design.list_header.ListDateViewUpdater
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter
import ru.gardetra.sbis.design.message_view.utils.MessageViewPool
import ru.gardetra.sbis.localfeaturetoggle.domain.LocalFeatureToggleService
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/**
 * Модуль Dagger2 карточки переписки с поддержкой (CRM): репозиторий и команды сообщений, коллекция
 * сообщений и её список, презентеры экрана.
 */
@Module
class CRMConversationModule {

    @Provides
    fun providerMessageCollectionWrapper(): MessageCollectionWrapper = MessageCollectionWrapper()

    /**
     * Created empty; CRMConversationMessagesPresenter fills themeUuid and messageUuid when the
     * first conversation data arrives, and only then starts the collection with it.
     */
    @Provides
    fun provideMessageCollectionFilter(): MessageCollectionFilter = MessageCollectionFilter()

    /**
     * Receives the storage provider wrapped in DependencyProvider rather than a resolved storage
     * object.
     */
    @Provides
    fun provideConversationCollectionStorage(
        storageProvider: DependencyProvider<MessageCollectionStorageProvider>
    ): ConversationCollectionStorage = ConversationCollectionStorage(storageProvider)

    /** Список сообщений экрана [viewModelStoreOwner]; сообщения ядра в сообщения переписки переводит [mapper]. */
    @Provides
    fun provideConversationComponentVM(
        viewModelStoreOwner: ViewModelStoreOwner,
        wrapper: MessageCollectionWrapper,
        mapper: CRMMessageMapper,
        coreConversationInfo: CRMCoreConversationInfo
    ): ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool> =
        createConversationComponentVM(
            viewModelStoreOwner,
            wrapper,
            ItemMapper<DecoratedOfMessage, CRMConversationMessage, TupleOfUuidOptionalOfBool> { mapper.apply(it.item) },
            ConversationStubViewContentFactory(isChannel = !coreConversationInfo.isChat)
        )

    /**
     * The component the messages presenter drives: it reads dataChangeMapped, stubVisibility and
     * stubFactory, and calls initCollection, loadNext and dispose on it.
     */
    @Provides
    fun provideConversationComponentWrapper(
        listComponentVM: ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool>,
        storage: ConversationCollectionStorage,
        collectionWrapper: MessageCollectionWrapper
    ): ConversationListComponent<CRMConversationMessage> = ConversationListComponent(listComponentVM, storage, collectionWrapper)

    /**
     * Source of conversation data for the presenters; the messages presenter subscribes to its
     * conversationData and reads currentData from it.
     */
    @Provides
    fun provideCRMConversationDataDispatcher(): CRMConversationDataDispatcher = CRMConversationDataDispatcher()

    /**
     * Returns the public contract type because a public function cannot expose the internal
     * presenter class in its signature; CRMConversationPresenter delegates to this contract
     * anyway.
     */
    @Provides
    fun provideCRMConversationMessagesPresenter(
        collectionComponent: ConversationListComponent<CRMConversationMessage>,
        interactor: CRMConversationInteractor,
        coreConversationInfo: CRMCoreConversationInfo,
        dataDispatcher: CRMConversationDataDispatcher,
        clipboardManager: ClipboardManager,
        collectionFilter: MessageCollectionFilter,
        router: CRMConversationRouter,
        messagesPushManager: MessagesPushManager,
        appLifecycleTracker: AppLifecycleTracker,
        viewModel: CRMConversationViewModel,
        featureToggleService: LocalFeatureToggleService
    ): CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract> =
        CRMConversationMessagesPresenter(
            collectionComponent, interactor, coreConversationInfo, dataDispatcher, clipboardManager, collectionFilter,
            router, messagesPushManager, appLifecycleTracker, viewModel, featureToggleService
        )

    /**
     * Takes the interactor, conversation info, dispatcher and view model like the toolbar
     * presenter, but no router.
     */
    @Provides
    fun provideCRMConversationMessagePanelPresenter(
        interactor: CRMConversationInteractor,
        coreConversationInfo: CRMCoreConversationInfo,
        dataDispatcher: CRMConversationDataDispatcher,
        viewModel: CRMConversationViewModel
    ): CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract> =
        CRMConversationMessagePanelPresenter(interactor, coreConversationInfo, dataDispatcher, viewModel)

    /**
     * Of the three sub-presenters, the messages and toolbar ones receive the router, while the
     * panel does not.
     */
    @Provides
    fun provideCRMConversationToolbarPresenter(
        interactor: CRMConversationInteractor,
        coreConversationInfo: CRMCoreConversationInfo,
        dataDispatcher: CRMConversationDataDispatcher,
        viewModel: CRMConversationViewModel,
        router: CRMConversationRouter
    ): CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract> =
        CRMConversationToolbarPresenter(interactor, coreConversationInfo, dataDispatcher, viewModel, router)

    /**
     * Joins the three sub-presenters; the component exposes the result as
     * crmConversationPresenter.
     */
    @Provides
    fun provideConversationPresenter(
        messagesPresenter: CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract>,
        panelPresenter: CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract>,
        toolbarPresenter: CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract>
    ): CRMConversationContract.CRMConversationPresenterContract =
        CRMConversationPresenter(messagesPresenter, panelPresenter, toolbarPresenter)

    /**
     * The pool is built from the themed context taken from the graph.
     */
    @Provides
    fun provideMessageViewPool(
        @Suppress("UNUSED_PARAMETER") dependency: CRMConversationDependency,
        context: SbisThemedContext
    ): MessageViewPool = MessageViewPool(context)

    /**
     * The list date header updater formats with the date-time-with-today standard formatter.
     */
    @Provides
    fun provideListDateViewUpdater(dateTimeWithTodayFormatter: ListDateFormatter.DateTimeWithTodayStandard): ListDateViewUpdater =
        ListDateViewUpdater(dateTimeWithTodayFormatter)

    @Provides
    fun provideMessageControllerBinaryMapper(): MessageControllerBinaryMapper = MessageControllerBinaryMapper()

    /**
     * Every CRUD command below calls this one repository, which is given the message controller
     * through its DependencyProvider together with the binary mapper.
     */
    @Provides
    fun provideCRMConversationRepository(
        controller: DependencyProvider<MessageController>,
        messageControllerBinaryMapper: MessageControllerBinaryMapper
    ): CRMConversationRepository = CRMConversationRepositoryImpl(controller, messageControllerBinaryMapper)

    /**
     * Observable.fromCallable runs repository.create only when subscribed and emits one item; a
     * thrown exception, or a null result, which RxJava streams refuse, ends in onError instead.
     */
    @Provides
    fun provideCreateCommand(repository: CRMConversationRepository): CreateObservableCommand<Message> =
        CreateObservableCommand { message -> Observable.fromCallable { repository.create(message) } }

    /**
     * The read result passes through CRMMessageMapper inside the stream, so subscribers get a
     * CRMConversationMessage; a mapper exception also ends in onError.
     */
    @Provides
    fun provideReadCommand(
        repository: CRMConversationRepository,
        mapper: CRMMessageMapper
    ): ReadObservableCommand<CRMConversationMessage> =
        ReadObservableCommand { uuid -> Observable.fromCallable { repository.read(uuid) }.map(mapper) }

    /**
     * Same deferred single-item pattern as the create command.
     */
    @Provides
    fun provideUpdateCommand(repository: CRMConversationRepository): UpdateObservableCommand<Message> =
        UpdateObservableCommand { message -> Observable.fromCallable { repository.update(message) } }

    /**
     * Completable.fromAction emits no value: it completes once repository.delete returns, or
     * errors if it throws.
     */
    @Provides
    fun provideDeleteCommand(repository: CRMConversationRepository): DeleteObservableCommand =
        DeleteObservableCommand { uuid -> Completable.fromAction { repository.delete(uuid) } }

    /**
     * The mapper turns a core page of messages into PagedListResult<CRMConversationMessage>;
     * CRMConversationListCommand pairs it with the repository.
     */
    @Provides
    fun provideListCommand(
        repository: CRMConversationRepository,
        mapper: BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>
    ): BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> =
        CRMConversationListCommand(repository, mapper)

    /**
     * Create and update work on the core Message, while read and list yield
     * CRMConversationMessage; the wrapper's type parameters record that split.
     */
    @Provides
    fun provideCRMConversationCommandWrapper(
        createCommand: CreateObservableCommand<Message>,
        readCommand: ReadObservableCommand<CRMConversationMessage>,
        updateCommand: UpdateObservableCommand<Message>,
        deleteCommand: DeleteObservableCommand,
        listCommand: BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>
    ): BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback> =
        CRMConversationCommandWrapper(createCommand, readCommand, updateCommand, deleteCommand, listCommand)

    /**
     * The lambda defers ConsultationService.instance() until the provider is asked, rather than
     * reaching the service when the graph is built.
     */
    @Provides
    @JvmName("provideConsultationService\$communicator_crm_conversation_release")
    internal fun provideConsultationService(): DependencyProvider<ConsultationService> =
        DependencyProvider { ConsultationService.instance() }

    /**
     * Same deferral for QuickReplyCollectionProvider.instance().
     */
    @Provides
    fun provideQuickReplyCollectionProvider(): DependencyProvider<QuickReplyCollectionProvider> =
        DependencyProvider { QuickReplyCollectionProvider.instance() }
}
