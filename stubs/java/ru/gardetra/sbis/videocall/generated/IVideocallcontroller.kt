// Stand-in for the native core's video call controller (binding ru.gardetra.sbis.videocall.generated) and
// the rooms server behind it: the rooms of table "videocall_rooms" and the persons of "videocall_persons",
// in memory. Requests (JSON) change the rooms; the server's messages go to the open channel. An invited
// person answers as the "answer" field of their record says ("accept", "busy"; none: it keeps ringing);
// a phone (SIP) number answers the call's offer. No media.
package ru.gardetra.sbis.videocall.generated

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

class IVideocallcontroller private constructor() {

    @Volatile
    private var channel: ((String) -> Unit)? = null

    /** Открыть канал сообщений сервера. */
    fun openChannel(onMessage: (String) -> Unit, onError: (String) -> Unit): Boolean {
        channel = onMessage
        return true
    }

    fun closeChannel() {
        channel = null
    }

    /** Участник (текущая учётная запись) согласился участвовать во встрече [meetingId]. */
    @Synchronized
    fun acceptMeeting(meetingId: UUID) {
        val self = CoreSession.currentAccount?.personId ?: return
        rooms().firstOrNull { it.string("doc") == meetingId.toString() }?.let { member(it, self).addProperty("accepted", true) }
    }

    /** Запрос [method] с параметрами JSON [params] ("room", "self", ...); ответ - JSON. */
    @Synchronized
    fun request(method: String, params: String): String {
        val p = JsonParser.parseString(params).asJsonObject
        val roomId = p.string("room")!!
        val self = p.string("self")!!
        val answer = JsonObject()
        val room = rooms().firstOrNull { it.string("id") == roomId }
        when (method) {
            "call_info" -> if (room == null) answer.addProperty("error", "room $roomId not found") else {
                answer.add("room", JsonObject().apply { add("members", others(room, self)); addProperty("bidden", room.string("bidden")) })
            }
            "join" -> {
                val joined = room ?: newRoom(roomId, p.string("doc"))
                if (joined.flag("closed")) {
                    answer.addProperty("error", "ROOM_NOT_FOUND")
                } else {
                    member(joined, self).apply {
                        addProperty("joined", true)
                        addProperty("audio", p.track("audio"))
                        addProperty("video", p.track("video"))
                    }
                    p.getAsJsonArray("members")?.forEach { member(joined, it.asString) }
                    answer.add("members", others(joined, self))
                }
            }
            "invite" -> invite(room!!, p.string("member")!!, answer)
            "sip_invite" -> member(room!!, p.string("member")!!).addProperty("phone", p.string("phone"))
            "offer" -> room?.let { r -> find(r, p.string("connection"))?.addProperty("joined", true) }
            "accept" -> member(room!!, self).addProperty("accepted", true)
            "reject" -> member(room!!, self).addProperty("rejected", p.string("reason").orEmpty())
            "left" -> room?.let { remove(it, self) }
            "cancel_invite" -> room?.let { remove(it, p.string("member")) }
            "change_media" -> p.getAsJsonObject("track").let { track ->
                member(room!!, self).addProperty(track.string("mediaType")!!.lowercase(), track.flag("enabled"))
            }
            "meeting_info" -> {
                val doc = p.string("doc")!!
                val meeting = rooms().firstOrNull { it.string("doc") == doc } ?: newRoom(p.string("conversation")!!, doc)
                answer.addProperty("doc", doc)
                answer.addProperty("conversation", meeting.string("id"))
            }
            else -> room?.let { log(it).add("$method:$self") }
        }
        return answer.toString()
    }

    private fun invite(room: JsonObject, memberId: String, answer: JsonObject) {
        val person = NativeCoreData.table("videocall_persons").map { it.asJsonObject }.firstOrNull { it.string("person_id") == memberId }
        val member = member(room, memberId)
        when {
            person == null -> answer.addProperty("error", "USER_OFFLINE")
            person.string("answer") == "busy" -> answer.addProperty("error", "USER_BUSY")
            person.string("answer") == "accept" -> {
                member.addProperty("joined", true)
                send("joined", room, member)
            }
        }
        if (answer.has("error")) remove(room, memberId)
    }

    private fun send(type: String, room: JsonObject, member: JsonObject) {
        val message = JsonObject().apply {
            addProperty("type", type)
            addProperty("room", room.string("id"))
            add("member", withProfile(member))
        }
        channel?.invoke(message.toString())
    }

    private fun JsonObject.track(name: String): Boolean = (get(name) as? JsonObject)?.flag("enabled") == true

    private fun rooms(): List<JsonObject> = NativeCoreData.table("videocall_rooms").map { it.asJsonObject }

    private fun newRoom(id: String, doc: String?): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("doc", doc)
        add("members", JsonArray())
        NativeCoreData.table("videocall_rooms").add(this)
    }

    private fun log(room: JsonObject): JsonArray = room.getAsJsonArray("log") ?: JsonArray().also { room.add("log", it) }

    private fun find(room: JsonObject, id: String?): JsonObject? =
        room.getAsJsonArray("members").map { it.asJsonObject }.firstOrNull { it.string("id").equals(id, true) }

    private fun member(room: JsonObject, id: String): JsonObject =
        find(room, id) ?: JsonObject().apply {
            addProperty("id", id)
            room.getAsJsonArray("members").add(this)
        }

    private fun remove(room: JsonObject, id: String?) {
        find(room, id)?.let { room.getAsJsonArray("members").remove(it) }
    }

    /** Участники комнаты, кроме [self], с данными их карточек. */
    private fun others(room: JsonObject, self: String): JsonArray = JsonArray().apply {
        room.getAsJsonArray("members").map { it.asJsonObject }.filterNot { it.string("id").equals(self, true) }
            .forEach { add(withProfile(it)) }
    }

    private fun withProfile(member: JsonObject): JsonObject = member.deepCopy().apply {
        NativeCoreData.table("videocall_persons").map { it.asJsonObject }.firstOrNull { it.string("person_id") == member.string("id") }?.let {
            addProperty("name", it.string("name"))
            addProperty("phone", it.string("phone"))
            addProperty("photo", it.string("photo"))
            addProperty("has_app", it.flag("has_app"))
        }
    }

    companion object {
        private val controller = IVideocallcontroller()

        @JvmStatic
        fun instance(): IVideocallcontroller = controller
    }
}
