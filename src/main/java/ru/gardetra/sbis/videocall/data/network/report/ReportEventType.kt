/*
 * Kinds of call-report events. CallReport sends the constant's name to the report controller as
 * the event type.
 */
package ru.gardetra.sbis.videocall.data.network.report

/** События отчёта о звонке. */
enum class ReportEventType {
    CANCEL, CHANGE_MEDIA, CLOSE_SOCKET, GET_PROFILE_INFO, INVITE, MESSAGE_RECEIVED, NETWORK_INFORMATION, OPEN_SOCKET,
    REJECT, SUBSCRIBE_TO_SC, WAITING_FOR_ACTION, WARNING
}
