/*
 * Wraps core message data together with video message view data as one cloud view item; every
 * CoreMessageData member is delegated to messageData, and only the message type is derived here.
 */
package ru.gardetra.sbis.design.message_view.model

import android.text.Spannable
import java.util.UUID
import ru.gardetra.sbis.design.cloud_view.model.PersonModel
import ru.gardetra.sbis.design.cloud_view.model.ReceiverInfo
import ru.gardetra.sbis.design.cloud_view.model.SendingState
import ru.gardetra.sbis.design.list_header.format.FormattedDateTime
import ru.gardetra.sbis.design.video_message_view.message.data.VideoMessageViewData

/**
 * Реализация [CloudViewData] для отображения видео сообщения.
 *
 * @param messageData Данные сообщения.
 * @param videoViewData Данные видео сообщения.
 */
data class VideoCloudViewData(
    private val messageData: CoreMessageData,
    val videoViewData: VideoMessageViewData
) : CloudViewData,
    CoreMessageData by messageData {

    /**
     * Computed once at construction from the delegated outgoing flag: outgoing gives
     * OUTCOME_VIDEO_MESSAGE, anything else INCOME_VIDEO_MESSAGE.
     */
    override val type: MessageType =
        if (outgoing) {
            MessageType.OUTCOME_VIDEO_MESSAGE
        } else {
            MessageType.INCOME_VIDEO_MESSAGE
        }
}
