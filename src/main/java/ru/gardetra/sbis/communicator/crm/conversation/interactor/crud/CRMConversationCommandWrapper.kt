/*
 * Bundles the five commands used for conversation messages in the CRM dialog card and exposes them
 * through the BaseConversationCommandWrapper contract, so callers reach every command through one
 * injected object. Each constructor argument is stored unchanged in the matching override
 * property, and the wrapper adds no logic of its own. Create and update take the generated Message
 * type, while read and the paged list return CRMConversationMessage, matching the interface's type
 * arguments.
 */
package ru.gardetra.sbis.communicator.crm.conversation.interactor.crud

import javax.inject.Inject

import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageFilter
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand

/**
 * обертка для команд работы с сообщениями, используемых в карточке диалогов
 */
class CRMConversationCommandWrapper @Inject constructor(
    createCommand: CreateObservableCommand<Message>,
    readCommand: ReadObservableCommand<CRMConversationMessage>,
    updateCommand: UpdateObservableCommand<Message>,
    deleteCommand: DeleteObservableCommand,
    listCommand: BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback>
) : BaseInteractor(),
    BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback> {

    /**
     * Each property is set once from the constructor parameter of the same name and never
     * reassigned, so a different command can only come from what the injector provides.
     */
    override val createCommand: CreateObservableCommand<Message> = createCommand
    override val readCommand: ReadObservableCommand<CRMConversationMessage> = readCommand
    override val updateCommand: UpdateObservableCommand<Message> = updateCommand
    override val deleteCommand: DeleteObservableCommand = deleteCommand
    /**
     * This type ties the paged CRMConversationMessage result to MessageFilter and
     * DataRefreshedMessageControllerCallback, and must agree with the wrapper's interface type
     * arguments.
     */
    override val listCommand: BaseListObservableCommand<PagedListResult<CRMConversationMessage>, MessageFilter, DataRefreshedMessageControllerCallback> =
        listCommand
}
