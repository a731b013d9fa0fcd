package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message

import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/**
 * Презентер списка сообщений переписки с поддержкой.
 */
interface CRMConversationMessagesPresenterContract<VIEW> : BasePresenter<VIEW> {

    /** Список прокручен к самым старым загруженным сообщениям. */
    fun onScrolledToEnd()

    /** Долгое нажатие на сообщение: его текст копируется. */
    fun onMessageLongClick(message: CRMConversationMessage)

    /** Нажатие на сообщение: ссылка из него открывается. */
    fun onMessageClick(message: CRMConversationMessage)
}
