/*
 * Sends one room's requests to the call server and parses the answers. Every request goes through
 * request(), which builds a JSON object holding the room id and the own uuid plus the named
 * parameters serialized by Gson. That JSON and the method name go to the controller on the io
 * scheduler, and the Observable fails if the answer carries a "failure" text. The public methods
 * map the answer into JoinResponse, CallInfoResponse, InviteResponse or a UUID pair, or return it
 * as is. The companion holds one message channel shared by all instances, with serialized subjects
 * that pass on socket messages and socket errors.
 */
package ru.gardetra.sbis.videocall.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.exceptions.LoadDataException
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.videocall.data.VideoCallException
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.model.VideoCallTrackInfo
import ru.gardetra.sbis.videocall.data.model.VideocallDocumentInfo
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.chanel.SocketMessage
import ru.gardetra.sbis.videocall.data.network.messages.RtcMessageBase.Companion.text
import ru.gardetra.sbis.videocall.data.network.messages.RtcMessageBase.Companion.toMember
import ru.gardetra.sbis.videocall.data.network.messages.RtcOnInviteMsg
import ru.gardetra.sbis.videocall.data.network.report.CallReport
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller

/**
 * Запросы комнаты [roomId] к серверу звонков от участника [selfUuid]: JSON через контроллер ядра
 * [controller]; ответы - JSON. Канал сообщений сервера один на приложение (companion).
 */
class RtcServer internal constructor(
    private val roomId: UUID,
    private val selfUuid: String,
    private val controller: DependencyProvider<IVideocallcontroller>,
    val report: CallReport?,
    private val rooms: RoomsImpl
) {

    /** Данные входа в комнату. */
    class JoinData(
        val selfUuid: String,
        val isInitiator: Boolean,
        val members: Array<String>,
        val withMedia: Boolean,
        val sessionId: String,
        val sipPhoneNumber: String?,
        val biddenId: String?,
        val audio: VideoCallTrackInfo?,
        val video: VideoCallTrackInfo?,
        val docInfo: VideocallDocumentInfo?
    )

    /** Почему покидаем комнату. */
    enum class LeftRequestReason { HANG_UP, CHANGE_ROOM }

    /** Ответ на приглашение: [sendInviteCallback] сообщает его клиенту. */
    inner class InviteResponse(private val error: RtcOnInviteMsg.InviteError) {
        /**
         * Looks the room up again when called, so if the room has been removed from rooms since
         * then, no callback is sent.
         */
        fun sendInviteCallback(member: Member) {
            rooms[roomId]?.let { rooms.callbacks.onInviteResponse(it, member, error) }
        }
    }

    /**
     * Nothing is sent until subscription, and each subscription sends the request again.
     */
    private fun request(method: String, vararg params: Pair<String, Any?>): Observable<JsonObject> =
        Observable.fromCallable {
            val json = JsonObject().apply {
                addProperty("room", roomId.toString())
                addProperty("self", selfUuid)
                // Gson turns a null value into JSON null, so null parameters are sent as null
                // rather than left out. A parameter named "room" or "self" would replace the
                // property added above.
                params.forEach { (name, value) -> add(name, gson.toJsonTree(value)) }
            }
            // The controller is resolved on every request. An answer that is not a JSON object
            // makes asJsonObject throw, which fails the Observable.
            val answer = JsonParser.parseString(controller.get().request(method, json.toString())).asJsonObject
            // Throwing inside fromCallable turns a server "failure" text into onError carrying
            // that text.
            answer.text("failure")?.let { throw VideoCallException(it) }
            answer
        }.subscribeOn(Schedulers.io())

    /**
     * Example: the error text "ROOM_NOT_FOUND" maps to that constant, and any other text maps to
     * OTHER_ERROR. A missing "members" array gives an empty list.
     */
    fun joinRequest(data: JoinData): Observable<JoinResponse> = request(
        "join", "initiator" to data.isInitiator, "members" to data.members, "media" to data.withMedia,
        "session" to data.sessionId, "sip" to data.sipPhoneNumber, "bidden" to data.biddenId,
        "audio" to data.audio, "video" to data.video, "doc" to data.docInfo?.docUUID?.toString()
    ).map { answer ->
        JoinResponse(
            answer.getAsJsonArray("members")?.map { it.asJsonObject.toMember() }.orEmpty(),
            answer.text("error")?.let { error -> JoinResponse.Error.values().firstOrNull { it.name == error } ?: JoinResponse.Error.OTHER_ERROR }
        )
    }

    /**
     * A missing "room" gives a null room. When the room is present, its "members" array is read
     * without a null fallback.
     */
    fun getCallInfo(isVideoConference: Boolean): Observable<CallInfoResponse> =
        request("call_info", "conference" to isVideoConference).map { answer ->
            CallInfoResponse(
                answer.getAsJsonObject("room")?.let { room ->
                    CallInfoResponse.Room(room.getAsJsonArray("members").map { it.asJsonObject.toMember() }, room.text("bidden"))
                },
                answer.text("error")
            )
        }

    /** Беседа и документ встречи [docUUID]: пара (документ, беседа). */
    fun getMeetingInfo(conversationId: UUID, docUUID: UUID): Observable<Pair<UUID, UUID>> =
        request("meeting_info", "conversation" to conversationId.toString(), "doc" to docUUID.toString())
            .map { UUID.fromString(it.text("doc")) to UUID.fromString(it.text("conversation")) }

    /**
     * The error is derived from the answer by RtcOnInviteMsg.error and delivered later through
     * sendInviteCallback.
     */
    fun inviteRequest(targetMemberId: String, reportId: UUID): Observable<InviteResponse> =
        request("invite", "member" to targetMemberId, "report" to reportId.toString())
            .map { InviteResponse(RtcOnInviteMsg.error(it)) }

    fun sipInviteRequest(inviteMemberId: String, reportId: UUID, sipPhoneNumber: String, isCompany: Boolean): Observable<InviteResponse> =
        request("sip_invite", "member" to inviteMemberId, "report" to reportId.toString(), "phone" to sipPhoneNumber, "company" to isCompany)
            .map { InviteResponse(RtcOnInviteMsg.error(it)) }

    /**
     * This method and the ones below return the raw answer, so callers learn only whether the
     * request succeeded or failed.
     */
    fun cancelInviteRequest(memberUuid: String) = request("cancel_invite", "member" to memberUuid)

    fun acceptRequest(isVideo: Boolean, isMeeting: Boolean, docUUID: UUID?) =
        request("accept", "video" to isVideo, "meeting" to isMeeting, "doc" to docUUID?.toString())

    fun rejectRequest(reason: String?, isMeeting: Boolean = false, docUUID: UUID? = null) =
        request("reject", "reason" to reason, "meeting" to isMeeting, "doc" to docUUID?.toString())

    fun holdRequest(sessionId: String) = request("hold", "session" to sessionId)

    fun mergeWithRoomRequest() = request("merge")

    /**
     * The reason is sent by name, either "HANG_UP" or "CHANGE_ROOM".
     */
    fun leftRequest(reason: LeftRequestReason, isStatsSend: Boolean) = request("left", "reason" to reason.name, "stats" to isStatsSend)

    fun changeMediaRequest(track: VideoCallTrackInfo) = request("change_media", "track" to track)

    fun sendCreateLocalTrack(connectionId: String, track: VideoCallTrackInfo) =
        request("local_track", "connection" to connectionId, "track" to track)

    fun sendIceConnectionStateChangedInfo(connectionId: String, state: String) =
        request("ice_state", "connection" to connectionId, "state" to state)

    companion object {
        // One Gson instance is shared by every RtcServer for parameter serialization.
        private val gson = Gson()
        // toSerialized lets onNext be called from several threads; subscribers get only messages
        // that arrive after they subscribe.
        private val messages = PublishSubject.create<SocketMessage>().toSerialized()
        private val socketErrors = PublishSubject.create<String>().toSerialized()
        // Non-null only after a successful open, which is what isOpened reports.
        @Volatile
        private var channel: IVideocallcontroller? = null

        /** Открыть канал сообщений сервера; без сети - ошибка. */
        fun openChanel(controller: IVideocallcontroller, networkUtils: NetworkUtils, errorConsumer: CallErrorHandler): Observable<Boolean> =
            Observable.fromCallable {
                // With no network, the call fails with NO_INTERNET_CONNECTION, which goes to
                // errorConsumer through doOnError and then to the subscriber.
                if (!networkUtils.isConnected) throw VideoCallException(LoadDataException.Type.NO_INTERNET_CONNECTION.toString())
                // Each incoming message is wrapped in a SocketMessage and emitted; channel errors
                // go to socketErrors.
                val opened = controller.openChannel({ messages.onNext(SocketMessage(it)) }, { socketErrors.onNext(it) })
                // A failed open leaves the previous channel value unchanged.
                if (opened) channel = controller
                opened
            }.doOnError(errorConsumer).subscribeOn(Schedulers.io())

        fun closeChanel() {
            // The stored controller is closed and then cleared, so a second closeChanel does
            // nothing.
            channel?.closeChannel()
            channel = null
        }

        fun isOpened(): Boolean = channel != null

        fun observeMessages(): Observable<SocketMessage> = messages

        fun onSocketError(): Observable<String> = socketErrors
    }
}
