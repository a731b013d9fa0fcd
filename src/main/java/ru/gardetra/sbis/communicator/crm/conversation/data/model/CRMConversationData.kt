package ru.gardetra.sbis.communicator.crm.conversation.data.model

import java.util.UUID

/**
 * Консультация открытой переписки с поддержкой.
 *
 * @property consultationUuid консультация (диалог её сообщений)
 * @property channelUuid канал поддержки консультации
 * @property title заголовок переписки
 * @property subtitle подзаголовок: оператор или состояние консультации
 * @property isClosed консультация завершена: писать в неё нельзя
 * @property isRated консультация оценена
 */
data class CRMConversationData(
    val consultationUuid: UUID,
    val channelUuid: UUID,
    val title: String,
    val subtitle: String,
    val isClosed: Boolean,
    val isRated: Boolean
) {

    /** Консультацию пора оценить: она завершена и ещё не оценена. */
    val needsRating: Boolean get() = isClosed && !isRated
}
