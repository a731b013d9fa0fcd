/*
 * Exposes the core message controller as a list repository for the support conversation. Page
 * loads and refreshes fetch binary results and decode them with the binary mapper into message
 * lists with string maps. Create, read, update and delete forward to the matching controller call
 * and return its result. The controller is fetched through the provider on every call.
 */
package ru.gardetra.sbis.communicator.crm.conversation.interactor.crud

import java.util.UUID
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator.generated.MessageFilter
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Репозиторий сообщений переписки с поддержкой.
 */
interface CRMConversationRepository :
    BaseListRepository<ListResultOfMessageMapOfStringString, MessageFilter, DataRefreshedMessageControllerCallback> {

    /** Отправить сообщение; результат - отправленное сообщение. */
    fun create(message: Message): Message

    /** Сообщение [uuid]. */
    fun read(uuid: UUID): Message

    /** Изменить сообщение; результат - изменённое сообщение. */
    fun update(message: Message): Message

    /** Удалить сообщение [uuid]. */
    fun delete(uuid: UUID)
}

/**
 * Репозиторий сообщений над контроллером ядра [controller]; страницы разбирает [binaryMapper].
 */
internal class CRMConversationRepositoryImpl(
    private val controller: DependencyProvider<MessageController>,
    private val binaryMapper: MessageControllerBinaryMapper
) : CRMConversationRepository {

    override fun list(filter: MessageFilter): ListResultOfMessageMapOfStringString =
        binaryMapper.map(controller.get().listBinary(filter))

    override fun refresh(filter: MessageFilter): ListResultOfMessageMapOfStringString =
        binaryMapper.map(controller.get().refreshBinary(filter))

    /**
     * Registers the callback on the controller's dataRefreshed event. The returned Subscription
     * belongs to the caller to keep.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedMessageControllerCallback): Subscription =
        controller.get().dataRefreshed().subscribe(callback)

    /**
     * Creating a message maps to the controller's send, and the result is the message send
     * returns, not the argument.
     */
    override fun create(message: Message): Message = controller.get().send(message)

    override fun read(uuid: UUID): Message = controller.get().read(uuid)

    override fun update(message: Message): Message = controller.get().update(message)

    override fun delete(uuid: UUID) = controller.get().delete(uuid)
}
