package ru.gardetra.sbis.design.message_view.model

/** Данные облачка сообщения определённого [type]. */
interface CloudViewData {
    val type: MessageType
}

/** Тип облачка сообщения. */
enum class MessageType {
    INCOME_VIDEO_MESSAGE,
    OUTCOME_VIDEO_MESSAGE
}
