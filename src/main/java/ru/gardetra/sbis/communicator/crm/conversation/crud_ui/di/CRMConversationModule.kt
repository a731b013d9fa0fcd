package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di

import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Observable
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationCommandWrapper
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationListCommand
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepository
import ru.gardetra.sbis.communicator.crm.conversation.interactor.crud.CRMConversationRepositoryImpl
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator.generated.MessageFilter
import ru.gardetra.sbis.consultations.generated.ConsultationService
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand

/**
 * Модуль Dagger2 карточки переписки с поддержкой (CRM): репозиторий и команды сообщений.
 */
@Module
class CRMConversationModule {

    @Provides
    fun provideMessageControllerBinaryMapper(): MessageControllerBinaryMapper = MessageControllerBinaryMapper()

    @Provides
    fun provideCRMConversationRepository(
        controller: DependencyProvider<MessageController>,
        messageControllerBinaryMapper: MessageControllerBinaryMapper
    ): CRMConversationRepository = CRMConversationRepositoryImpl(controller, messageControllerBinaryMapper)

    @Provides
    fun provideCreateCommand(repository: CRMConversationRepository): CreateObservableCommand<Message> =
        CreateObservableCommand { message -> Observable.fromCallable { repository.create(message) } }

    @Provides
    fun provideReadCommand(
        repository: CRMConversationRepository,
        mapper: CRMMessageMapper
    ): ReadObservableCommand<CRMConversationMessage> =
        ReadObservableCommand { uuid -> Observable.fromCallable { repository.read(uuid) }.map(mapper) }

    @Provides
    fun provideUpdateCommand(repository: CRMConversationRepository): UpdateObservableCommand<Message> =
        UpdateObservableCommand { message -> Observable.fromCallable { repository.update(message) } }

    @Provides
    fun provideDeleteCommand(repository: CRMConversationRepository): DeleteObservableCommand =
        DeleteObservableCommand { uuid -> Completable.fromAction { repository.delete(uuid) } }

    @Provides
    fun provideListCommand(
        repository: CRMConversationRepository,
        mapper: BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>
    ): BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> =
        CRMConversationListCommand(repository, mapper)

    @Provides
    fun provideCRMConversationCommandWrapper(
        createCommand: CreateObservableCommand<Message>,
        readCommand: ReadObservableCommand<CRMConversationMessage>,
        updateCommand: UpdateObservableCommand<Message>,
        deleteCommand: DeleteObservableCommand,
        listCommand: BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>
    ): BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback> =
        CRMConversationCommandWrapper(createCommand, readCommand, updateCommand, deleteCommand, listCommand)

    @Provides
    @JvmName("provideConsultationService\$communicator_crm_conversation_release")
    internal fun provideConsultationService(): DependencyProvider<ConsultationService> =
        DependencyProvider { ConsultationService.instance() }

    @Provides
    fun provideQuickReplyCollectionProvider(): DependencyProvider<QuickReplyCollectionProvider> =
        DependencyProvider { QuickReplyCollectionProvider.instance() }
}
