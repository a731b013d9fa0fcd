/*
 * Merges the messages, input-panel and toolbar presenters into the one presenter the conversation
 * screen talks to. Kotlin class delegation forwards each contract method not overridden here to
 * the presenter that owns it, so screen events go straight to the right sub-presenter. Only the
 * lifecycle calls are written out, and each of them reaches all three presenters in the same
 * order: messages, panel, toolbar.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui

import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract.CRMConversationViewContract
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract

/**
 * Презентер экрана переписки: сообщения, панель ввода и шапка - у своих презентеров.
 */
internal class CRMConversationPresenter(
    private val messagesPresenter: CRMConversationMessagesPresenterContract<CRMConversationViewContract>,
    private val panelPresenter: CRMConversationMessagePanelPresenterContract<CRMConversationViewContract>,
    private val toolbarPresenter: CRMConversationToolbarPresenterContract<CRMConversationViewContract>
) : CRMConversationContract.CRMConversationPresenterContract,
    CRMConversationMessagesPresenterContract<CRMConversationViewContract> by messagesPresenter,
    CRMConversationMessagePanelPresenterContract<CRMConversationViewContract> by panelPresenter,
    CRMConversationToolbarPresenterContract<CRMConversationViewContract> by toolbarPresenter {

    /**
     * Fixed order used by detachView and onDestroy, so teardown visits the presenters in the same
     * order attachView sets them up.
     */
    private val presenters = listOf(messagesPresenter, panelPresenter, toolbarPresenter)

    /**
     * Written out rather than delegated, so that one attach hands the same view to all three
     * presenters.
     */
    override fun attachView(view: CRMConversationViewContract) {
        messagesPresenter.attachView(view)
        panelPresenter.attachView(view)
        toolbarPresenter.attachView(view)
    }

    /**
     * forEach runs in list order; an exception from one presenter leaves the later ones not
     * detached.
     */
    override fun detachView() = presenters.forEach { it.detachView() }

    /**
     * Final teardown; after it the messages presenter has disposed its subscriptions and its list
     * collection.
     */
    override fun onDestroy() = presenters.forEach { it.onDestroy() }
}
