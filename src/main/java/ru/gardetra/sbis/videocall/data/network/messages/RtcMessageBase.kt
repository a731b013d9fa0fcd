/*
 * Turns raw text from the call server's channel into typed messages and applies each one to the
 * call client. createMessage parses the JSON once, reads an optional room UUID and picks a
 * subclass by the exact "type" string. The caller then invokes process. Most subclasses resolve
 * the room through the client and usually the member, and return silently if either is missing.
 * The subclasses differ in which client callback they call and which fields they read.
 */
package ru.gardetra.sbis.videocall.data.network.messages

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import ru.gardetra.sbis.videocall.data.WebRtcClient
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.network.chanel.SocketMessage

/**
 * Сообщение сервера звонков о комнате [roomId] (JSON [json]: "type", "room", "member" и данные вида);
 * [process] передаёт его клиенту.
 */
abstract class RtcMessageBase(val roomId: UUID?, protected val json: JsonObject) {

    /**
     * Applies the message to the client. Every implementation here returns without calling the
     * client when the room can't be resolved, except a joined message that carries an error.
     */
    abstract fun process(client: WebRtcClient)

    /** Участник сообщения: из комнаты [room], а нового - по данным сообщения. */
    protected fun member(room: CallRoom): Member? =
        json.getAsJsonObject(MEMBER)?.let { data -> room[data.text("id")] ?: data.toMember() }

    /** Комната сообщения у клиента. */
    protected fun room(client: WebRtcClient): CallRoom? = client.getRoom(roomId) ?: client.activeRoom

    companion object {
        private const val TYPE = "type"
        private const val MEMBER = "member"

        /**
         * Returns null when the text is not valid JSON or when its top level is not an object,
         * since asJsonObject throws in that case and runCatching swallows it.
         */
        private fun parse(msg: SocketMessage): JsonObject? =
            runCatching { JsonParser.parseString(msg.message).asJsonObject }.getOrNull()

        /** Сообщение ли это звонков: JSON с видом и комнатой. */
        fun isVideoCallMessage(msg: SocketMessage): Boolean = parse(msg)?.let { it.has(TYPE) && it.has("room") } == true

        /** Сообщение по его виду; неизвестный вид - null. */
        fun createMessage(msg: SocketMessage): RtcMessageBase? {
            // Invalid JSON gives no message. Unlike isVideoCallMessage, this does not itself
            // require a "room" field.
            val json = parse(msg) ?: return null
            // A missing, null or malformed room id becomes a null roomId rather than an error.
            // room() then asks the client with that null and can fall back to the active room.
            val roomId = json.text("room")?.let { runCatching { UUID.fromString(it) }.getOrNull() }
            // Types are matched exactly and are case-sensitive. For example, "Joined" or a missing
            // type returns null.
            return when (json.text(TYPE)) {
                "joined" -> RtcJoinedMsg(roomId, json)
                "left" -> RtcLeftMsg(roomId, json)
                "cancel" -> RtcCancelMsg(roomId, json)
                "invite" -> RtcOnInviteMsg(roomId, json)
                "change_media" -> ChangeMediaState(roomId, json)
                "recording" -> RtcRecordingMsg(roomId, json)
                else -> null
            }
        }

        /**
         * Reads a field as text and maps both an absent field and a JSON null to null.
         */
        internal fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

        /**
         * Absent or null fields count as false, so a member without "video" is treated as having
         * video off.
         */
        internal fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean == true

        /** Участник по данным сервера. */
        internal fun JsonObject.toMember(): Member =
            Member(text("id"), flag("has_app"), text("name"), text("phone"), text("photo")).also {
                // The state flags come from the same JSON object as the constructor arguments and
                // default to false when absent.
                it.isJoined = flag("joined")
                it.isRemoteVideoEnabled = flag("video")
                it.isDesktopEnabled = flag("desktop")
            }
    }
}

/** Участник вошёл в комнату; с ошибкой "error" - сервер не пустил в неё. */
class RtcJoinedMsg(roomId: UUID?, json: JsonObject) : RtcMessageBase(roomId, json) {

    /**
     * The server's error text is compared with these constant names exactly. "ROOM_CLOSED" maps to
     * ROOM_CLOSED, and any other text maps to OTHER.
     */
    enum class JoinedError { ROOM_CLOSED, OTHER }

    override fun process(client: WebRtcClient) {
        // An error field short-circuits. The failure is reported before any room lookup, so it
        // reaches the client even when the room is unknown.
        json.text("error")?.let { error ->
            return client.processJoinedFailed(JoinedError.values().firstOrNull { it.name == error } ?: JoinedError.OTHER)
        }
        val room = room(client) ?: return
        val member = member(room) ?: return
        // The member is marked joined before the client is told. This covers both members already
        // in the room and new ones built from the message data.
        member.isJoined = true
        client.onJoined(room, member)
    }
}

/** Участник покинул комнату по причине "reason". */
class RtcLeftMsg(roomId: UUID?, json: JsonObject) : RtcMessageBase(roomId, json) {

    enum class LeftReason { HANG_UP, DISCONNECTED, REMOVED }

    override fun process(client: WebRtcClient) {
        val room = room(client) ?: return
        // Unlike member(), only a member already in the room is used. An unknown id drops the
        // message instead of building a new Member.
        val member = json.getAsJsonObject("member")?.text("id")?.let { room[it] } ?: return
        // An unknown or missing reason defaults to HANG_UP.
        client.onLeft(room, member, LeftReason.values().firstOrNull { it.name == json.text("reason") } ?: LeftReason.HANG_UP)
    }
}

/** Звонок отменён: "reason" - причина. */
class RtcCancelMsg(roomId: UUID?, json: JsonObject) : RtcMessageBase(roomId, json) {

    /**
     * Matching uses the lowercase reasonName, not the constant name. An empty reason matches
     * UNDEFINED directly, and any other unknown or missing reason falls back to it.
     */
    enum class CancelReason(val reasonName: String) { HANG_UP("hang_up"), ACCEPTED("accepted"), UNDEFINED("") }

    override fun process(client: WebRtcClient) {
        val room = room(client) ?: return
        client.onCancel(room, CancelReason.values().firstOrNull { it.reasonName == json.text("reason") } ?: CancelReason.UNDEFINED)
    }
}

/** Ответ на приглашение участника: "error" - почему не дозвонились, UNDEFINED - приглашение дошло. */
class RtcOnInviteMsg(roomId: UUID?, json: JsonObject) : RtcMessageBase(roomId, json) {

    enum class InviteError(val errorCode: Int) { UNDEFINED(0), NETWORK_ERROR(1), USER_BUSY(2), USER_OFFLINE(3) }

    override fun process(client: WebRtcClient) {
        val room = room(client) ?: return
        val member = member(room) ?: return
        client.onInviteResponse(room, member, error(json))
    }

    companion object {
        /**
         * The server value is matched with the constant name, for example "USER_BUSY", and not
         * with errorCode. Absent or unknown values give UNDEFINED.
         */
        internal fun error(json: JsonObject): InviteError =
            InviteError.values().firstOrNull { it.name == json.text("error") } ?: InviteError.UNDEFINED
    }
}

/** Участник включил или выключил камеру ("video") и показ экрана ("desktop"). */
class ChangeMediaState(roomId: UUID?, json: JsonObject) : RtcMessageBase(roomId, json) {

    override fun process(client: WebRtcClient) {
        val room = room(client) ?: return
        val data = json.getAsJsonObject("member") ?: return
        // Only members already in the room are updated. A flag missing from the data resets to
        // false.
        val member = room[data.text("id")] ?: return
        member.isRemoteVideoEnabled = data.flag("video")
        member.isDesktopEnabled = data.flag("desktop")
        client.onChangeMedia(room.uuid, member, this)
    }
}

/** Участник начал или остановил запись звонка. */
class RtcRecordingMsg(roomId: UUID?, json: JsonObject) : RtcMessageBase(roomId, json) {

    enum class RecordingState { STARTED, STOPPED }

    override fun process(client: WebRtcClient) {
        val room = room(client) ?: return
        val member = member(room) ?: return
        // A missing "recording" flag reads as false and is reported as STOPPED.
        client.onCallRecording(member, if (json.flag("recording")) RecordingState.STARTED else RecordingState.STOPPED)
    }
}
