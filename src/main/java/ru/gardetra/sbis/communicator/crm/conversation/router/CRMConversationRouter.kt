package ru.gardetra.sbis.communicator.crm.conversation.router

/**
 * Переходы из переписки с поддержкой.
 */
interface CRMConversationRouter {

    /** Открыть ссылку [url]. */
    fun openLink(url: String)

    /** Скопировать ссылку [url] в буфер обмена. */
    fun copyLink(url: String)
}
