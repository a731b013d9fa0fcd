package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel

import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData

/**
 * Состояние экрана переписки, которое переживает его пересоздание.
 *
 * @property conversationData открытая консультация, когда она загружена
 */
class CRMConversationViewModel : ViewModel() {

    var conversationData: CRMConversationData? = null
}
