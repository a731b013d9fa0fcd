package ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts

import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationOption
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/**
 * Презентер шапки переписки с поддержкой: консультация и её меню.
 */
interface CRMConversationToolbarPresenterContract<VIEW> : BasePresenter<VIEW> {

    /** Нажата кнопка меню. */
    fun onMenuClick()

    /** Выбрано действие меню [option]. */
    fun onOptionClick(option: CRMConversationOption)
}
