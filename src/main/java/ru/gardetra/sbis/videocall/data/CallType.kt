package ru.gardetra.sbis.videocall.data

import io.reactivex.Observable
import java.util.ArrayList
import java.util.UUID
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.videocall.data.model.VideocallDocumentInfo
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.room.CallRoom

/** Вид звонка и его параметры. */
sealed class CallType {

    /** Беседа (комната) звонка. */
    abstract val conversationId: UUID

    /** Включено ли видео. */
    abstract val videoEnabled: Boolean

    open val isOutgoing: Boolean get() = true
    open val isSipCallType: Boolean get() = false
    open val isVideoConference: Boolean get() = false

    /** Участник, которого нужно пригласить. */
    open fun memberToInviteId(): String? = null

    /**
     * Исходящий видеозвонок персоне [personId]; в существующую комнату - по приглашению [biddenId].
     */
    class OutgoingVideo(
        val videoCallToken: String?,
        val personId: String?,
        val docInfo: VideocallDocumentInfo?,
        val isVideoCallEnabled: Boolean,
        val phoneNumbers: List<String>? = null,
        val biddenId: String? = null,
        conversationId: UUID? = null
    ) : CallType() {

        /** Звонок в комнату [conversationId] с приглашением персоны [personId] от [biddenId]. */
        constructor(conversationId: UUID?, personId: String, biddenId: String?, isVideoCallEnabled: Boolean) :
            this(null, personId, null, isVideoCallEnabled, null, biddenId, conversationId)

        override val conversationId: UUID = conversationId ?: UUID.randomUUID()
        override val videoEnabled: Boolean get() = isVideoCallEnabled
        override fun memberToInviteId(): String? = personId
    }

    /** Звонок на телефонный номер [sipPhoneNumber] через SIP; [personId] - персона с этим номером. */
    open class OutgoingSIP(
        val personId: String?,
        val isCompany: Boolean,
        val isUI: Boolean,
        sipNumber: String,
        val predefinedMember: Member?
    ) : CallType() {
        val sipPhoneNumber: String = sipNumber
        val isFakeUser: Boolean get() = personId == null
        override val conversationId: UUID = UUID.randomUUID()
        override val videoEnabled: Boolean get() = false
        override val isSipCallType: Boolean get() = true
        override fun memberToInviteId(): String = personId ?: UUIDUtils.NIL_UUID.toString()
    }

    /** Звонок на номер, начатый из карточки персоны или компании. */
    class OutgoingSimple(personId: String?, isCompany: Boolean, isUI: Boolean, sipNumber: String, predefinedMember: Member?) :
        OutgoingSIP(personId, isCompany, isUI, sipNumber, predefinedMember)

    /** Встреча (конференция) в беседе [conversationId] по документу [docInfo]. */
    class OutgoingMeeting(
        conversationId: UUID?,
        val isVideoEnabled: Boolean,
        val docInfo: VideocallDocumentInfo?,
        val participants: ArrayList<UUID>?
    ) : CallType() {
        override val conversationId: UUID = conversationId ?: UUID.randomUUID()
        override val videoEnabled: Boolean get() = isVideoEnabled
        override val isVideoConference: Boolean get() = true

        /** Та же встреча с документом [docUUID] в беседе [conversationId]. */
        fun createCopy(docUUID: UUID, conversationId: UUID) = OutgoingMeeting(
            conversationId, isVideoEnabled, VideocallDocumentInfo(docUUID, docInfo?.docName, true), participants
        )
    }

    /** Входящий звонок в беседе [conversationId]; [inviteEventId] - событие приглашения в отчёте. */
    abstract class Incoming(
        override val conversationId: UUID,
        val inviteEventId: String?,
        override val videoEnabled: Boolean
    ) : CallType() {
        override val isOutgoing: Boolean get() = false

        /** Комната звонка по данным сервера. */
        open fun receiveExistingRoom(client: WebRtcClient): Observable<CallRoom> = client.getCallInfo(this)
    }

    class IncomingVideo(conversationId: UUID, inviteEventId: String?, videoEnabled: Boolean) :
        Incoming(conversationId, inviteEventId, videoEnabled)

    class IncomingMeeting(
        conversationId: UUID,
        inviteEventId: String?,
        videoEnabled: Boolean,
        val participantsUuids: List<UUID>?
    ) : Incoming(conversationId, inviteEventId, videoEnabled) {
        override val isVideoConference: Boolean get() = true
        override fun receiveExistingRoom(client: WebRtcClient): Observable<CallRoom> = client.getCallInfo(this)
    }

    /** Звонок, который не удалось начать, с причиной [message]. */
    class Unsupported(val message: String) : CallType() {
        override val conversationId: UUID = UUID.randomUUID()
        override val videoEnabled: Boolean get() = false
    }
}
