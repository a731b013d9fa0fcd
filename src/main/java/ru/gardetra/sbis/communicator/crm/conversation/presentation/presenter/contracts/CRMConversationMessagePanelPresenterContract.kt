package ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts

import ru.gardetra.sbis.mvp.presenter.BasePresenter

/**
 * Презентер панели ввода переписки с поддержкой: отправка сообщений, быстрые ответы, оценка.
 */
interface CRMConversationMessagePanelPresenterContract<VIEW> : BasePresenter<VIEW> {

    /** Отправить сообщение [text]. */
    fun onSendClick(text: String)

    /** Выбран быстрый ответ [text]: он ставится в поле сообщения. */
    fun onQuickReplyClick(text: String)

    /** Отправить оценку [rating] (null - не выбрана) с комментарием [comment]. */
    fun onRateSendClick(rating: Int?, comment: String)
}
