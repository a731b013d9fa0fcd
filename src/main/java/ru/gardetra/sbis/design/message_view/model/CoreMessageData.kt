package ru.gardetra.sbis.design.message_view.model

import android.text.Spannable
import java.util.UUID
import ru.gardetra.sbis.design.cloud_view.model.PersonModel
import ru.gardetra.sbis.design.cloud_view.model.ReceiverInfo
import ru.gardetra.sbis.design.cloud_view.model.SendingState
import ru.gardetra.sbis.design.list_header.format.FormattedDateTime

/**
 * Общие данные сообщения для его облачка.
 *
 * @property uuid идентификатор сообщения
 * @property outgoing сообщение исходящее
 * @property sender автор
 * @property receiverInfo получатели, null - не показывать
 * @property sendingState состояние отправки
 * @property dateTime дата и время
 * @property text текст, null - без текста
 */
interface CoreMessageData {
    val uuid: UUID
    val outgoing: Boolean
    val sender: PersonModel
    val receiverInfo: ReceiverInfo?
    val sendingState: SendingState
    val dateTime: FormattedDateTime
    val text: Spannable?
}
