/*
 * Loads the refreshed message list of a conversation for the CRM dialog card, using the base list
 * command except on the initial load. On that load, refresh calls onThemeBeforeOpenedCallback with
 * the theme id before querying the repository, and calls onThemeAfterOpenedCallback with the
 * filter once the stream ends. Both hooks default to no-ops.
 */
package ru.gardetra.sbis.communicator.crm.conversation.interactor.crud

import io.reactivex.Observable

import java.util.UUID

import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback
import ru.gardetra.sbis.communicator.generated.MessageFilter
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListCommand

/**
 * Команда для получения обновленного списка сообщений диалога, используемая в карточке диалога
 */
class CRMConversationListCommand(
    crmConversationRepository: CRMConversationRepository,
    mapper: BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>
) : BaseListCommand<CRMConversationMessage, ListResultOfMessageMapOfStringString, MessageFilter, DataRefreshedMessageControllerCallback>(
    crmConversationRepository,
    mapper
) {

    var onThemeBeforeOpenedCallback: (UUID) -> Unit = {}
    var onThemeAfterOpenedCallback: (MessageFilter) -> Unit = {}

    override fun refresh(filter: MessageFilter): Observable<PagedListResult<CRMConversationMessage>> {
        // Only the exact string "initial_loading" takes the hook path, and any other requestId
        // falls through to super.refresh.
        return if (filter.requestId == "initial_loading") {
            fetch(
                Observable.fromCallable {
                    // fromCallable defers this body, so the before-hook and the repository call
                    // run on each subscription rather than when refresh is called. The
                    // doAfterTerminate below fires the after-hook on both completion and error.
                    onThemeBeforeOpenedCallback(filter.themeId)
                    mRepository.refresh(filter)
                },
                true
            ).doAfterTerminate { onThemeAfterOpenedCallback(filter) }
        } else {
            super.refresh(filter)
        }
    }
}
