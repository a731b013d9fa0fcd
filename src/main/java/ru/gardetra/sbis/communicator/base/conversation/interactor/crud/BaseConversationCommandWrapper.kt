package ru.gardetra.sbis.communicator.base.conversation.interactor.crud

import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.DeleteObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand

/**
 * Команды работы с сообщениями карточки диалога.
 *
 * @param MESSAGE сообщение экрана
 * @param MODEL сообщение ядра
 * @param FILTER фильтр списка сообщений
 * @param CALLBACK колбэк ядра об обновлении сообщений
 */
interface BaseConversationCommandWrapper<MESSAGE, MODEL, FILTER, CALLBACK> {
    val createCommand: CreateObservableCommand<MODEL>
    val readCommand: ReadObservableCommand<MESSAGE>
    val updateCommand: UpdateObservableCommand<MODEL>
    val deleteCommand: DeleteObservableCommand
    val listCommand: BaseListObservableCommand<PagedListResult<MESSAGE>, FILTER, CALLBACK>
}
