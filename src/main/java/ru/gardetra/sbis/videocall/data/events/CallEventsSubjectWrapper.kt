/*
 * A single event stream for the call client. Each public method wraps a type and its arguments
 * into a ClientEvent and pushes it to a serialized PublishSubject, and subscribers read the events
 * from clientEvents. A subscriber gets only events emitted after it subscribes; nothing is
 * replayed. Each method passes its arguments to ClientEvent in its own order, so a reader must
 * know that order for each type.
 */
package ru.gardetra.sbis.videocall.data.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.gardetra.sbis.videocall.data.CallState
import ru.gardetra.sbis.videocall.data.audio_output.AudioDeviceConfig
import ru.gardetra.sbis.videocall.data.events.ClientEvent.Type
import ru.gardetra.sbis.videocall.data.model.CameraType
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.member.MemberInfo
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.network.JoinResponse
import ru.gardetra.sbis.videocall.data.network.messages.ChangeMediaState
import ru.gardetra.sbis.videocall.data.network.messages.RtcLeftMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcOnInviteMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcRecordingMsg

/** Поток событий клиента звонков [clientEvents]: каждый метод публикует одно событие. */
class CallEventsSubjectWrapper {

    /**
     * toSerialized lets callers on different threads emit without breaking the Rx rule that onNext
     * calls must not overlap.
     */
    private val subject = PublishSubject.create<ClientEvent>().toSerialized()

    /**
     * Exposed as an Observable, so outside code can subscribe but cannot emit.
     */
    val clientEvents: Observable<ClientEvent> get() = subject

    /**
     * Arguments go to ClientEvent in the given order and may be null; nothing checks that their
     * number or kinds fit the type.
     */
    private fun emit(type: Type, vararg args: Any?) = subject.onNext(ClientEvent(type, *args))

    fun cancelNotification(roomId: UUID) = emit(Type.CANCEL_NOTIFICATION, roomId)
    /**
     * Events without data carry an empty argument list.
     */
    fun connectingToUserTimeout() = emit(Type.CONNECTING_TO_USER_TIMEOUT)
    fun holdedRoomIsEmpty(room: CallRoom) = emit(Type.HOLD_ROOM_IS_EMPTY, room)
    /**
     * The member count travels with the member; onRemovedMember passes a member id string instead
     * of a Member.
     */
    fun onAddedMember(member: Member, count: Int) = emit(Type.ADDED_MEMBER, member, count)
    fun onAudioError() = emit(Type.AUDIO_ERROR)
    fun onCallFinished() = emit(Type.CALL_FINISHED)
    fun onCallPaused() = emit(Type.CALL_PAUSED)
    fun onCallResumed() = emit(Type.CALL_RESUMED)
    fun onCallRecording(member: MemberInfo, state: RtcRecordingMsg.RecordingState) = emit(Type.CALL_RECORDING, member, state)
    fun onCameraError() = emit(Type.CAMERA_ERROR)
    /**
     * Three arguments, in order: room id, member, new media state.
     */
    fun onChangeMedia(roomId: UUID, member: MemberInfo, state: ChangeMediaState) = emit(Type.CHANGE_MEDIA, roomId, member, state)
    fun onChangeOutputAudioDevice(device: AudioDeviceConfig) = emit(Type.OUTPUT_AUDIO_DEVICE, device)
    fun onChangeOwnAudioState(enabled: Boolean) = emit(Type.OWN_AUDIO_STATE, enabled)
    fun onChangeOwnLimitedMode(enabled: Boolean) = emit(Type.OWN_LIMITED_MODE, enabled)
    fun onChangeOwnVideoState(enabled: Boolean) = emit(Type.OWN_VIDEO_STATE, enabled)
    /**
     * The previous state comes first, then the new one.
     */
    fun onClientStateChanged(prev: CallState, new: CallState) = emit(Type.CLIENT_STATE_CHANGED, prev, new)
    /**
     * Only the far transition has an event in this class; there is none for near.
     */
    fun onDeviceProximityStateBecomeFar() = emit(Type.PROXIMITY_FAR)
    fun onEstablishConnectionFailed() = emit(Type.ESTABLISH_CONNECTION_FAILED)
    fun onIceConnectionFailed() = emit(Type.ICE_CONNECTION_FAILED)
    fun onInternetConnectionLost() = emit(Type.INTERNET_LOST)
    fun onInternetConnectionSuccess() = emit(Type.INTERNET_SUCCESS)
    fun onInvite(member: Member, error: RtcOnInviteMsg.InviteError) = emit(Type.INVITE, member, error)
    fun onInviteMemberIsTalking(member: Member) = emit(Type.INVITE_MEMBER_IS_TALKING, member)
    fun onJoinFailed(error: JoinResponse.Error) = emit(Type.JOIN_FAILED, error)
    /**
     * The room comes before the member here and in onMemberConnectionFailed, but comes last in
     * onLeft.
     */
    fun onJoined(room: CallRoom, member: Member) = emit(Type.JOINED, room, member)
    fun onLeft(member: Member, reason: RtcLeftMsg.LeftReason, room: CallRoom) = emit(Type.LEFT, member, reason, room)
    fun onMemberConnected(member: Member) = emit(Type.MEMBER_CONNECTED, member)
    fun onMemberConnectionFailed(room: CallRoom, member: Member) = emit(Type.MEMBER_CONNECTION_FAILED, room, member)
    fun onMemberDisconnected(member: Member) = emit(Type.MEMBER_DISCONNECTED, member)
    fun onMemberHold(member: Member, roomId: UUID) = emit(Type.MEMBER_HOLD, member, roomId)
    fun onMemberUnhold(member: Member, roomId: UUID) = emit(Type.MEMBER_UNHOLD, member, roomId)
    fun onMemberLimitedModeState(member: Member, limited: Boolean) = emit(Type.MEMBER_LIMITED_MODE, member, limited)
    /**
     * bidden may be null and is passed on as a null argument.
     */
    fun onNewMember(member: Member, bidden: Member?) = emit(Type.NEW_MEMBER, member, bidden)
    fun onOutgoingCallAccepted() = emit(Type.OUTGOING_CALL_ACCEPTED)
    /**
     * message may be null.
     */
    fun onReject(room: CallRoom, member: Member, message: String?) = emit(Type.REJECT, room, member, message)
    /**
     * The member who removed comes first, then the removed member.
     */
    fun onRemoteRemoveMember(from: Member, member: Member) = emit(Type.REMOTE_REMOVE_MEMBER, from, member)
    fun onRemoteRemoveYourself(from: Member) = emit(Type.REMOTE_REMOVE_YOURSELF, from)
    fun onRemovedMember(memberId: String, count: Int) = emit(Type.REMOVED_MEMBER, memberId, count)
    fun onRoomStateChanged(room: CallRoom, state: RoomState) = emit(Type.ROOM_STATE_CHANGED, room, state)
    fun onShowOutgoingDialerSuggest(member: Member?) = emit(Type.SHOW_DIALER_SUGGEST, member)
    fun onSwitchCamera(camera: CameraType) = emit(Type.SWITCH_CAMERA, camera)
    fun onUpdateTime(speakingTime: Long) = emit(Type.UPDATE_TIME, speakingTime)
    /**
     * Errors travel as ordinary events and onError is never called, so the stream keeps running
     * after an error.
     */
    fun pushError(error: Throwable) = emit(Type.ERROR, error)
    /**
     * Carries only the room id, like cancelNotification for the same room.
     */
    fun showCallNotification(roomId: UUID) = emit(Type.SHOW_CALL_NOTIFICATION, roomId)
    fun updateActiveRoom(room: CallRoom) = emit(Type.ACTIVE_ROOM, room)
}
