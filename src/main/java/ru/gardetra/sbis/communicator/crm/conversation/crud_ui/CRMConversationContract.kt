package ru.gardetra.sbis.communicator.crm.conversation.crud_ui

import androidx.annotation.StringRes
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationOption
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Контракт экрана переписки с поддержкой (CRM).
 */
interface CRMConversationContract {

    /** Экран переписки. */
    interface CRMConversationViewContract {

        /** Показать сообщения (новые первыми). */
        fun showMessages(messages: List<CRMConversationMessage>)

        /** Показать заглушку [content] вместо сообщений; null - скрыть. */
        fun showStub(content: StubViewContent?)

        /** Показать шапку консультации. */
        fun showConversationData(data: CRMConversationData)

        /** Показать меню действий [options]. */
        fun showOptions(options: List<CRMConversationOption>)

        /** Разрешить или запретить писать сообщения. */
        fun setMessagePanelEnabled(enabled: Boolean)

        /** Показать или скрыть кнопку быстрых ответов. */
        fun setQuickRepliesAvailable(available: Boolean)

        /** Поставить текст [text] в поле сообщения. */
        fun setMessageText(text: String)

        /** Показать или скрыть панель оценки консультации. */
        fun showRatePanel(show: Boolean)

        /** Показать ошибку оценки [error]. */
        fun showRateError(@StringRes error: Int)

        /** Показать короткое сообщение [message]. */
        fun showMessage(@StringRes message: Int)
    }

    /** Презентер экрана: сообщения, панель ввода и шапка. */
    interface CRMConversationPresenterContract :
        CRMConversationMessagesPresenterContract<CRMConversationViewContract>,
        CRMConversationMessagePanelPresenterContract<CRMConversationViewContract>,
        CRMConversationToolbarPresenterContract<CRMConversationViewContract>
}
