/*
 * Implements the conversation router's two link actions: opening goes to the open-link controller
 * from the module dependency, and copying goes to the system clipboard.
 */
package ru.gardetra.sbis.communicator.crm.conversation.router

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.common.util.ClipboardManager
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency

/**
 * Ссылки открывает модуль ссылок приложения ([dependency]), копирует - буфер обмена системы.
 */
class CRMConversationRouterImpl @Inject constructor(
    private val context: Context,
    private val dependency: CRMConversationDependency
) : CRMConversationRouter {

    override fun openLink(url: String) = dependency.openLinkController.openLink(url)

    /**
     * A new clipboard helper is built from the stored context on each call.
     */
    override fun copyLink(url: String) = ClipboardManager(context).copyToClipboard(url, url)
}
