package ru.gardetra.sbis.design.cloud_view.model

/** Состояние отправки сообщения. */
enum class SendingState {
    SENDING,
    SENT,
    READ,
    ERROR
}
