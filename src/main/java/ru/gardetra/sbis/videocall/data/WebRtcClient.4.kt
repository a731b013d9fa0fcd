package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.exceptions.LoadDataException
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.background.BackgroundCallManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.model.CameraType
import ru.gardetra.sbis.videocall.data.model.TrackHolder
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.member.MemberUtils
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.JoinResponse
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.report.CallReport
import ru.gardetra.sbis.videocall.data.network.report.EventErrorType
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller
import ru.gardetra.sbis.videocall.ui.UserActionsListener

class WebRtcClient : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener, RoomsCallbacks {

    private lateinit var controller: DependencyProvider<IVideocallcontroller>
    private lateinit var networkUtils: NetworkUtils
    private lateinit var mediaStateManager: MediaStateManager

    private var ringtoneManager: RingtoneManager? = null

    private lateinit var selfUuid: String
    private lateinit var loginInterface: LoginInterface

    private lateinit var appContext: Context

    private var audioManager: AudioManager? = null
    private var backgroundCallManager: BackgroundCallManager? = null

    private lateinit var errorConsumer: CallErrorHandler

    private lateinit var rooms: RoomsImpl
    private lateinit var eventsSubjectWrapper: CallEventsSubjectWrapper

    private var isInteractive: Boolean = false
    private lateinit var requestDisposables: CompositeDisposable
    private lateinit var inviteTimeoutDisposables: MutableMap<String, SerialDisposable>
    private var iceConnectionFailedDisposable = SerialDisposable()

    //for pressing poer button on incoming call
    private var isPwrButtonClickedOnIncomingCall = false

    private fun logSelfInfo(report: CallReport?) {
        if(report == null) return

        val id = selfUuid
        // Missing account names become empty strings.
        val firstName = loginInterface.currentAccount?.userName ?: ""
        val lastName = loginInterface.currentAccount?.userSurname ?: ""
        val member = MemberUtils.fromData(id, firstName, lastName)

        member.uuid.also {
            report.reportConversationMember(it)
        }
        report.reportUserInfo(member)
        logNetworkInfo(report)
    }

    private fun logNetworkInfo(report: CallReport?) {
        if (report == null) return
        val networkName = networkUtils.currentNetworkName
        val params = hashMapOf(
            "info" to networkName
        )

        // When offline, a warning event with warning=offline is sent instead of the network info
        // event.
        if (!isOnline()) {
            params["warning"] = "offline"
            report.newWarningEvent(params)
        } else
            report.newEvent(ReportEventType.NETWORK_INFORMATION, params = params)
    }

    private fun logReject(roomId: UUID?, reason: String) {
        getRoom(roomId)?.server?.report?.newEvent(ReportEventType.REJECT, params = mapOf("reason" to reason))
    }

    /**
     * Метод проверяет переданный конфиг и открывает коннект с соответствующим сервером.
     * @param callConfig конфиг с данными о конкретном видеовызове.
     */
    private fun makeOutgoingCall(callConfig: CallType) {
        if (callConfig is CallType.OutgoingMeeting) {
            connectToMeetingCall(callConfig)
        } else {
            connectToOutgoingSimpleCall(callConfig)
        }
    }

    private fun List<Member>.mapTracks(): List<TrackHolder>? {
        return factory?.getTracks(this)
    }

    private fun openServerChanel(): Observable<Boolean> {
        //events log
        val report = activeRoom?.server?.report
        val openSocketEvent = report?.newEvent(ReportEventType.OPEN_SOCKET)

        return RtcServer.openChanel(controller.get(), networkUtils, errorConsumer)
            .doOnError { report?.run { openSocketEvent?.close(error = EventErrorType.ERROR) } }
            .doOnNext { isOpened ->
                subscribeToMessages()
                report?.run { openSocketEvent?.close(mapOf("opened" to isOpened), EventErrorType.NO_ERROR) }
            }
            .observeOn(Schedulers.io())
    }

    /**
     * For a meeting with docInfo, the server first resolves the real document and conversation
     * ids. If either comes back as UUIDUtils.NIL_UUID, the join fails with OTHER_ERROR and the
     * room is left. When the room has no server, the chain yields null and the join goes ahead on
     * the current room without that lookup. Any other call needs an invitedMember, or it throws.
     */
    private fun performCall(roomId: UUID?, invitedMember: Member?) {

        val room = getRoom(roomId) ?: return
        if (room.callType is CallType.OutgoingMeeting) {
            room.callType.let {
                val meeting = it as CallType.OutgoingMeeting

                val docInfo = meeting.docInfo
                if (docInfo != null) {
                    room.server
                        ?.getMeetingInfo(meeting.conversationId, docInfo.docUUID)
                        ?.subscribe(
                            { conversationInfo ->
                                if (conversationInfo.first != UUIDUtils.NIL_UUID && conversationInfo.second != UUIDUtils.NIL_UUID) {

                                    val finalMeeting = meeting.createCopy(
                                        docUUID = conversationInfo.first,
                                        conversationId = conversationInfo.second
                                    )

                                    val roomActive = rooms.createRoom(
                                        call = finalMeeting,
                                        adminId = selfUuid,
                                        roomState = RoomState.ACTIVE
                                    )

                                    // The resolved meeting can map to a different room than the
                                    // one the call started in. In that case the old room is left
                                    // with reason CHANGE_ROOM, and its stats are sent, before the
                                    // new room is joined.
                                    if (roomId != roomActive.uuid) {
                                        rooms.leftRoom(room, RtcServer.LeftRequestReason.CHANGE_ROOM, isStatsSend = true)
                                    }
                                    performJoinMeeting(roomActive)
                                } else {
                                    eventsSubjectWrapper.onJoinFailed(JoinResponse.Error.OTHER_ERROR)
                                    rooms.leftRoom(room)
                                }
                            },
                            errorConsumer
                        )
                        ?.storeIn(requestDisposables)
                        ?: performJoinMeeting(room)
                } else {
                    performJoinMeeting(room)
                }
            }
        } else {
            invitedMember ?: throw VideoCallException("IllegalArgument")
            val bidden = (room.callType as? CallType.OutgoingVideo)?.biddenId
            // Without a biddenId the user is the one inviting, so the member is marked as waiting
            // for the invite and bidden is set to this user's own uuid.
            if (bidden.isNullOrBlank()) {
                invitedMember.wainingForInvite = true
                invitedMember.bidden = selfUuid
            }
            // Guards against adding the same member twice when the member is already in the room.
            if (!room.contains(invitedMember.uuid)) {
                room.addMember(invitedMember)
            }

            room.server?.report?.reportConversationMember(invitedMember.uuid)

            performJoin(room)
        }

        // Runs for both call kinds once the join has been started.
        setAudioManagerSensorEnabled(true)
    }

    private fun performInvite(invitedMember: Member, room: CallRoom?) {
        invitedMember.run {
            // A member already in the room is not invited again, and no new timeout is started for
            // them.
            if (room!!.contains(this.uuid)) return
            bidden = selfUuid
            room.addMember(this)
            room.server?.report?.reportConversationMember(this.uuid)
            sendInvite(room, this)

            // Any earlier timer for this member is disposed first, so only the newest invite's
            // timer applies. After 30 seconds the invite is cancelled unless onRtcConnected
            // disposes the timer first. Timer errors are ignored.
            inviteTimeoutDisposables[this.uuid]?.dispose()
            val disposable = SerialDisposable()
            inviteTimeoutDisposables[this.uuid] = disposable
            Observable.timer(30, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe({ cancelInvite(room, this.uuid) }, { })
                .storeIn(disposable)
        }
    }

    private fun networkAvailabilityRequest(): Single<Boolean> {
        return Single.create<Boolean> { singleOnSubscribe: SingleEmitter<Boolean> ->
            if (isNotRunning()) singleOnSubscribe.onError(VideoCallException("isNotRunning"))
            if (isOnline()) {
                singleOnSubscribe.onSuccess(true)
            } else {
                singleOnSubscribe.onError(VideoCallException(LoadDataException.Type.NO_INTERNET_CONNECTION.toString()))
            }
        }.observeOn(Schedulers.io())
    }

    private fun onChangeMediaVideo(isEnabled: Boolean, stopVideoSource: Boolean) {
        // Enabling video is ignored while fullscreen mode is active. Disabling always goes
        // through.
        if (isEnabled && hasActiveFullscreenMode()) return
        factory?.localVideoEnabledChanged(isEnabled, stopVideoSource)
        eventsSubjectWrapper.onChangeOwnVideoState(isEnabled)
    }

    private fun onSwitchCamera(usedCamera: CameraType) {
        eventsSubjectWrapper.onSwitchCamera(usedCamera)
    }

    private fun onChangeMediaAudio(isEnabled: Boolean, isFatalError: Boolean) {
        // The factory takes the audio state from mediaStateManager, while the emitted event
        // carries the isEnabled argument.
        factory?.localAudioEnabledChanged(mediaStateManager.isAudioEnabled)
        if (isFatalError) eventsSubjectWrapper.onAudioError()
        eventsSubjectWrapper.onChangeOwnAudioState(isEnabled)
    }

    private fun onChangeLimitedModeState(isLimitedMode: Boolean) {
        // Media settings depend on the member count of the active room, so an active room must
        // exist here.
        factory?.applyMediaSettings(mediaStateManager.getMediaSettings(activeRoom!!.countMembers()))
        eventsSubjectWrapper.onChangeOwnLimitedMode(isLimitedMode)
    }

    private fun onSinglePwrClick(isScreenOn: Boolean) {
        // Acts only while the screen is off and the incoming notification is showing. It silences
        // the ringtone and remembers that the button was pressed.
        if (!isScreenOn && callState == CallState.INCOMING_SHOW_NOTIFICATION) {
            isPwrButtonClickedOnIncomingCall = true
            ringtoneManager?.stopNotification()
        }
    }

    private fun markNotInteractive(client: WebRtcClient) {
        client.isInteractive = false
    }

    private fun onSpeakerStateChanged(isSpeakerOn: Boolean) {
        audioManager?.run {
            updateOutputAudioDevice(isSpeakerOn)
            eventsSubjectWrapper.onChangeOutputAudioDevice(selectedAudioDevice!!)
        }
    }

    private fun onClientStateSwitched(newState: CallState) {
        // The background manager is created lazily on the first dial or incoming notification.
        // Later states reuse it.
        if (backgroundCallManager == null
            && (newState == CallState.OUTGOING_DIAL_TO_USER || newState == CallState.INCOMING_SHOW_NOTIFICATION)
        ) {
            backgroundCallManager = BackgroundCallManager(appContext.applicationContext)
        }

        setupConnectionTimer(newState)

        when (newState) {
            CallState.SPEAKING -> {
                updateVisibleSuggestMenu()
            }
            CallState.INCOMING_CONNECTING_TO_USER,
            CallState.OUTGOING_CONNECTING_TO_USER -> {
                unsubscribeFromPwrBtnClick()
                stopSoundNotification()
                eventsSubjectWrapper.onOutgoingCallAccepted()
            }
            else -> writeLog(newState.toString())
        }
    }

    /**@suppress*/
    internal fun onProximityStateChanged(isNearToUser: Boolean) {
        if (isNotRunning()) return
        mediaStateManager.proximityStateToNear = isNearToUser

        // Moving the device away turns video back on only if the call has video.
        if (!isNearToUser && mediaStateManager.isCallWithVideo) enableVideoInternal(true)

        if (!isNearToUser) eventsSubjectWrapper.onDeviceProximityStateBecomeFar()
    }

    /**@suppress*/
    private fun onRtcConnected(memberId: String, room: CallRoom) {
        // The member has connected, so their pending invite timeout must not cancel them later.
        inviteTimeoutDisposables[memberId]?.dispose()
        inviteTimeoutDisposables.remove(memberId)
        iceConnectionFailedDisposable.dispose()

        if (room.isSipCall && !room.isOutgoingSipCall) room.setSipConnected(true)

        room[memberId]?.run {
            // Repeated connect events for the same member return here. They do not replay the
            // sound or emit onMemberConnected again.
            if (isConnected) return
            setIsConnected(true)

            // Only the first member to connect moves the client to SPEAKING, plays the sound and
            // switches audio to communication mode.
            if (callState != CallState.SPEAKING) {
                createRingtoneManagerIfNeeded()
                playBecomeSpeakingSound()
                setClientState(CallState.SPEAKING)
                audioManager?.switchToInCommunicationMode()
            }
            eventsSubjectWrapper.onMemberConnected(this)
        }
    }

    private fun invokeConcurrentInviteResult(function: (Any?) -> Unit, o: Any?) {
        function.invoke(o)
    }

    private fun invokeConcurrentInviteError(function: (Any?) -> Unit, o: Any?) {
        function.invoke(o)
    }

    private fun completeMergeWithActiveCall(client: WebRtcClient, uuid: UUID?) {
        client.stopSoundNotification()
        val room = client.getRoom(uuid) ?: return
        // The state becomes SPEAKING before the merge request completes. The parallel call's room
        // is then removed, if there is one.
        client.setClientState(CallState.SPEAKING)
        room.server!!.mergeWithRoomRequest()
            .subscribe(
                Functions.emptyConsumer(),
                client.errorConsumer
            )
            .storeIn(client.requestDisposables)

        val parallelRoom = client.parallelCall?.uuid ?: return
        client.rooms.removeRoom(parallelRoom)
    }
}
