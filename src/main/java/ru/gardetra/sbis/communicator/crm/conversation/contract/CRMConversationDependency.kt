package ru.gardetra.sbis.communicator.crm.conversation.contract

import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController

/**
 * Зависимости переписки с поддержкой от других модулей.
 */
interface CRMConversationDependency {

    /** Открытие ссылок из сообщений. */
    val openLinkController: OpenLinkController
}
