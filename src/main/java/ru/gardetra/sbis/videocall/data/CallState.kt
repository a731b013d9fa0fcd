package ru.gardetra.sbis.videocall.data

/** Состояние клиента звонков. */
enum class CallState {
    INACTIVE,
    TERMINATING,
    NEW_CONVERSATION,
    OUTGOING_DIAL_TO_USER,
    OUTGOING_CONNECTING_TO_USER,
    INCOMING_CONNECTING_TO_ROOM,
    INCOMING_SHOW_NOTIFICATION,
    INCOMING_CONNECTING_TO_USER,
    SPEAKING;

    companion object {
        /** Идёт ли звонок: не завершён и не завершается. */
        @JvmStatic
        fun isActive(state: CallState): Boolean = state != INACTIVE && state != TERMINATING
    }
}
