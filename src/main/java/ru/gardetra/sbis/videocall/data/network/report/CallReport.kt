/*
 * Records call events for one conversation by passing them to the report controller. Events opened
 * by newEvent stay in a map until they are closed. An opened event is reported twice: once as
 * "open" with its parameters, and once on close with the outcome name. The map makes sure the
 * close report goes out at most once per event. Warnings, remote events and member or user info
 * are single reports and never enter the map.
 */
package ru.gardetra.sbis.videocall.data.network.report

import java.util.UUID
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.generated.IVideocallReportController

/**
 * Отчёт о звонке в беседе [conversationId]: события передаются контроллеру отчётов ядра,
 * открытые ждут закрытия.
 */
class CallReport(private val controller: IVideocallReportController, private val conversationId: UUID) {

    /**
     * Every access synchronizes on the map itself.
     */
    private val pending = HashMap<UUID, ReportEvent>()

    fun newEvent(
        type: ReportEventType,
        params: Map<String, Any?> = emptyMap(),
        message: String? = null,
        memberTo: String? = null
    ): ReportEvent {
        // message and memberTo are added as "message" and "member_to", overriding any same-named
        // keys in params.
        val all = params + listOfNotNull(message?.let { "message" to it }, memberTo?.let { "member_to" to it })
        return ReportEvent(UUID.randomUUID(), type, all, this).also {
            synchronized(pending) { pending[it.id] = it }
            // The controller receives the whole map as its toString text.
            controller.report(conversationId, type.name, "open", all.toString())
        }
    }

    fun newWarningEvent(params: Map<String, Any?>) {
        controller.report(conversationId, ReportEventType.WARNING.name, "warning", params.toString())
    }

    fun close(event: ReportEvent, params: Map<String, Any?> = emptyMap(), error: EventErrorType = EventErrorType.NO_ERROR) {
        // Only the call that actually removes the event sends the report, so a second close of the
        // same event does nothing.
        if (synchronized(pending) { pending.remove(event.id) } != null) {
            controller.report(conversationId, event.type.name, error.name, params.toString())
        }
    }

    fun closePendingEvent(id: UUID, params: Map<String, Any?> = emptyMap(), error: EventErrorType = EventErrorType.NO_ERROR) {
        // Closing an id that is not pending, or has already been closed, does nothing.
        synchronized(pending) { pending[id] }?.let { close(it, params, error) }
    }

    fun removePendingEvent(id: UUID) {
        // Drops the event without sending any close report.
        synchronized(pending) { pending.remove(id) }
    }

    /** Закрыть событие [eventId] другой стороны (например, приглашение). */
    fun closeRemoteEvent(eventId: String, type: ReportEventType, params: Map<String, Any?>?) {
        controller.report(conversationId, type.name, "remote:$eventId", params.orEmpty().toString())
    }

    fun reportConversationMember(uuid: String) {
        controller.report(conversationId, "MEMBER", "member", uuid)
    }

    fun reportUserInfo(member: Member) {
        controller.report(conversationId, "USER", "user", member.showName())
    }
}
