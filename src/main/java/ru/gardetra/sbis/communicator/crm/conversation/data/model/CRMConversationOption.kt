package ru.gardetra.sbis.communicator.crm.conversation.data.model

import androidx.annotation.StringRes
import ru.gardetra.sbis.communicator.crm.conversation.R

/**
 * Действие меню переписки с поддержкой.
 *
 * @property title название действия
 */
enum class CRMConversationOption(@StringRes val title: Int) {
    /** Завершить консультацию. */
    COMPLETE(R.string.communicator_crm_complete_option),
    /** Вернуть консультацию в очередь. */
    REASSIGN_TO_QUEUE(R.string.communicator_crm_reassign_to_queue_option),
    /** Запросить контакты собеседника. */
    REQUEST_CONTACTS(R.string.communicator_crm_request_contacts_option),
    /** Скопировать ссылку на консультацию. */
    COPY_LINK(R.string.communicator_crm_copy_link_option);

    companion object {
        /** Действия консультации: у завершённой остаётся только ссылка. */
        fun of(data: CRMConversationData): List<CRMConversationOption> =
            if (data.isClosed) listOf(COPY_LINK) else values().toList()
    }
}
