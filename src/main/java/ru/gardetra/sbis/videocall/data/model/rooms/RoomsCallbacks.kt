/*
 * Declares the events that the room model and server handling report to the call client, one
 * method per event. CallRoom calls onRoomStateChanged, onMemberAddedToRoom and
 * onMemberLeftFromRoom. RoomsImpl calls onLeftRoom and onNoMoreActiveRooms, and
 * RtcServer.InviteResponse calls onInviteResponse. onConcurrentInvite is the only method that
 * returns a value: an Observable of the CallRoom for the given incoming call type.
 */
package ru.gardetra.sbis.videocall.data.model.rooms

import io.reactivex.Observable
import java.util.UUID
import ru.gardetra.sbis.videocall.data.CallType
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.member.MemberInfo
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.network.messages.ChangeMediaState
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcLeftMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcOnInviteMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcRecordingMsg

/** События комнат и сообщений сервера для клиента звонков. */
interface RoomsCallbacks {
    fun onConcurrentInvite(callType: CallType.Incoming): Observable<CallRoom>
    fun onAccept(member: Member)
    fun onActiveClientChanged(room: CallRoom)
    fun onCallRecording(memberFrom: MemberInfo, state: RtcRecordingMsg.RecordingState)
    fun onCancel(room: CallRoom, reason: RtcCancelMsg.CancelReason)
    fun onChangeMedia(roomId: UUID, member: MemberInfo, changeMediaState: ChangeMediaState)
    fun onChangeRoom(targetRoomId: UUID, accepted: Boolean)
    fun onHoldMember(memberFrom: Member, room: CallRoom)
    fun onUnholdMember(memberFrom: Member, roomId: UUID)
    fun onHoldRoomEmpty(holdRoom: CallRoom)
    fun onInviteMemberIsTalking(memberFrom: Member)
    fun onInviteResponse(room: CallRoom, memberFrom: Member, errorReason: RtcOnInviteMsg.InviteError)
    fun onJoined(room: CallRoom, member: Member)
    fun onLeft(room: CallRoom, member: Member, reason: RtcLeftMsg.LeftReason)
    /**
     * RoomsImpl passes true here exactly when the leave reason is CHANGE_ROOM.
     */
    fun onLeftRoom(room: CallRoom, dontKillPeerConnection: Boolean)
    /**
     * newMembersCount is the room's member count after the addition, which never includes the own
     * participant.
     */
    fun onMemberAddedToRoom(member: Member, newMembersCount: Int)
    /**
     * newMembersCount is the count after the removal.
     */
    fun onMemberLeftFromRoom(memberId: String, newMembersCount: Int)
    fun onMemberLimitedModeState(member: Member, limitedModeState: Boolean)
    fun onNewMember(roomId: UUID, newMember: Member)
    /**
     * hasHoldRoom is true when a room in HOLD state is still kept.
     */
    fun onNoMoreActiveRooms(hasHoldRoom: Boolean)
    fun onReject(room: CallRoom, memberFrom: Member, message: String?)
    fun onRemoteRemoveMember(room: CallRoom, memberFrom: Member, memberToRemove: String)
    /**
     * CallRoom calls this only when the state actually changes.
     */
    fun onRoomStateChanged(room: CallRoom, newState: RoomState)
    fun onUpdateSpeakers(room: CallRoom, speakers: List<String>)
}
