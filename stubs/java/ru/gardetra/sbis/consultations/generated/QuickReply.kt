// Stand-in for the native core's QuickReply record (binding ru.gardetra.sbis.consultations.generated).
package ru.gardetra.sbis.consultations.generated

import java.util.UUID

/**
 * Быстрый ответ канала поддержки.
 *
 * @property uuid идентификатор ответа
 * @property channelUuid канал поддержки
 * @property title название ответа
 * @property text текст, который ставится в сообщение
 */
data class QuickReply(
    var uuid: UUID,
    var channelUuid: UUID,
    var title: String,
    var text: String
)
