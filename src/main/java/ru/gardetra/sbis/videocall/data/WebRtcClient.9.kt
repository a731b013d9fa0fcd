package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.background.BackgroundCallManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.peer.isNotNullAndInitialized
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.messages.RtcLeftMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcOnInviteMsg
import ru.gardetra.sbis.videocall.data.network.report.EventErrorType
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.telecom.VideoCallManagerImpl
import ru.gardetra.sbis.videocall.ui.DeferredTasks
import ru.gardetra.sbis.videocall.ui.UserActionsListener

@Suppress("unused")
class WebRtcClient(
    private val appContext: Context,
    private val loginInterface: LoginInterface,
) : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener, RoomsCallbacks {

    /**
     * Kept so the custom handler is built once around the first captured default. Repeated
     * registration then never wraps the custom handler in itself.
     */
    private var customUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var originalUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    internal val errorConsumer = CallErrorHandler(::onVideoCallError)

    internal val eventsSubjectWrapper: CallEventsSubjectWrapper =
        CallEventsSubjectWrapper()

    private var factory: Factory? = null
    internal var mediaStateManager: MediaStateManager = createMediaChangeListener()

    private var isInteractive = false

    private var audioManager: AudioManager? = null

    private var backgroundCallManager: BackgroundCallManager? = null
    private var selfUuid = ""

    private var fullScreenModeMemberId: String? = null

    private var invitePendingEvent: UUID? = null

    private val callStateHolder: CallStateHolder = CallStateHolder()
    private val pendingPermissionsToRequest = mutableListOf<String>()
    private val deferredTasksAfterReceiptPermissions = mutableListOf<DeferredTasks>()

    private val rooms: RoomsImpl = RoomsImpl(this)

    private val requestDisposables = CompositeDisposable()

    override fun onConcurrentInvite(callType: CallType.Incoming): Observable<CallRoom> {
        val roomsCount = rooms.count()

        // A second room is rejected outright. A room is still created here, in UNDEFINED state,
        // only so its server can send the "call later" rejection. The caller then gets an error
        // either way.
        if (roomsCount > 1 && getRoom(callType.conversationId) == null) {
            rooms.createRoom(callType, selfUuid, RoomState.UNDEFINED).apply {

                server!!.rejectRequest(appContext.resources.getString(R.string.video_call_later), false)
                    .subscribe(Functions.emptyConsumer(), errorConsumer)
                    .storeIn(requestDisposables)
            }
            return Observable.error(Throwable("Concurrent call cannot be made(rooms size more 1)"))
        }

        // Only while already speaking, and only for a conversation not yet tracked, is the invite
        // kept as a PARALLEL room alongside the active one.
        if (callState == CallState.SPEAKING && getRoom(callType.conversationId) == null) {
            rooms.createRoom(callType, selfUuid, RoomState.PARALLEL).apply {
                if (!callType.inviteEventId.isNullOrBlank()) {
                    this.server?.report?.closeRemoteEvent(callType.inviteEventId, ReportEventType.INVITE, null)
                }
            }
            // If joining the parallel room fails, it is dropped again so it does not count toward
            // later room-limit checks.
            return receiveExistingRoom(callType).doOnError { rooms.leftRoom(callType.conversationId) }
                .doOnNext { room ->
                    if (isNotRunning())
                        return@doOnNext

                    // If the active call ended meanwhile and more than two rooms exist, the
                    // parallel invite is declined instead of ringing.
                    if (callState != CallState.SPEAKING && rooms.count() > 2) {
                        rejectIncomingCall(
                            callType.conversationId,
                            appContext.resources.getString(R.string.video_call_later)
                        )
                    } else {
                        setClientState(CallState.INCOMING_SHOW_NOTIFICATION)
                        eventsSubjectWrapper.showCallNotification(callType.conversationId)
                        createRingtoneManagerIfNeeded()
                        vibrateIfPossible()
                    }
                }
        }
        // Every other case errors, including an invite for a conversation that already has a room,
        // or arriving when not speaking.
        return Observable.error(Throwable("Concurrent call cannot be made"))
    }

    override fun onHoldMember(memberFrom: Member, room: CallRoom) {
        memberFrom.hold = true

        // For SIP calls the factory entry of a held member is kept.
        if (!room.isSipCall()) {
            factory?.remove(memberFrom.uuid)
        }

        eventsSubjectWrapper.onMemberHold(memberFrom, room.uuid)
    }

    override fun onHoldRoomEmpty(holdRoom: CallRoom) {
        // Only the current hold room is left; a stale hold room is ignored.
        if (holdRoom.uuid == this.holdRoom?.uuid) {
            rooms.leftRoom(holdRoom, RtcServer.LeftRequestReason.HANG_UP, true)
            eventsSubjectWrapper.holdedRoomIsEmpty(holdRoom)
        }
    }

    override fun onInviteMemberIsTalking(memberFrom: Member) {
        eventsSubjectWrapper.onInviteMemberIsTalking(memberFrom)
    }

    override fun onInviteResponse(
        room: CallRoom,
        memberFrom: Member,
        errorReason: RtcOnInviteMsg.InviteError
    ) {
        // UNDEFINED means the invite succeeded. For an outgoing SIP call this opens the offer
        // connection instead of notifying the UI.
        if (errorReason == RtcOnInviteMsg.InviteError.UNDEFINED) {
            if (room.isOutgoingSipCall()) {
                createOfferConnection(memberFrom)
            } else {
                invitePendingEvent?.let { room.server?.report?.removePendingEvent(it) }
                eventsSubjectWrapper.onInvite(memberFrom, errorReason)
            }
        } else {
            // On an invite error the member is dropped, and the pending report event is closed
            // with the error code and then forgotten.
            room.removeMember(memberFrom.uuid)
            invitePendingEvent?.let {
                val params = hashMapOf<String, Any>("message" to errorReason.errorCode)
                room.server?.report?.closePendingEvent(it, params, EventErrorType.NO_ERROR)
                invitePendingEvent = null
            }
            eventsSubjectWrapper.onInvite(memberFrom, errorReason)
        }
    }

    override fun onJoined(room: CallRoom, member: Member) {
        if (callState == CallState.OUTGOING_DIAL_TO_USER)
            setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
        // Media settings are sized by the room's member count.
        val callSize = room.countMembers()
        factory?.applyMediaSettings(mediaStateManager.getMediaSettings(callSize))
        eventsSubjectWrapper.onJoined(room, member)
        // SIP rooms reach `onRtcConnected` from `onSipConnected` instead.
        if (!room.isSipCall()) {
            onRtcConnected(member.uuid, room)
        }
    }

    override fun onLeft(room: CallRoom, member: Member, reason: RtcLeftMsg.LeftReason) {
        room.removeMember(member.uuid)
        eventsSubjectWrapper.onLeft(member, reason, room)
    }

    /**
     * A HOLD room keeps its members so it can be resumed later. Only ACTIVE or HOLD rooms tear
     * down the peer entry, and only when the caller allows it.
     */
    override fun onLeftRoom(room: CallRoom, dontKillPeerConnection: Boolean) {
        if (!dontKillPeerConnection && (room.state == RoomState.ACTIVE || room.state == RoomState.HOLD)) {
            factory?.remove("00000000-0000-0000-0000-000000000001")
        }
        if (room.state != RoomState.HOLD) {
            room.removeAllMembers()
        }
    }

    override fun onMemberAddedToRoom(member: Member, newMembersCount: Int) {
        updateVisibleSuggestMenu()
        eventsSubjectWrapper.onAddedMember(member, newMembersCount)
    }

    override fun onMemberLeftFromRoom(memberId: String, newMembersCount: Int) {
        if (memberId == memberForSuggestMenu?.uuid) {
            updateVisibleSuggestMenu()
        }
        // Member ids are compared ignoring case, the same as selfUuid.
        if (memberId.equals(fullScreenModeMemberId, true)) {
            fullScreenModeMemberId = null
        }
        // The factory is touched only while running and initialized. Media settings are recomputed
        // only if members remain, since they depend on the member count.
        val isNeedChangeVideo = isNotRunning().not() && isNotNullAndInitialized(factory)
        if (isNeedChangeVideo) {
            factory?.remove(memberId)
        }
        if (isNeedChangeVideo && newMembersCount > 0) {
            factory?.applyMediaSettings(mediaStateManager.getMediaSettings(newMembersCount))
        }
        eventsSubjectWrapper.onRemovedMember(memberId, newMembersCount)
    }

    override fun onMemberLimitedModeState(member: Member, limitedModeState: Boolean) {
        eventsSubjectWrapper.onMemberLimitedModeState(member, limitedModeState)
    }

    override fun onNewMember(roomId: UUID, newMember: Member) {
        getRoom(roomId)?.let { room ->
            val me = room.get(newMember.bidden!!)
            room.addMember(newMember)
            eventsSubjectWrapper.onNewMember(
                newMember,
                me
            )
        }
    }

    /**
     * With a hold room still present the client returns to SPEAKING. Otherwise it terminates.
     */
    override fun onNoMoreActiveRooms(hasHoldRoom: Boolean) {
        if (hasHoldRoom) {
            setClientState(CallState.SPEAKING)
            startNotificationTimer()
        } else {
            terminateInternal()
        }
    }

    /**
     * `isInteractive` is cleared even when no call runs. The background manager is only started
     * for a running call, and `onResume` stops it.
     */
    fun onPause() {
        runOnExecutor {
            isInteractive = false

            if (isNotRunning()) {
                return@runOnExecutor
            }
            val backgroundCallManagerLocal =
                BackgroundCallManager(appContext, mediaStateManager)

            backgroundCallManager = backgroundCallManagerLocal

            backgroundCallManagerLocal.start()
        }
    }

    override fun onReject(room: CallRoom, memberFrom: Member, message: String?) {
        eventsSubjectWrapper.onReject(
            room,
            memberFrom,
            message
        )
        room.removeMember(memberFrom.uuid)
    }

    override fun onRemoteRemoveMember(
        room: CallRoom,
        memberFrom: Member,
        memberToRemove: String
    ) {
        // Being removed yourself leaves the whole room rather than removing a member.
        if (memberToRemove.equals(selfUuid, true)) {
            eventsSubjectWrapper.onRemoteRemoveYourself(
                memberFrom
            )
            rooms.leftRoom(room)
            return
        } else {
            room.get(memberToRemove)?.let { member ->
                room.removeMember(member.uuid)
                eventsSubjectWrapper.onRemoteRemoveMember(memberFrom, member)
            }
        }
    }

    fun onResume() {
        if (isNotRunning()) {
            return
        }
        // When not running, `isInteractive` stays false.
        isInteractive = true
        backgroundCallManager?.stop()
        mediaStateManager.becomeActive()

        if (mediaStateManager.isCallWithVideo()) {
            enableVideoInternal(true)
        }
    }

    override fun onRoomStateChanged(room: CallRoom, newState: RoomState) {
        eventsSubjectWrapper.onRoomStateChanged(room, newState)
    }

    override fun onSipConnected(uuid: String, conversationId: UUID) {
        if (isNotRunning()) {
            return
        }
        val room: CallRoom = getRoom(conversationId) ?: return
        room.sipConnected = true

        onRtcConnected(uuid, room)
    }

    override fun onUnholdMember(memberFrom: Member, roomId: UUID) {
        memberFrom.hold = false
        eventsSubjectWrapper.onMemberUnhold(memberFrom, roomId)
    }

    override fun onUpdateSpeakers(room: CallRoom, speakers: List<String>) {
        room.updateSpeakersList(speakers)
        if (room.uuid == activeRoom?.uuid) {
            eventsSubjectWrapper.updateActiveRoom(room)
        }
    }

    fun onVideoCaptureError() {
        if (isNotRunning()) {
            return
        }
        eventsSubjectWrapper.onCameraError()
        factory?.reInitVideoCaptureOnError()
    }

    private var pausedState: AudioVideoState? = null

    /**
     * Runs at most once until `pausedState` is cleared. It requires an initialized audio manager.
     */
    override fun pauseSabyVideoCall() {
        if (isNotRunning()) {
            return
        }
        if (pausedState != null) {
            return
        }

        val audioManagerLocal = audioManager ?: return
        if (!audioManagerLocal.isInitialized())
            return
        audioManagerLocal.pause()

        // The current mic and video flags are captured before they are switched off below.
        // Reordering would record them as disabled.
        pausedState = AudioVideoState().apply {
            videoEnabled = mediaStateManager.isVideoEnabled()
        }
        pausedState?.micEnabled = mediaStateManager.isAudioEnabled()

        enableVideoInternal(false)
        enableAudio(false)
        factory?.setRemoteAudioMute(true)

        eventsSubjectWrapper.onCallPaused()
    }

    fun playIncomingCallRingtoneVibration() {
        if (isNotRunning())
            return

        subscribeToPwrBtnClick()
        createRingtoneManagerIfNeeded()

        vibrateIfPossible()
        // Vibration happens even when the ringtone is suppressed by a parallel call.
        if (parallelCall != null || !isPossibleToPlayRingtone())
            return

        playRingtone()
    }

    /**
     * Fails early without an account person id, or while a call is already running. No state is
     * reset in those cases.
     */
    fun processInvite(callConfig: CallType.Incoming): Observable<CallRoom> {
        val account = loginInterface.getCurrentAccount()
        if (account?.personId == null)
            return Observable.error(VideoCallException("Failed To Load Current Account"))

        if (callStateHolder.isCallRunning())
            return Observable.error(VideoCallException("illegal call state: {$callState}"))

        fullScreenModeMemberId = null

        initDisposables()

        pausedState = null
        pendingPermissionsToRequest.clear()
        deferredTasksAfterReceiptPermissions.clear()
        setClientState(CallState.INCOMING_CONNECTING_TO_ROOM)
        // The media manager must be recreated before AudioManager is built, because AudioManager
        // takes it as a dependency.
        mediaStateManager = createMediaChangeListener()
        // Non-null here because of the check at the top. It must be set before the room is created
        // below.
        selfUuid = account.personId!!
        rooms.clear()

        audioManager = AudioManager(
            appContext,
            mediaStateManager,
            VideoCallManagerImpl.getInstance().telecomConnectionProvider
        ).init()
        setAudioManagerSensorEnabled(false)

        // Room creation runs on the io scheduler. Joining starts only after the room exists.
        return Observable.fromCallable {
            rooms.createRoom(callConfig, selfUuid, RoomState.ACTIVE).uuid
        }.subscribeOn(Schedulers.io())
            .flatMap {
                return@flatMap connectToExistingRoom(callConfig)
            }
    }

    fun registerCustomUncaughtExceptionHandler() {
        if (isNotRunning()) {
            return
        }
        if (customUncaughtExceptionHandler == null) {
            originalUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            customUncaughtExceptionHandler =
                RtcUncaughtExceptionHandler(originalUncaughtExceptionHandler)
        }
        Thread.setDefaultUncaughtExceptionHandler(customUncaughtExceptionHandler)
    }

    /**
     * This does nothing if the room is unknown or has no server. A parallel room is left after
     * rejecting. Otherwise the notification state is restored. A failed rejection ends the whole
     * client.
     */
    fun rejectIncomingCall(roomId: UUID, rejectMessage: String?) {
        runOnExecutor {
            getRoom(roomId)?.let { room ->
                room.server?.rejectRequest(rejectMessage)?.let {
                    it.subscribe({
                        if (room.state == RoomState.PARALLEL) {
                            rooms.leftRoom(room)
                        } else {
                            setClientState(CallState.INCOMING_SHOW_NOTIFICATION)
                        }
                    }, { err ->
                        eventsSubjectWrapper.pushError(err)
                        terminateInternal()
                    }).storeIn(requestDisposables)
                }
            }
        }
    }

    class AudioVideoState {
        var micEnabled = false
        var videoEnabled = false
    }

    companion object
}
