/*
 * Runs one call session at a time (video, SIP or meeting) and drives the CallState machine kept in
 * callStateHolder. setClientState is the single transition point, and onClientStateSwitched starts
 * or stops the timers, sounds and power-button handling tied to each state. An outgoing call goes
 * createConversation, startOutgoingCall, makeOutgoingCall, performCall and performJoin; an
 * incoming call goes processInvite, setupIncomingCall and acceptCall. Server messages reach
 * subscribeToMessages and processMessage, then come back here through the RtcClientContract
 * overrides, while RoomsImpl reports room lifecycle through the RoomsCallbacks overrides. Peer
 * connections come from factory, and the UI hears everything through eventsSubjectWrapper.
 * cleanupResources must end each session, because dispose resets every field and disposable group
 * so the next call can start.
 */
package ru.gardetra.sbis.videocall.data

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import androidx.annotation.UiThread
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.security.InvalidParameterException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.webrtc.Logging
import org.webrtc.PeerConnection
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.exceptions.LoadDataException
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.person.generated.PersonDetailedController
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.CallState.*
import ru.gardetra.sbis.videocall.data.audio_output.AudioDeviceConfig
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.background.BackgroundCallManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.events.ClientEvent
import ru.gardetra.sbis.videocall.data.interactor.ProfileLoadInteractor
import ru.gardetra.sbis.videocall.data.model.CameraType
import ru.gardetra.sbis.videocall.data.model.TrackHolder
import ru.gardetra.sbis.videocall.data.model.VideoCallTrackInfo
import ru.gardetra.sbis.videocall.data.model.media.LocalMediaState
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.member.MemberInfo
import ru.gardetra.sbis.videocall.data.model.member.MemberUtils
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.peer.VideoCallPeerConnection
import ru.gardetra.sbis.videocall.data.model.peer.isNotNullAndInitialized
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.MembersCollectionImpl
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.CallInfoResponse
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.JoinResponse
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.chanel.SocketMessage
import ru.gardetra.sbis.videocall.data.network.messages.ChangeMediaState
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcJoinedMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcLeftMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcMessageBase
import ru.gardetra.sbis.videocall.data.network.messages.RtcOnInviteMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcRecordingMsg
import ru.gardetra.sbis.videocall.data.network.report.CallReport
import ru.gardetra.sbis.videocall.data.network.report.EventErrorType
import ru.gardetra.sbis.videocall.data.network.report.ReportEvent
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.receivers.PhoneUnlockedReceiver
import ru.gardetra.sbis.videocall.data.receivers.PhonecallReceiver
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.data.telecom.VideoCallManagerImpl
import ru.gardetra.sbis.videocall.data.utils.AppRTCUtils
import ru.gardetra.sbis.videocall.data.utils.PowerButtonUtils
import ru.gardetra.sbis.videocall.data.utils.RetryWithDelay
import ru.gardetra.sbis.videocall.generated.IVideocallReportController
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller
import ru.gardetra.sbis.videocall.push.notification.MissedCallNotification
import ru.gardetra.sbis.videocall.ui.DeferredTasks
import ru.gardetra.sbis.videocall.ui.UserActionsListener
import ru.gardetra.sbis.videocall.ui.Utils
import ru.gardetra.sbis.videocall.ui.views.back_to_call.BackToCallVM
import timber.log.Timber

/**
 * Класс для совершения и посещения видеозвонков.
 */
class WebRtcClient(
    private val appContext: Context,
    private val controller: DependencyProvider<IVideocallcontroller>,
    private val reportController: DependencyProvider<IVideocallReportController>,
    private val loginInterface: LoginInterface,
    private val profileLoader: ProfileLoadInteractor,
    private val networkUtils: NetworkUtils,
    internal val errorConsumer: CallErrorHandler,
    private val callStateHolder: CallStateHolder,
) : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener,
    RoomsCallbacks {

    /**
     * Cleared when a call starts and in dispose, together with
     * deferredTasksAfterReceiptPermissions.
     */
    private val pendingPermissionsToRequest = mutableListOf<String>()

    private val deferredTasksAfterReceiptPermissions = mutableListOf<DeferredTasks>()

    /**
     * Replaced by a fresh instance from createMediaChangeListener in createConversation and
     * processInvite. Only the replacement has the media subscriptions that forward its subjects to
     * factory and the UI.
     */
    internal var mediaStateManager: MediaStateManager = MediaStateManager(appContext)

    /**
     * Set to true in onResume and to false in onPause and dispose.
     */
    private var isInteractive = false

    private var backgroundCallManager: BackgroundCallManager? = null

    private var audioManager: AudioManager? = null

    private var pwrBtnUtils: PowerButtonUtils? = null

    /**
     * Non-null while the call is paused. It holds the mic and video flags captured by
     * pauseSabyVideoCall, which resumeSabyVideoCall restores before setting it back to null. It
     * also keeps a second pause from overwriting the first snapshot.
     */
    private var pausedState: AudioVideoState? = null

    /**
     * Set when a power-button press with isScreenOn false arrives during
     * INCOMING_SHOW_NOTIFICATION. It is read by shouldProcessOnPwrButtonClick and reset only by
     * unsubscribeFromPwrBtnClick.
     */
    private var isPwrButtonClickedOnIncomingCall = false

    /**
     * Created in startOutgoingCall or in processInvite, and disposed and nulled in dispose. Most
     * media calls go through ?. and quietly do nothing while it is null, but the join and
     * peer-connection paths use !! and expect it to exist.
     */
    private var factory: Factory? = null

    private var ringtoneManager: RingtoneManager? = null

    /**
     * Incremented by every holdConversation and reset to 0 only in unholdConversation. It decides
     * whether unholding swaps the two rooms or leaves the current one.
     */
    private var callsHoldCount = 0

    /**
     * Id of the member shown full screen. It is compared case-insensitively, cleared when that
     * member leaves or turns off both video and desktop, and while set it stops local video from
     * being enabled.
     */
    private var fullScreenModeMemberId: String? = null

    /**
     * Member for whom the outgoing dialer suggest menu is shown. onMemberLeftFromRoom hides the
     * menu when this member leaves.
     */
    private var memberForSuggestMenu: Member? = null

    /**
     * Holds NIL_UUID until an account personId is read for a call, and dispose sets it back to
     * NIL_UUID. It is used to leave the own profile out of member lists and as the bidden id of
     * invites.
     */
    private var selfUuid = UUIDUtils.NIL_UUID.toString()

    /**
     * Passes this client as RoomsCallbacks, so events such as onLeftRoom and onNoMoreActiveRooms
     * come back into this class.
     */
    private val rooms = RoomsImpl(controller, reportController, errorConsumer, networkUtils, this)

    // Disposables are split to groups in accordance with what it is for
    private val requestDisposables = CompositeDisposable()

    /**
     * Holds the work queued by runOnExecutor. It is cleared, not disposed, so it can be reused
     * after initDisposables or dispose.
     */
    private val executorDisposables = CompositeDisposable()

    /**
     * Holds the media subject subscriptions, the output-device listeners and the sensor toggles of
     * the current call. clear() in dispose and initDisposables ends them but keeps the container
     * usable.
     */
    private val mediaStateChangesDisposable = CompositeDisposable()

    /**
     * Declared var because dispose disposes it, and a disposed CompositeDisposable drops
     * everything added later; initDisposables puts a new one in its place.
     */
    private var inviteNewMembersDisposable = CompositeDisposable()

    /**
     * Holds the network-state subscription made by registerNetStateChanges. Like the other
     * SerialDisposable fields, it is replaced by a new instance once disposed, because a disposed
     * serial disposes any new value set into it.
     */
    private var netDisposable = SerialDisposable()

    /**
     * Holds the retry chain started after the network is lost. A new chain replaces and disposes
     * the old one.
     */
    private var checkNetworkAvailabilityDisposable = SerialDisposable()

    /**
     * Holds the proximity sensor stream. It is disposed when sensors are turned off and recreated
     * when they are turned on again.
     */
    private var proximityStateDisposable = SerialDisposable()

    private var phoneCallReceiver: PhonecallReceiver? = null

    private var customUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private var originalUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Keyed by member uuid. Each entry holds the 30-second timer after which an unanswered invite
     * is cancelled; performInvite replaces an entry and onRtcConnected disposes and removes it.
     */
    private val inviteTimeoutDisposables = HashMap<String, SerialDisposable>()

    private var socketMessageDisposable = SerialDisposable()

    private var socketErrorDisposable = SerialDisposable()

    /**
     * Holds the connect chain of an outgoing call, so cleanupResources ends a connection attempt
     * that is still in progress.
     */
    private var callConnectionDisposable = SerialDisposable()

    /**
     * Holds the 30-second timer started by connectionFailed for the shared connection.
     * onRtcConnected disposes it once a member connects.
     */
    private var iceConnectionFailedDisposable = SerialDisposable()

    /**
     * The connection timer and the notification timer below are recreated each time they start.
     * Starting one again therefore cancels the previous run.
     */
    private var connectionTimerDisposable = SerialDisposable()

    private var notificationTimerDisposable = SerialDisposable()

    /**
     * Holds the delayed display of the dialer suggest menu for an outgoing video call.
     */
    private var dialerHelperTimerDisposable = SerialDisposable()

    private var authEventDisposable = SerialDisposable()

    private var phoneUnlockedReceiver: PhoneUnlockedReceiver? = null

    /**
     * Id of the latest INVITE report event. Only one is kept: a later sendInvite overwrites it,
     * and onInviteResponse closes or removes it.
     */
    private var invitePendingEvent: UUID? = null

    /**
     * Id of the WAITING_FOR_ACTION report event opened when the incoming notification is shown.
     * acceptCall closes it, so the report covers the time until the user responded.
     */
    private var waitingForActionPendingEvent: UUID? = null

    /**
     * The only channel through which this client tells the UI about state, member, media and error
     * changes.
     */
    internal val eventsSubjectWrapper: CallEventsSubjectWrapper = CallEventsSubjectWrapper()

    /**
     * Any pending WAITING_FOR_ACTION event is closed first, so the report ends the wait before the
     * accept is sent. The move to INCOMING_CONNECTING_TO_USER then stops the ringtone and
     * power-button handling and starts the 30-second connection timer. If room.server is null, the
     * state still changes but no request is sent.
     */
    internal fun acceptCall(room: CallRoom, isVideoCall: Boolean) {
        waitingForActionPendingEvent?.let { pendingEvent ->
            room.server?.report?.closePendingEvent(pendingEvent)
            waitingForActionPendingEvent = null
        }

        setClientState(CallState.INCOMING_CONNECTING_TO_USER)
        room.server?.acceptRequest(isVideoCall, room.isMeeting, room.docInfo?.docUUID)
            ?.subscribe(Functions.emptyConsumer(), errorConsumer)
            ?.storeIn(requestDisposables)
    }

    /**
     * Runs on the executor, so a failed check becomes an error passed to errorConsumer and does
     * not throw to the caller.
     */
    private fun acceptParallelCall(room: CallRoom, holdCurrentCall: Boolean) {
        runOnExecutor {
            check(factory.isNotNullAndInitialized()) { "webrtc client not initialized" }
            // The last room other than the accepted one is the one to hold or leave
            val roomToHold = rooms.lastOrNull { it.uuid != room.uuid }
            if (holdCurrentCall && roomToHold != null) {
                // When holding is not requested, or no other room exists, leftRoom receives
                // roomToHold, which may be null.
                holdConversation(roomToHold)
            } else rooms.leftRoom(roomToHold)
            // The room is marked ACTIVE before the accept request goes out.
            room.state = RoomState.ACTIVE
            // The accept is delayed by 500 ms on the RxJava computation scheduler. It uses the
            // room's own isVideoCall flag, not a value from the caller.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribe { acceptCall(room, room.isVideoCall) }
                    .storeIn(requestDisposables)
        }
    }

    /**
     * The member is removed locally before the server is asked to cancel the invite. performInvite
     * calls this when its 30-second timer runs out.
     */
    private fun cancelInvite(room: CallRoom, memberUuid: String) {
        runOnExecutor {
            room.removeMember(memberUuid)
            room.server?.cancelInviteRequest(memberUuid)
                ?.subscribe(Functions.emptyConsumer(), errorConsumer)
                ?.storeIn(requestDisposables)
        }
    }

    /**
     * An unknown uuid does nothing. isHangUp selects the HANG_UP reason, which makes
     * cancelNotification end an outgoing call that is still dialing and allows the missed-call
     * notification.
     */
    private fun cancelNotificationByUuid(uuid: UUID, isHangUp: Boolean) {
        getRoom(uuid)?.let {
            cancelNotification(
                it,
                if (isHangUp) RtcCancelMsg.CancelReason.HANG_UP else RtcCancelMsg.CancelReason.UNDEFINED
            )
        }
    }

    /**
     * Started when the network is lost. networkAvailabilityRequest fails while offline, and
     * retryWhen resubscribes it through RetryWithDelay with CHECK_NET_MAX_RETRIES (15) and
     * CHECK_NET_ATTEMPT_DELAY_MILLISECONDS (3000). Once a check succeeds, the socket is reopened.
     * If the retries are used up, the UI hears that the connection failed and the call is
     * terminated.
     */
    private fun checkNetworkAvailabilityWithRetry() {
        networkAvailabilityRequest()
                .toObservable()
                .retryWhen(RetryWithDelay(CHECK_NET_MAX_RETRIES, CHECK_NET_ATTEMPT_DELAY_MILLISECONDS))
                .flatMap { openServerChanel() }
            .subscribe({
                writeLog("Establish connection")
                // Only the shared connection is checked after reconnecting. A failed ICE state is
                // sent to the server for the active room.
                factory?.get(SHARED_CONNECTION_ID)?.let { peer ->
                    if (!peer.isIceConnected()) {
                        // Report the ICE failure to the server if the peer did not connect
                        val state = PeerConnection.IceConnectionState.FAILED.name.lowercase(Locale.getDefault())
                        activeRoom?.server
                            ?.sendIceConnectionStateChangedInfo(SHARED_CONNECTION_ID, state)
                            ?.subscribe({}, { error -> errorConsumer.accept(error) })
                            ?.storeIn(requestDisposables)
                    }
                }
            }, {
                // Reached when the retries are used up or the socket cannot be reopened.
                writeLog("Network establish connection failed.")
                establishConnectionFailed()
                terminateInternal()
            })
            .storeIn(checkNetworkAvailabilityDisposable)
    }

    /**
     * The message and error subscriptions are disposed before the channel closes, so no more
     * messages are processed for this session. subscribeToMessages recreates both on the next
     * open.
     */
    private fun closeSocket() {
        socketMessageDisposable.dispose()
        socketErrorDisposable.dispose()
        activeRoom?.server?.report?.newEvent(ReportEventType.CLOSE_SOCKET)
        RtcServer.closeChanel()
    }

    /**
     * A SUBSCRIBE_TO_SC event covers the connection. If the state has moved away from
     * INCOMING_CONNECTING_TO_ROOM in the meantime, for example because the call was terminated,
     * doOnNext throws. The throw becomes an error that the following doOnError sees, so the event
     * is closed in both outcomes.
     */
    private fun connectToExistingRoom(callConfig: CallType.Incoming): Observable<CallRoom> {
        val report = getRoom(callConfig.conversationId)?.server?.report
        val event = report?.newEvent(ReportEventType.SUBSCRIBE_TO_SC)

        return receiveExistingRoom(callConfig).doOnNext { room ->

            if (callState != CallState.INCOMING_CONNECTING_TO_ROOM) {
                throw IllegalStateException(
                    String.format(
                        "Wrong client state during process" +
                            " incoming call: %s", callState.name
                    )
                )
            }
            event?.let { report?.close(it) }

        }.doOnError { event?.let { report?.close(it) } }
    }

    /**
     * Snapshot of the local mic and video flags, taken by pauseSabyVideoCall and restored by
     * resumeSabyVideoCall.
     */
    class AudioVideoState(
        var micEnabled: Boolean = false,
        var videoEnabled: Boolean = false
    )

    /**
     * Requires activeRoom to exist, as createConversation sets it up. Moving to
     * OUTGOING_CONNECTING_TO_USER starts the connection timer before the socket opens.
     */
    private fun connectToMeetingCall(callConfig: CallType.OutgoingMeeting) {
        setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
        val report = activeRoom!!.server?.report
        val event = report?.newEvent(ReportEventType.SUBSCRIBE_TO_SC)
        /**
         * An exception thrown by check inside the success lambda is passed by RxJava's lambda
         * observer to the error lambda. A state change or a missing room during connection
         * therefore also ends in cleanupResources.
         */
        openServerChanel()
                .subscribe({
                    // Проверка на то, что состояние не поменялось за время подключения.
                    // Если не в исходящем статусе, считаем, что что-то пошло не по плану.
                    check(callState == CallState.OUTGOING_CONNECTING_TO_USER) { String.format("Wrong client state : %s", callState.name) }
                    checkNotNull(activeRoom) { "Active room not found" }
                    event?.let {
                        report?.close(it)
                    }
                    performCall(callConfig.conversationId, null)
                }, {
                    event?.let { report?.close(it) }
                    cleanupResources()
                })
                .storeIn(callConnectionDisposable)
    }

    /**
     * Used for every outgoing type except meetings. startOutgoingCall has already set
     * OUTGOING_DIAL_TO_USER, so the setClientState in doOnNext does nothing unless the state
     * changed in the meantime.
     */
    private fun connectToOutgoingSimpleCall(callType: CallType) {
        require(callType !is CallType.OutgoingMeeting && callType !is CallType.Incoming) { callType.javaClass.name }
        val report = activeRoom!!.server?.report
        val event = report?.newEvent(ReportEventType.SUBSCRIBE_TO_SC)
        loadMember(callType)
                .doOnNext {
                    event?.let { report?.close(it) }
                    setClientState(CallState.OUTGOING_DIAL_TO_USER)
                }
                .zipWith(openServerChanel(), BiFunction<Member, Boolean, Member> { member, _ -> member })
                .observeOn(Schedulers.io())
                .map { member ->
                    // Проверка на то, что состояние не поменялось за время подключения.
                    // Если не в исходящем статусе, считаем, что что-то пошло не по плану.
                    check(callState == CallState.OUTGOING_DIAL_TO_USER) { String.format("Wrong client state : %s", callState.name) }
                    checkNotNull(activeRoom) { "Active room not found" }
                    member
                }
                .subscribe({ member -> performCall(callType.conversationId, member) },
                        {
                            event?.let { report?.close(it) }
                            cleanupResources()
                        })
                .storeIn(callConnectionDisposable)
    }

    /**
     * Reads the own personId, or fails with VideoCallException. rooms.clear() runs before
     * createRoom, so the new conversation is the only room. Any exception cleans up the session
     * and is passed to the emitter.
     */
    private fun createConversationInEmitter(client: WebRtcClient, type: CallType, emitter: SingleEmitter<CallRoom>) {
        try {
            client.selfUuid = client.loginInterface.currentAccount?.personId
                    ?: throw VideoCallException("Failed To Load Current Account")

            client.rooms.clear()
            val room: CallRoom = client.rooms.createRoom(type, client.selfUuid)
            client.errorConsumer.conversationId = room.uuid
            client.mediaStateManager.setReport(room.server?.report)
            emitter.onSuccess(room)
        } catch (e: Exception) {
            client.cleanupResources()
            emitter.onError(e)
        }
    }

    /**
     * Local video is created only for calls with video, and local audio is created for every call.
     * performJoinMeeting and performJoinVideoOrSipCall call this before the join request, so
     * factory already has the track infos it sends.
     */
    private fun createLocalMediaStreamTracks() {
        if (mediaStateManager.isCallWithVideo) {
            //Создание контроллера локального видео.
            tryStartLocalVideo()
        }
        factory?.createLocalAudioIfAbsence()
    }

    /**
     * Создает слушатель изменения статуса типа media для текущего звонка
     * @param videoEnabled - выключено / включено видео
     * @return MediaStateManager созданный controller
     */
    private fun createMediaChangeListener(videoEnabled: Boolean = false
                                         ): MediaStateManager {
        val mediaStateManager = MediaStateManager(appContext)
        with(mediaStateManager) {
            becomeActive()
            setProximityStateToNear(false)
            setVideoEnabled(videoEnabled)
            setAudioEnabled(true)
            with(mediaStateChangesDisposable) {
                addAll(
                        videoEnabledSubject
                                .throttleWithTimeout(750, TimeUnit.MILLISECONDS)
                                .observeOn(Schedulers.io())
                                .subscribe({ (enabled, stopVideoSource) ->
                                    onChangeMediaVideo(enabled, stopVideoSource)
                                }, {
                                    // ошибки переключения видео игнорируются
                                }),

                        audioEnabledSubject
                                .observeOn(Schedulers.io())
                                .subscribe { (enabled, hasError) ->
                                    onChangeMediaAudio(enabled, hasError)
                                },

                        limitedModeChangeSubject
                                .observeOn(Schedulers.io())
                                .subscribe { isLimitedModeON -> onChangeLimitedModeState(isLimitedModeON) },

                        cameraTypeSubject
                                .observeOn(Schedulers.io())
                                .subscribe { type -> onSwitchCamera(type) },

                        speakerOnSubject
                                .observeOn(Schedulers.io())
                                .subscribe { isSpeakerOn -> onSpeakerStateChanged(isSpeakerOn) }
                )
            }
        }
        return mediaStateManager
    }

    /**
     * Reuses an existing connection for the member or creates a SIP one. createSipPC throws
     * InvalidParameterException when the active room is not a SIP call. onInviteResponse calls
     * this for outgoing SIP calls.
     */
    private fun createOfferConnection(member: Member) {
        var connection: VideoCallPeerConnection? = getConnection(member.uuid)
        if (connection == null) {
            connection = createSipPC(member, member.connectionId)
        }
        connection.createOffer()
    }

    /**
     * Requires activeRoom to exist. Media changes are sent to the server only after the room has
     * joined, and only when factory already has track info of the changed type. A change to video
     * before any local video track exists is therefore not sent.
     */
    private fun createPeerConnectionFactory() {
        factory?.createFactory(appContext, VideoCallPlugin.eglContext)
        factory?.subscribeOnChangeMedia { option ->
            if (activeRoom?.isJoined == true
                    && ((option.mediaType == VideoCallTrackInfo.MediaType.VIDEO && factory?.videoTrackInfo != null) || (option.mediaType == VideoCallTrackInfo.MediaType.AUDIO && factory?.audioTrackInfo != null))) {
                activeRoom?.server
                        ?.changeMediaRequest(option)
                        ?.subscribe()
                        ?.storeIn(requestDisposables)
            }
        }
        factory?.subscribeOnTrackCreation { info ->
            if (activeRoom?.isJoined == true) {
                activeRoom?.server
                        ?.sendCreateLocalTrack(SHARED_CONNECTION_ID, info)
                        ?.subscribe()
                        ?.storeIn(requestDisposables)
            }
        }
        // Media settings depend on the member count, and onJoined, onMemberLeftFromRoom and the
        // limited-mode change apply them again.
        val countMembers = activeRoom!!.countMembers()
        factory?.applyMediaSettings(mediaStateManager.getMediaSettings(countMembers))
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO)
    }

    private val isOnline: Boolean
        get() = networkUtils.isConnected

    /**
     * With a connection service, the ringtone may play only while telephony reports RINGING;
     * without one, only while telephony is IDLE, that is, with no other phone call. A
     * SecurityException gives false.
     */
    private val isPossibleToPlayRingtone: Boolean
        get() {
            try {
                val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val callState = if (VideoCallManagerImpl.isConnectionServiceSupported)
                    tm.callState == TelephonyManager.CALL_STATE_RINGING
                else
                    tm.callState == TelephonyManager.CALL_STATE_IDLE
                return callState
            } catch (e: SecurityException) {
                // Нет доступа к состоянию вызова - рингтон не проигрываем.
                return false
            }
        }

    private fun createRingtoneManagerIfNeeded() {
        if (ringtoneManager == null) {
            ringtoneManager = RingtoneManager(appContext)
        }
    }

    /**
     * Does not create a room despite its name. It merges the server's room data into the CallRoom
     * already kept under roomId and returns that same object. A response error or an unknown
     * roomId gives an error observable, and response.room is expected to be non-null whenever
     * error is null.
     */
    private fun createRoomFromCallInfo(
        response: CallInfoResponse,
        roomId: UUID
    ): Observable<CallRoom> {
        return if (response.error != null) {
            Observable.error(VideoCallException(response.error.toString()))
        } else {
            val room = response.room!!
            val callRoom: CallRoom =
                getRoom(roomId)
                    ?: return Observable.error(
                        VideoCallException(
                            String.format(
                                "room %s not found",
                                roomId
                            )
                        )
                    )
            callRoom.combine(room)
            Observable.just(callRoom)
        }

    }

    private fun currentReport(): CallReport? {
        return activeRoom?.server?.report
    }

    /**
     * A null reason is logged with an empty reason name.
     */
    private fun logCancel(reason: RtcCancelMsg.CancelReason?) {
        currentReport()?.newEvent(
            ReportEventType.CANCEL,
            params = hashMapOf("reason" to (reason?.reasonName ?: "")))
    }

    /**
     * Метод для освобождения всех ресурсов.
     */
    @SuppressLint("CheckResult")
    private fun dispose() {
        pausedState = null
        selfUuid = UUIDUtils.NIL_UUID.toString()
        fullScreenModeMemberId = null
        memberForSuggestMenu = null
        pendingPermissionsToRequest.clear()
        deferredTasksAfterReceiptPermissions.clear()
        isInteractive = false
        // Restoring must happen before the two handler fields are nulled, because
        // restoreOriginalUncaughtExceptionHandler returns early when
        // customUncaughtExceptionHandler is null.
        restoreOriginalUncaughtExceptionHandler()
        originalUncaughtExceptionHandler = null
        customUncaughtExceptionHandler = null
        stopConnectionTimer()
        dialerHelperTimerDisposable.dispose()
        mediaStateChangesDisposable.clear()
        callConnectionDisposable.dispose()
        inviteNewMembersDisposable.dispose()
        netDisposable.dispose()
        checkNetworkAvailabilityDisposable.dispose()
        proximityStateDisposable.dispose()
        authEventDisposable.dispose()

        unsubscribeFromPwrBtnClick()

        stopSoundNotification()

        // Every pending invite timeout is disposed, so none can cancel an invite after the session
        // ends.
        for (disposable in inviteTimeoutDisposables.values) {
            disposable.dispose()
        }
        inviteTimeoutDisposables.clear()

        iceConnectionFailedDisposable.dispose()

        // Receivers, audio and the peer factory are released on the main thread. onErrorComplete
        // lets the final io step run even if one of them throws.
        Completable
            .fromAction {

                if (backgroundCallManager != null) {
                    backgroundCallManager!!.stop()
                }
                backgroundCallManager = null

                if (ringtoneManager != null) {
                    ringtoneManager!!.stopNotification()
                }
                ringtoneManager = null

                if (audioManager != null) {
                    audioManager!!.close()
                    audioManager = null
                }

                if (phoneCallReceiver != null) {
                    phoneCallReceiver!!.unregister()
                }
                phoneCallReceiver = null

                if (phoneUnlockedReceiver != null) {
                    phoneUnlockedReceiver!!.unregister()
                }
                phoneUnlockedReceiver = null

                factory?.disposePeers()

                factory?.disposeFactory()

                factory = null
            }
            .onErrorComplete()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe {
                try {
                    // rooms.destroy may throw; the finally block still sets INACTIVE, so
                    // isNotRunning stays true and createConversation's check passes for the next
                    // call.
                    rooms.destroy()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    setClientState(CallState.INACTIVE)
                    eventsSubjectWrapper.onCallFinished()
                    // Clearing executorDisposables here ends any queued runOnExecutor work, and
                    // requestDisposables ends pending server requests.
                    executorDisposables.clear()
                    requestDisposables.clear()
                    closeSocket()
                    reportController.get().stopReporting()
                }
            }


    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    internal fun getCallInfo(callType: CallType.IncomingMeeting): Observable<CallRoom> {
        val callRoom: CallRoom =
            rooms[callType.conversationId]
                ?: return Observable.error(
                    VideoCallException(
                        String.format(
                            "room %s not found",
                            callType.conversationId
                        )
                    )
                )
        val server = callRoom.server!!
        return server.getCallInfo(true)
            .flatMap { response: CallInfoResponse ->
                if (response.room != null) {
                    profileLoader.getMembers(callType.participantsUuids?.filter {
                        !it.toString().equals(selfUuid, true)
                    })
                        .map { members -> callRoom.also { it.addMembers(members) } }
                } else
                    Observable.error(VideoCallException("${response.error}"))
            }
            .observeOn(Schedulers.io())
    }

    /**
     * memberToInviteId must be non-null. SIP companies and SIP fake users get members built
     * locally without a profile request; isCompany is checked first, so a type that is both gets
     * the company member. Every other type loads a profile and stores the call type on the loaded
     * member.
     */
    private fun loadMember(callType: CallType): Observable<Member> {
        val uuid = callType.memberToInviteId()!!
        return when {
            callType is CallType.OutgoingVideo -> loadMember(uuid)
                .doOnNext { member -> member.callType = callType }
            callType is CallType.OutgoingSIP && callType.isCompany -> Observable.just(
                MemberUtils.asCompany(
                    callType
                )
            )
            callType is CallType.OutgoingSIP && callType.isFakeUser -> Observable.just(
                MemberUtils.createFakeUser(
                    callType
                )
            )
            else -> return loadMember(uuid)
                .doOnNext { member -> member.callType = callType }
        }
    }

    /**
     * Called at the start of each call, because dispose leaves these groups cleared or disposed.
     * Composites are cleared, and disposed serials are replaced since they would dispose anything
     * set into them. The timer and sensor serials are recreated where they start instead.
     */
    private fun initDisposables() {
        requestDisposables.clear()
        executorDisposables.clear()
        mediaStateChangesDisposable.clear()

        if (inviteNewMembersDisposable.isDisposed) {
            inviteNewMembersDisposable = CompositeDisposable()
        }

        if (netDisposable.isDisposed) {
            netDisposable = SerialDisposable()
        }

        if (checkNetworkAvailabilityDisposable.isDisposed) {
            checkNetworkAvailabilityDisposable = SerialDisposable()
        }

        if (proximityStateDisposable.isDisposed) {
            proximityStateDisposable = SerialDisposable()
        }

        if (socketMessageDisposable.isDisposed) {
            socketMessageDisposable = SerialDisposable()
        }

        if (socketErrorDisposable.isDisposed) {
            socketErrorDisposable = SerialDisposable()
        }

        if (callConnectionDisposable.isDisposed) {
            callConnectionDisposable = SerialDisposable()
        }
    }

    internal fun establishConnectionFailed() {
        eventsSubjectWrapper.onEstablishConnectionFailed()
    }

    /**
     * Creates the peer factory internals only if they are not yet initialized, then joins and
     * turns on the proximity sensor. All of this runs on the executor and is skipped if the client
     * has stopped.
     */
    fun joinToRoom(room: CallRoom) {
        runOnExecutor {
            if (!factory.isNotNullAndInitialized()) {
                createPeerConnectionFactory()
            }
            performJoin(room)
            setAudioManagerSensorEnabled(true)
        }
    }

    /**
     * Only updates the flag when disabling. When enabling, the local video track starts only if
     * the active room has already joined; before that, the join path creates it through
     * createLocalMediaStreamTracks.
     */
    private fun enableVideoInternal(videoEnabled: Boolean) {
        runOnExecutor {
            mediaStateManager.isVideoEnabled = videoEnabled
            if (videoEnabled) {
                activeRoom?.also {
                    if(it.isJoined==true) tryStartLocalVideo()
                }

            }
        }
    }

    /**
     * Перевод звонка [room] на удержание
     */
    private fun holdConversation(room: CallRoom?) {
        if (room == null) {
            return
        }
        room.state = RoomState.HOLD
        callsHoldCount++
        for (member in room.members()) {
            member.setIsConnected(false)
            factory?.holdConnection(member.uuid)
        }
        factory?.remove(SHARED_CONNECTION_ID)

        if (!room.isSipCall) {
            room.server?.holdRequest(room.sessionId)
                ?.subscribe(
                    { },
                    // ошибка запроса удержания не обрабатывается
                    { })
                ?.let { it storeIn requestDisposables }
        }
    }

    /**
     * Builds a member from the account name and surname, using empty strings when either is
     * missing, and reports it as the own participant together with the network info. A null report
     * does nothing.
     */
    private fun logSelfInfo(report: CallReport?) {
        if(report == null) return

        val id = selfUuid
        val firstName = loginInterface.currentAccount?.userName ?: ""
        val lastName = loginInterface.currentAccount?.userSurname ?: ""
        val member = MemberUtils.fromData(id, firstName, lastName)

        member.uuid.also {
            report.reportConversationMember(it)
        }
        report.reportUserInfo(member)
        logNetworkInfo(report)
    }

    /**
     * When offline, a warning event carries both the network name under "info" and "offline" under
     * "warning"; otherwise a NETWORK_INFORMATION event is written.
     */
    private fun logNetworkInfo(report: CallReport?) {
        if (report == null) return
        val networkName = networkUtils.currentNetworkName
        val params = hashMapOf(
            "info" to networkName
        )

        if (!isOnline) {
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
        // Every non-meeting type goes to connectToOutgoingSimpleCall, whose require rejects
        // incoming types.
        if (callConfig is CallType.OutgoingMeeting) {
            connectToMeetingCall(callConfig)
        } else {
            connectToOutgoingSimpleCall(callConfig)
        }
    }

    /**
     * Returns null when factory is null, which remoteVideoTracks turns into an empty list.
     */
    private fun List<Member>.mapTracks(): List<TrackHolder>? {
        return factory?.getTracks(this)
    }

    /**
     * Every open emission subscribes to socket messages again. The SerialDisposable fields replace
     * the earlier subscriptions, so reconnecting does not add duplicate listeners. The OPEN_SOCKET
     * report event is closed with the opened flag, or with ERROR on failure.
     */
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
     * An unknown roomId does nothing. Meetings with docInfo first ask the server for the real
     * document and conversation ids. If both are non-NIL, a copy of the meeting creates an ACTIVE
     * room, the original room is left with CHANGE_ROOM when its uuid differs, and the new room is
     * joined. A NIL id fails the join and leaves the room.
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
            // Every non-meeting call needs the member loaded by connectToOutgoingSimpleCall.
            invitedMember ?: throw VideoCallException("IllegalArgument")
            val bidden = (room.callType as? CallType.OutgoingVideo)?.biddenId
            // The cast gives null for types other than OutgoingVideo, so those always take this
            // branch. The member is marked as waiting for an invite, which
            // performJoinVideoOrSipCall sends after a successful join.
            if (bidden.isNullOrBlank()) {
                invitedMember.wainingForInvite = true
                invitedMember.bidden = selfUuid
            }
            if (!room.contains(invitedMember.uuid)) {
                room.addMember(invitedMember)
            }

            room.server?.report?.reportConversationMember(invitedMember.uuid)

            performJoin(room)
        }

        // The proximity sensor is turned on as soon as the join starts, before the server answers.
        setAudioManagerSensorEnabled(true)
    }

    /**
     * room must be non-null. A member already in the room does nothing. Otherwise the member is
     * added with self as bidden and invited, and its 30-second timeout replaces any earlier one
     * for the same uuid. When the timeout fires, cancelInvite removes the member unless
     * onRtcConnected disposed the timer first.
     */
    private fun performInvite(invitedMember: Member, room: CallRoom?) {
        invitedMember.run {
            if (room!!.contains(this.uuid)) return
            bidden = selfUuid
            room.addMember(this)
            room.server?.report?.reportConversationMember(this.uuid)
            sendInvite(room, this)

            inviteTimeoutDisposables[this.uuid]?.dispose()
            val disposable = SerialDisposable()
            inviteTimeoutDisposables[this.uuid] = disposable
            Observable.timer(30, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe({ cancelInvite(room, this.uuid) }, { })
                .storeIn(disposable)
        }
    }

    /**
     * Checks isOnline on every subscription, which lets retryWhen repeat the check. Success emits
     * true; offline emits a VideoCallException carrying the NO_INTERNET_CONNECTION type name.
     */
    private fun networkAvailabilityRequest(): Single<Boolean> {
        return Single.create<Boolean> { singleOnSubscribe: SingleEmitter<Boolean> ->
            if (isNotRunning()) singleOnSubscribe.onError(VideoCallException("isNotRunning()"))
            if (isOnline) {
                singleOnSubscribe.onSuccess(true)
            } else {
                singleOnSubscribe.onError(VideoCallException(LoadDataException.Type.NO_INTERNET_CONNECTION.toString()))
            }
        }.observeOn(Schedulers.io())
    }

    /**
     * Enabling is ignored while a full-screen member has tracks; disabling is always passed to
     * factory.
     */
    private fun onChangeMediaVideo(isEnabled: Boolean, stopVideoSource: Boolean) {
        if (isEnabled && hasActiveFullscreenMode()) return
        factory?.localVideoEnabledChanged(isEnabled, stopVideoSource)
        eventsSubjectWrapper.onChangeOwnVideoState(isEnabled)
    }

    private fun onSwitchCamera(usedCamera: CameraType) {
        eventsSubjectWrapper.onSwitchCamera(usedCamera)
    }

    /**
     * factory receives the manager's current audio flag, not the isEnabled argument. A fatal error
     * is reported before the new own audio state.
     */
    private fun onChangeMediaAudio(isEnabled: Boolean, isFatalError: Boolean) {
        factory?.localAudioEnabledChanged(mediaStateManager.isAudioEnabled)
        if (isFatalError) eventsSubjectWrapper.onAudioError()
        eventsSubjectWrapper.onChangeOwnAudioState(isEnabled)
    }

    /**
     * Requires activeRoom; media settings are recomputed from its member count.
     */
    private fun onChangeLimitedModeState(isLimitedMode: Boolean) {
        factory?.applyMediaSettings(mediaStateManager.getMediaSettings(activeRoom!!.countMembers()))
        eventsSubjectWrapper.onChangeOwnLimitedMode(isLimitedMode)
    }

    /**
     * Only acts while the incoming notification is shown and isScreenOn is false. It silences the
     * ringtone and records the press for shouldProcessOnPwrButtonClick.
     */
    private fun onSinglePwrClick(isScreenOn: Boolean) {
        if (!isScreenOn && callState == CallState.INCOMING_SHOW_NOTIFICATION) {
            isPwrButtonClickedOnIncomingCall = true
            ringtoneManager?.stopNotification()
        }
    }

    private fun markNotInteractive(client: WebRtcClient) {
        client.isInteractive = false
    }

    /**
     * Requires the audio manager to have a selected device after the update.
     */
    private fun onSpeakerStateChanged(isSpeakerOn: Boolean) {
        audioManager?.run {
            updateOutputAudioDevice(isSpeakerOn)
            eventsSubjectWrapper.onChangeOutputAudioDevice(selectedAudioDevice!!)
        }
    }

    /**
     * The background manager is created once, on the first entry into dialing or
     * incoming-notification state. In SPEAKING, the suggest menu is hidden by passing no member.
     * In both connecting states, power-button handling and sounds stop and the UI hears that the
     * call was accepted.
     */
    private fun onClientStateSwitched(newState: CallState) {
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

        if (!isNearToUser && mediaStateManager.isCallWithVideo) enableVideoInternal(true)

        if (!isNearToUser) eventsSubjectWrapper.onDeviceProximityStateBecomeFar()
    }

    /**@suppress*/
    private fun onRtcConnected(memberId: String, room: CallRoom) {
        inviteTimeoutDisposables[memberId]?.dispose()
        inviteTimeoutDisposables.remove(memberId)
        iceConnectionFailedDisposable.dispose()

        if (room.isSipCall && !room.isOutgoingSipCall) room.setSipConnected(true)

        room[memberId]?.run {
            if (isConnected) return
            setIsConnected(true)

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

    /**
     * Meetings also send a participation accept for the document, and only when a document uuid
     * exists.
     */
    internal fun performJoin(roomForJoin: CallRoom) {
        if (roomForJoin.isMeeting) {
            performJoinMeeting(roomForJoin)
            sendAcceptMeetingParticipate(roomForJoin.docInfo?.docUUID)
        } else {
            performJoinVideoOrSipCall(roomForJoin)
        }
    }

    /**
     * Each join gets a new lowercase session id. Local tracks are created first, so the track
     * infos in JoinData are set. The member uuid list is sent only for outgoing calls, and the
     * second JoinData value is true for outgoing calls or rooms with an active conversation.
     */
    private fun performJoinMeeting(room: CallRoom) {
        fullScreenModeMemberId = null
        room.sessionId = UUID.randomUUID().toString().lowercase()
        createLocalMediaStreamTracks()
        val factory = factory!!
        factory.createJitsiPeerConnection(
            room.uuid,
            null,
            room.server!!,
            room.sessionId
        )

        logSelfInfo(room.server!!.report)
        val joinObservable = room.server!!.joinRequest(
            RtcServer.JoinData(
                selfUuid,
                room.callType.isOutgoing || room.hasActiveConversation,
                if (room.callType.isOutgoing) room.members().map { it.uuid }.toTypedArray() else arrayOf(),
                true,
                room.sessionId,
                null,
                room.bidden?.uuid,
                factory!!.audioTrackInfo,
                factory!!.videoTrackInfo,
                room.docInfo
            )
        )

        val profilesObservable =
            profileLoader.getMembers(emptyList<UUID>().filterNot { it.toString().equals(selfUuid, true) })

        // The zip continues only when both the join response and the profile request have arrived.
        // doOnSubscribe marks the room as not joined before the request. A failed join response
        // leaves the room, and success marks it joined, merges the returned members and moves to
        // SPEAKING.
        val performJoinMeeting = Observable.zip(
            joinObservable,
            profilesObservable,
            { joinResponse, responseProfiles ->
                if (isNotRunning()) {
                    return@zip
                }
                if (joinResponse.error != null) {
                    eventsSubjectWrapper.onJoinFailed(joinResponse.error)
                    rooms.leftRoom(room)
                } else {
                    factory?.updateServerChanel(room.server)
                    rooms.setJoined(room.uuid, true)
                    room.combine(joinResponse.members)
                    setClientState(CallState.SPEAKING)
                    eventsSubjectWrapper.updateActiveRoom(room)
                }
            }
        ).doOnSubscribe { rooms.setJoined(room.uuid, false) }
            .observeOn(Schedulers.io())

        // Errors of the request chain go to processJoinError, which leaves the room.
        performJoinMeeting.subscribe({ }, { error ->
            processJoinError(
                error, room.uuid
            )
        }).storeIn(requestDisposables)


    }

    /**
     * Same setup as performJoinMeeting. Outgoing calls to a SIP phone number send no members, no
     * tracks and no document. Other calls send track infos only when not SIP, and member uuids
     * only when outgoing.
     */
    private fun performJoinVideoOrSipCall(room: CallRoom){
        fullScreenModeMemberId = null
        room.sessionId = UUID.randomUUID().toString().lowercase()
        createLocalMediaStreamTracks()
        val factory = factory!!
        factory.createJitsiPeerConnection(
            room.uuid,
            null,
            room.server!!,
            room.sessionId
        )

        logSelfInfo(room.server!!.report)
        val isOutgoing = room.callType.isOutgoing
        val sipPhoneNumber = room.asOutgoingSip()?.sipPhoneNumber
        val joinData = if (!sipPhoneNumber.isNullOrBlank()) {
            // Исходящий звонок на SIP-номер
            RtcServer.JoinData(
                selfUuid,
                isOutgoing || room.hasActiveConversation,
                arrayOf(),
                false,
                room.sessionId,
                sipPhoneNumber,
                room.bidden?.uuid,
                null,
                null,
                null
            )
        } else {
            RtcServer.JoinData(
                selfUuid,
                isOutgoing || room.hasActiveConversation,
                when {
                    isOutgoing.not() -> emptyArray()
                    else -> room.members().map { it.uuid }.toTypedArray()
                },
                room.isSipCall.not(),
                room.sessionId,
                null,
                room.bidden?.uuid,
                if (room.isSipCall) null else factory!!.audioTrackInfo,
                if (room.isSipCall) null else factory!!.videoTrackInfo,
                room.docInfo
            )
        }
        val joinObservable = room.server!!.joinRequest(joinData)
        joinObservable.doOnSubscribe { rooms.setJoined(room.uuid, false) }
            .observeOn(Schedulers.io())
            ?.subscribe({ joinResponse ->
                if (isNotRunning()) {
                    return@subscribe
                }
                if (joinResponse.error != null) {
                    eventsSubjectWrapper.onJoinFailed(joinResponse.error)
                    rooms.leftRoom(room)
                } else {
                    factory?.updateServerChanel(room.server)
                    // Invites for members marked by performCall are sent only after the server
                    // accepted the join.
                    room.members().filter { it.wainingForInvite }.forEach {
                        sendInvite(room, it)
                    }
                    // An existing room takes the server's members. If it ends up empty, the join
                    // fails and the room is left without being marked joined. Otherwise the client
                    // moves to OUTGOING_CONNECTING_TO_USER. A new non-SIP room that is still
                    // dialing plays the dial tone instead.
                    if (!room.isNewRoom) {
                        room.combine(joinResponse.members)
                        if (room.isEmpty) {
                            eventsSubjectWrapper.onJoinFailed(JoinResponse.Error.OTHER_ERROR.setErrorMessage("room.isEmpty"))
                            rooms.leftRoom(room)
                            return@subscribe
                        } else {
                            val isSipCall = room.isSipCall
                            mediaStateManager.setIsSipCallType(isSipCall)
                            activeRoom?.let {
                                eventsSubjectWrapper.updateActiveRoom(it)
                            }
                            setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
                        }
                    } else if (!room.isSipCall && callState == CallState.OUTGOING_DIAL_TO_USER) {
                        createRingtoneManagerIfNeeded()
                        playDialTone()
                    }
                    rooms.setJoined(room.uuid, true)
                }
            }, { error -> processJoinError(error, room.uuid) })?.storeIn(requestDisposables)
    }

    private fun playBecomeSpeakingSound() {
        ringtoneManager?.playStartCallAndStop()
    }

    private fun playDialTone(){
        ringtoneManager?.playDial()
    }

    private fun playRingtone(){
        ringtoneManager?.playRingtone()
    }

    /**
     * Requires activeRoom while running. A lost connection closes the socket and starts the retry
     * loop, which reopens the socket once the network is back.
     */
    private fun processInternetStateChanged(isConnected: Boolean) {
        if (isNotRunning()) {
            return
        }
        logNetworkInfo(activeRoom!!.server?.report)
        if (isConnected) {
            eventsSubjectWrapper.onInternetConnectionSuccess()
        } else {
            writeLog("Network Disconnected. Waiting for establish connection.")
            eventsSubjectWrapper.onInternetConnectionLost()
            closeSocket()
            checkNetworkAvailabilityWithRetry()
        }
    }

    /**
     * Создаёт комнату входящего звонка и подготавливает клиент к нему. Возвращает идентификатор беседы.
     */
    private fun processInvite(client: WebRtcClient, incoming: CallType.Incoming): UUID {
        // Sets up everything tied to the incoming room in order: the report, the error context and
        // a factory bound to this room's server. The phone-call receiver is registered only
        // without a connection service. The returned id is not used by the caller's flatMap.
        val room = client.rooms.createRoom(incoming, client.selfUuid)
        client.logSelfInfo(room.server?.report)
        if (!incoming.inviteEventId.isNullOrBlank()) {
            room.server?.report?.closeRemoteEvent(incoming.inviteEventId, ReportEventType.INVITE, null)
        }
        client.errorConsumer.conversationId = room.uuid
        client.mediaStateManager.setReport(room.server?.report)
        client.registerCustomUncaughtExceptionHandler()
        client.factory =
            Factory(client.mediaStateManager, client, client.errorConsumer, room.server)
        if(!VideoCallManagerImpl.isConnectionServiceSupported) {
            client.phoneCallReceiver = PhonecallReceiver().also { newOne ->
                newOne.registerIfNeeded(client.appContext, client)
            }
        }
        client.phoneUnlockedReceiver =
            PhoneUnlockedReceiver().also { it.registerIfNotRegistered(client.appContext) }
        client.registerNetStateChanges()
        client.subscribeOnAuthEvent()

        return incoming.conversationId
    }

    /**
     * The warning goes to the active room's report, which may differ from roomId's room. The room
     * is then marked not joined and left, and the UI gets OTHER_ERROR whatever the exception was.
     */
    private fun processJoinError(throwable: Throwable, roomId: UUID) {
        if (isNotRunning()) {
            return
        }

        val joinError = activeRoom?.server
        joinError?.report?.run {
            newWarningEvent(hashMapOf(Pair("ERROR", AppRTCUtils.throwableToString(throwable))))
        }

        rooms.setJoined(roomId, false)
        eventsSubjectWrapper.onJoinFailed(JoinResponse.Error.OTHER_ERROR)
        rooms.leftRoom(roomId)
    }

    /**
     * Ignored after the client stops. Non-call messages and unparsable ones are dropped. A message
     * whose room is unknown is reported against the active room, and dropped if no room is active.
     * process calls back into the contract methods of this client.
     */
    private fun processMessage(msg: SocketMessage) {
        if (isNotRunning()) {
            return
        }

        if (RtcMessageBase.isVideoCallMessage(msg)) {
            val parsedMsg = RtcMessageBase.createMessage(msg) ?: return
            val room = getRoom(parsedMsg.roomId) ?: activeRoom ?: return
            room.server?.report?.newEvent(ReportEventType.MESSAGE_RECEIVED, message = msg.message)
            parsedMsg.process(this)
        }
    }

    /**
     * Reuses an already open socket; otherwise it opens one first. The room itself comes from the
     * call type's receiveExistingRoom, and the media manager is switched to SIP mode when the room
     * is a SIP call.
     */
    private fun receiveExistingRoom(callConfig: CallType.Incoming): Observable<CallRoom> {
        val openServerConnection = if (!RtcServer.isOpened()) {
            openServerChanel()
        } else {
            Observable.just(true)
        }
        return openServerConnection.flatMap {
            callConfig.receiveExistingRoom(this@WebRtcClient)
        }.doOnNext { room ->
            mediaStateManager.setIsSipCallType(room.isSipCall)
        }
    }

    /**
     * Подписка на изменения состояния сети.*/
    private fun registerNetStateChanges() {
        // skip(1) ignores the first emitted state and distinctUntilChanged ignores repeats. For
        // example, the values true, true, false, false, true reach processInternetStateChanged as
        // false, then true.
        networkUtils
            .networkStateObservable()
            .skip(1)
            .distinctUntilChanged()
            .doOnNext(::processInternetStateChanged)
            .subscribe({ }, errorConsumer)
            .storeIn(netDisposable)
    }

    @Suppress("UNUSED_PARAMETER", "UNUSED")
    private fun rejectIncomingCallAction(client: WebRtcClient, chatId: UUID, reason: String) {
        client.logReject(chatId, "reject_from_method_${AppRTCUtils.getCallerMethods(5)}")
        client.stopSoundNotification()
        val room = client.getRoom(chatId)
        if (room != null) {
            client.waitingForActionPendingEvent?.let { eventId ->
                room.server?.report?.closePendingEvent(eventId)
                client.waitingForActionPendingEvent = null
            }
            room.server?.rejectRequest(reason, room.isMeeting, room.docInfo?.docUUID)
                ?.subscribe(Functions.emptyConsumer(), client.errorConsumer)
                ?.storeIn(client.requestDisposables)
        }

        client.rooms.leftRoom(chatId)

        if (!client.isNotRunning() && client.parallelCall == null) {
            client.setClientState(SPEAKING)
        }
    }

    /**
     * Runs on the io scheduler. isNotRunning() is checked when the action executes, so work queued
     * before the client stopped is skipped.
     */
    private fun runOnExecutor(action: Action) {
        Completable.fromAction {
            if (!isNotRunning()) {
                action.run()
            }
        }.subscribeOn(Schedulers.io())
            .subscribe(Functions.EMPTY_ACTION, errorConsumer)
            .storeIn(executorDisposables)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun sendAcceptAction(client: WebRtcClient, enableCamera: Boolean, roomInfo: CallRoom) {
        // The speaker is turned on exactly when the camera is, before the accept request is sent.
        client.apply {
            mediaStateManager.apply {
                isVideoEnabled = enableCamera
                setSpeakerModeOn(enableCamera)
            }
            acceptCall(roomInfo, enableCamera)
        }
    }

    private fun sendAcceptMeetingParticipate(meetingId: UUID?) {
        if (meetingId != null){
            runOnExecutor {
                // The blocking controller call runs on the io executor, not on the caller's
                // thread.
                controller.get().acceptMeeting(meetingId)
            }
        }
    }

    /**
     * Opens an INVITE report event, keeps its id as invitePendingEvent and sends it as reportId,
     * or NIL_UUID when there is no report. SIP rooms use the SIP invite request with the phone
     * number; others use the plain invite. A request error while running is handled like a
     * NETWORK_ERROR reply, which removes the member.
     */
    private fun sendInvite(roomInfo: CallRoom, member: Member) {
        val logEvent = roomInfo.server?.report?.newEvent(ReportEventType.INVITE, memberTo = member.uuid)
        logEvent?.let {
            invitePendingEvent = it.id
        }
        (roomInfo.asOutgoingSip()?.let { outgoingSip ->
            roomInfo.server?.sipInviteRequest(
                inviteMemberId = member.uuid,
                reportId = logEvent?.id ?: UUIDUtils.NIL_UUID,
                sipPhoneNumber = outgoingSip.sipPhoneNumber,
                isCompany = outgoingSip.isCompany
            )
        } ?: roomInfo.server?.inviteRequest(targetMemberId = member.uuid, reportId = logEvent?.id ?: UUIDUtils.NIL_UUID))
            ?.observeOn(Schedulers.io())
            ?.subscribe({ obj ->
                obj.sendInviteCallback(member)
            }, {
                if (!isNotRunning()) {
                    onInviteResponse(roomInfo, member, RtcOnInviteMsg.InviteError.NETWORK_ERROR)
                }
            })
            ?.storeIn(requestDisposables)
    }

    /**
     * Turning off disposes the proximity stream right away. The sensor is toggled only when its
     * state differs, and setSensorsEnabled runs on the main thread. Turning on then subscribes to
     * proximityState on io, recreating the serial if it was disposed.
     */
    private fun setAudioManagerSensorEnabled(enabled: Boolean) {
        if (!enabled && !proximityStateDisposable.isDisposed) {
            proximityStateDisposable.dispose()
        }

        audioManager?.apply {

            if (isSensorEnabled != enabled) {

                Observable.just(enabled)
                    .doOnSubscribe { audioManager?.setSensorsEnabled(enabled) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .subscribe({ isEnabled ->
                        if (isEnabled && audioManager != null) {
                            if (proximityStateDisposable.isDisposed) {
                                proximityStateDisposable = SerialDisposable()
                            }

                            audioManager?.proximityState
                                ?.observeOn(Schedulers.io())
                                ?.subscribe(::proximityStateCallback, errorConsumer)
                                ?.storeIn(proximityStateDisposable)
                        }
                    }, errorConsumer)
                    .storeIn(mediaStateChangesDisposable)
            }
        }
    }

    private fun setCallState(value: CallState) {
        callStateHolder.callState = value
    }

    @Synchronized
    internal fun setClientState(newState: CallState) {
        if (newState == callState) {
            return
        }
        val prevState = callState

        setCallState(newState)

        onClientStateSwitched(newState)

        eventsSubjectWrapper.onClientStateChanged(prevState, newState)
    }

    /**
     * SPEAKING stops both timers; the connecting states start the 30-second connection timer;
     * INCOMING_CONNECTING_TO_ROOM and OUTGOING_DIAL_TO_USER start the 60-second notification
     * timer. Other states leave running timers alone.
     */
    private fun setupConnectionTimer(clientState: CallState) {
        when (clientState) {
            SPEAKING -> {
                stopConnectionTimer()
            }
            INCOMING_CONNECTING_TO_USER,
            OUTGOING_CONNECTING_TO_USER -> {
                startConnectionTimer()
            }
            INCOMING_CONNECTING_TO_ROOM,
            OUTGOING_DIAL_TO_USER -> {
                startNotificationTimer()
            }
            else -> {
            }
        }
    }

    @Suppress("UNUSED")
    private fun setupIncomingCallHandler(client: WebRtcClient, chatId: UUID?) {
        // The opened WAITING_FOR_ACTION event is closed later by acceptCall.
        val pendingEvent = client.getRoom(chatId)?.server?.report?.newEvent(ReportEventType.WAITING_FOR_ACTION)
        if (pendingEvent != null) {
            client.waitingForActionPendingEvent = pendingEvent.id
        }
        client.setClientState(INCOMING_SHOW_NOTIFICATION)
    }

    /**
     * The state is checked when the timer fires, 30 seconds later. If the call has reached
     * SPEAKING, nothing happens; otherwise the UI hears of the timeout and the call is terminated.
     */
    private fun startConnectionTimer() {
        connectionTimerDisposable.dispose()
        connectionTimerDisposable = SerialDisposable()
        Observable.timer(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .filter { callState != SPEAKING }
            .subscribe(
                {
                    eventsSubjectWrapper.connectingToUserTimeout()
                    connectionTimerDisposable.dispose()
                    terminateInternal()
                },
                { }
            )
            .storeIn(connectionTimerDisposable)
    }

    private fun startNotificationTimer() {
        notificationTimerDisposable.dispose()
        notificationTimerDisposable = SerialDisposable()
        // Fires after 60 seconds if the call is not SPEAKING, or if exactly one room is left and
        // it is on hold, since && binds tighter than ||. For example, a held room whose partner
        // hung up keeps SPEAKING through onNoMoreActiveRooms, and this timer then cancels it with
        // HANG_UP.
        Observable.timer(NOTIFICATION_TIME_LIMIT, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .filter { callState != CallState.SPEAKING || rooms.count() == 1 && holdRoom != null }
                .subscribe({
                    (parallelCall ?: activeRoom)?.let {
                        cancelNotification(it, RtcCancelMsg.CancelReason.HANG_UP)
                    } ?: terminateInternal()
                    notificationTimerDisposable.dispose()
                }, { error ->
                    Timber.e(error)
                })
                .storeIn(notificationTimerDisposable)
    }

    private fun startOutgoingCallOnExecutor(client: WebRtcClient, type: CallType) {
        // Order matters: the factory must exist before makeOutgoingCall creates peers and joins.
        client.logSelfInfo(client.activeRoom?.server?.report)
        client.createPeerConnectionFactory()
        client.makeOutgoingCall(type)
    }

    /**
     * Only outgoing video calls. After 20 seconds the menu is shown if the invited member has
     * still not joined and is the only member; otherwise the error path only logs.
     */
    private fun startShowingDialerSuggestTimer(callType: CallType) {
        if (callType !is CallType.OutgoingVideo) return
        val memberToInviteUUID = callType.memberToInviteId()!!
        dialerHelperTimerDisposable.dispose()
        dialerHelperTimerDisposable = SerialDisposable()
        Observable.timer(BEFORE_OUTGOING_SUGGEST_MENU_SHOW_SEC, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap {
                    val room = getRoom(callType.conversationId)
                    val member = room?.get(memberToInviteUUID)
                    return@flatMap if (member != null && !MembersCollectionImpl.isMemberJoined(member)
                            && room?.onlyOneMember() == true) {
                        Observable.just(member)
                    } else {
                        Observable.error(Exception("Can't show dialer menu"))
                    }
                }
                .subscribe({
                    updateVisibleSuggestMenu(it)
                    dialerHelperTimerDisposable.dispose()
                }, { Timber.e(it) })
                .storeIn(dialerHelperTimerDisposable)
    }

    /**
     * Stops both the connection timer and the notification timer.
     */
    private fun stopConnectionTimer() {
        connectionTimerDisposable.dispose()
        notificationTimerDisposable.dispose()
    }

    private fun subscribeOnAuthEvent() {
        if (authEventDisposable.isDisposed) authEventDisposable = SerialDisposable()
        // set disposes the previous auth subscription. A LOGOUT event ends the call through
        // terminate.
        authEventDisposable.set(
                loginInterface.eventsObservable
                        .subscribe {
                            if (it.eventType == AuthEvent.EventType.LOGOUT) terminate()
                        }
        )
    }

    private fun subscribeToMessages() {
        val report = activeRoom?.server?.report

        if (socketMessageDisposable.isDisposed) socketMessageDisposable = SerialDisposable()
        // retry resubscribes after every error with no limit, so a broken message stream never
        // ends the call; each error is only logged. Socket errors are logged too.
        RtcServer.observeMessages().doOnError { t ->
            Timber.e(t, "WEB-RTC-CLIENT: messages error, report: %s", report)
        }.retry().observeOn(Schedulers.io())
                .subscribe({ processMessage(it) }, errorConsumer)
                .storeIn(socketMessageDisposable)

        if (socketErrorDisposable.isDisposed) socketErrorDisposable = SerialDisposable()
        RtcServer.onSocketError().subscribe({
            writeLog("Socket error: $it, report: $report")
        }, errorConsumer).storeIn(socketErrorDisposable)
    }

    private fun subscribeToPwrBtnClick() {
        // Subscribes at most once until unsubscribeFromPwrBtnClick resets the field.
        if (pwrBtnUtils != null) return

        pwrBtnUtils = PowerButtonUtils(appContext)
        pwrBtnUtils?.subscribe({ onSinglePwrClick(it) }, errorConsumer)
    }

    override fun switchCameraType() {
        runOnExecutor(Action {
            factory?.switchCamera()
        })
    }

    fun terminate() {
        runOnExecutor(Action {
            // Runs later on the executor, and not at all if the client has already stopped.
            terminateInternal()
        })
    }

    fun terminate(notifyRejectIfNeeded: Boolean) {
        runOnExecutor(Action {
            // The reject is sent only before the call was accepted and only when asked;
            // termination happens in every case.
            if (callState == CallState.INCOMING_SHOW_NOTIFICATION
                    || callState == CallState.INCOMING_CONNECTING_TO_ROOM) {
                if (notifyRejectIfNeeded) {
                    activeRoom?.let {
                        it.server!!.rejectRequest("", it.isMeeting, it.docInfo?.docUUID)
                                .subscribe(Functions.emptyConsumer<Any>(), errorConsumer)
                                .storeIn(requestDisposables)
                    }
                }
            }
            VideoCallManagerImpl.instance.terminateCall()
        })
    }

    internal fun terminateInternal() {
        // Runs at once on the calling thread, unlike terminate().
        VideoCallManagerImpl.instance.terminateCall()
    }

    @Synchronized
    private fun tryStartLocalVideo() {
        // Needs an initialized factory, an available camera and granted camera permission.
        // Otherwise the call quietly goes on without local video.
        if (factory.isNotNullAndInitialized() && mediaStateManager.isCamAvailable
            && mediaStateManager.isCamPermissionsGranted) {
            factory?.createLocalVideoIfAbsence(appContext, true)
        }
    }

    fun unholdConversation() {
        runOnExecutor(Action {
            // Does nothing without a held room. If the current room exists and callsHoldCount is
            // below 1, it is held in turn and the two rooms swap. Otherwise it is left and the
            // count resets. For example, after one hold the count is 1, so unholding leaves the
            // current room and resets the count to 0.
            val roomUUID = holdRoom?.uuid ?: return@Action

            // The current room is put on hold, or left once the hold limit is reached
            val roomToHold = activeRoom
            if (roomToHold != null && callsHoldCount < 1) {
                holdConversation(roomToHold)
            } else {
                rooms.leftRoom(roomToHold)
                callsHoldCount = 0
            }

            val roomToActivate = getRoom(roomUUID) ?: return@Action
            roomToActivate.state = RoomState.ACTIVE
            factory?.updateServerChanel(roomToActivate.server)

            // SIP rooms become SPEAKING at once and each member is unheld and marked connected.
            // Other rooms update the UI after a 500 ms timer.
            if (roomToActivate.isSipCall) {
                mediaStateManager.setIsSipCallType(true)
                setClientState(CallState.SPEAKING)
                roomToActivate.members().forEach {
                    factory?.phoneUnhold(it.uuid)
                    it.setIsConnected(true)
                }
                eventsSubjectWrapper.updateActiveRoom(roomToActivate)
            } else {
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            eventsSubjectWrapper.updateActiveRoom(roomToActivate)
                        }.storeIn(requestDisposables)
            }
        })
    }

    private fun updateVisibleSuggestMenu(member: Member? = null) {
        setMemberForSuggestMenu(member)
        eventsSubjectWrapper.onShowOutgoingDialerSuggest(member)
    }

    private fun vibrateIfPossible() {
        ringtoneManager?.startVibrationIfPossible()
    }

    private fun writeLog(message: String) {
        // Logs with the WEB-RTC-CLIENT prefix and the current thread info.
        Timber.d("WEB-RTC-CLIENT: %s, (Thread: %s", message, AppRTCUtils.getThreadInfo())
    }

    fun acceptCallAction(room: CallRoom, videoEnabled: Boolean) {
        VideoCallManagerImpl.instance.acceptCallAction(room, videoEnabled)
    }

    override fun acceptCallAndFinishCurrentRoom(room: CallRoom) {
        // false leaves the current room; acceptCallAndHoldCurrentRoom passes true to hold it
        // instead.
        acceptParallelCall(room, false)
    }

    override fun acceptCallAndHoldCurrentRoom(room: CallRoom) {
        acceptParallelCall(room, true)
    }

    fun cleanupResources() {
        // The TERMINATING check makes repeated calls do nothing. Setting it first makes
        // isNotRunning true, so queued executor work is skipped while all rooms are left and
        // dispose runs. Exceptions are only logged.
        if (callState == CallState.TERMINATING) {
            return
        }
        try {
            setClientState(CallState.TERMINATING)
            rooms.leftAllRooms()
            dispose()
        } catch (error: Exception) {
            Timber.e(error)
        }
    }

    override fun connected(uuid: String, conversationId: UUID) {
        if (isNotRunning()) {
            return
        }
        val room = getRoom(conversationId) ?: return
        // исходящий sip звонок, никаких коннектов быть не должно
        if (room.isOutgoingSipCall) return

        // фейковый юзер
        if (uuid.equals(SHARED_CONNECTION_ID, ignoreCase = true)) {
            ArrayList<Member>()
                    .apply {
                        room.members()
                                .forEach {
                                    if (it.isJoined) add(it)
                                }
                    }
                    .forEach {
                        onRtcConnected(it.uuid, room)
                    }
            return
        }
        onRtcConnected(uuid, room)
    }

    /**
     * Uses selfUuid for both ids of the holder and is null until factory is initialized.
     */
    val localVideoTrack: TrackHolder? get() =
        if (factory.isNotNullAndInitialized()) {
            TrackHolder(selfUuid, selfUuid, factory?.localVideoTrack, false, true)
        } else {
            null
        }

    /**
     * Текущая основная комната звонка.
     */
    override val activeRoom: CallRoom? get() = rooms.activeRoom

    /**
     * The stream of client events that eventsSubjectWrapper sends to the UI.
     */
    val clientEvents: Observable<ClientEvent> get() = eventsSubjectWrapper.clientEvents

    /**
     * Возвращает комнату параллельного звонка, а при её отсутствии — основную комнату
     * или комнату на удержании.
     */
    override val availableRoom: CallRoom? get() = parallelCall ?: activeRoom ?: holdRoom

    /**
     * These getters read rooms each time, so they reflect the current room states.
     */
    val holdRoom: CallRoom? get() = rooms.roomOnHold

    val parallelCall: CallRoom? get() = rooms.parallelRoom

    /**
     * Without an audio manager, the earpiece is reported as selected and the supported list is
     * empty.
     */
    val selectedOutputAudioDevice: AudioDeviceConfig
        get() = audioManager?.selectedAudioDevice ?: AudioDeviceConfig.EARPIECE

    val supportedAudioDevices: List<AudioDeviceConfig>
        get() = audioManager?.supportedAudioDevices.orEmpty()

    override fun getMediaState(): LocalMediaState = mediaStateManager

    /**
     * Текущее состояние звонка.
     */
    val callState: CallState
        /**
         * Synchronized with setClientState, so readers see the value of a completed transition.
         */
        @Synchronized get() = callStateHolder.callState

    /**
     * Получить удалённые видео-треки со всех участвующих в звонке участников.
     */
    val remoteVideoTracks: List<TrackHolder>
        get() = activeRoom?.members()
            ?.filter { it.haveRemoteVideoOrDesktop()  }
            ?.mapTracks()
            ?: listOf()

    /**
     * True when rooms reports any room as joined.
     */
    override val isJoined: Boolean get() = rooms.hasRoomIsJoined()

    /**
     * True only when a full-screen id is set, a member of the active room matches it
     * case-insensitively, and factory has tracks for that member.
     */
    fun hasActiveFullscreenMode(): Boolean {
        return activeRoom
            ?.members()
            ?.find { it.uuid.equals(fullScreenModeMemberId, ignoreCase = true) }
            ?.let { factory?.getTracks(listOf(it)) }
            ?.isNotEmpty() ?: false
    }

    /**
     * Both TERMINATING and INACTIVE count as not running. Most callbacks return early in these
     * states.
     */
    fun isNotRunning(): Boolean =
        callState == CallState.TERMINATING || callState == CallState.INACTIVE

    internal fun isSimSupport(): Boolean {
        // false when the telephony service is unavailable or no SIM is inserted.
        val manager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return manager != null && manager.simState != TelephonyManager.SIM_STATE_ABSENT
    }

    /**
     * Покинуть доступную комнату; входящий звонок с показанным уведомлением отклоняется.
     */
    fun leftCurrentRoom() {
        val availableRoom = availableRoom
        if (availableRoom != null) {
            // While the notification is shown, leaving means rejecting with no message.
            if (callState == CallState.INCOMING_SHOW_NOTIFICATION) {
                rejectIncomingCall(availableRoom.uuid, null)
            } else rooms.leftRoom(availableRoom)
        }
    }

    /**
     * Обработчик ошибок медиа-соединения.
     * @param connectionId идентификатор подключения
     * @param conversationId идентификатор разговора
     */
    override fun connectionFailed(connectionId: String, conversationId: UUID) {
        if (isNotRunning()) return
        val room = getRoom(conversationId) ?: return
        // Removes the member whose uuid equals connectionId, if there is one.
        connectionFailed(room, connectionId)
        // Обрыв ICE-соединения: если за 30 секунд соединение не восстановится, звонок завершается
        if (connectionId.equals(SHARED_CONNECTION_ID, ignoreCase = true) && !isNotRunning()) {
            room.members().forEach { it.setIsConnected(false) }
            eventsSubjectWrapper.onIceConnectionFailed()
            // A repeated failure restarts the 30-second timer instead of adding a second one.
            iceConnectionFailedDisposable.dispose()
            iceConnectionFailedDisposable = SerialDisposable()
            Observable.timer(
                ICE_FAILED_TIME_LIMIT,
                TimeUnit.SECONDS
            ).observeOn(Schedulers.io()).subscribe({
                eventsSubjectWrapper.onEstablishConnectionFailed()
                terminateInternal()
            }, { })
                .storeIn(iceConnectionFailedDisposable)
        }
    }

    /**
     * Only for outgoing types, and only while idle. It resets per-call state, moves to
     * NEW_CONVERSATION and installs a new media manager. The room is created only when the
     * returned Single is subscribed. startOutgoingCall must follow, because it checks for
     * NEW_CONVERSATION.
     */
    fun createConversation(callType: CallType): Single<CallRoom> {
        require(callType !is CallType.Incoming) { "Call type should be outgoing" }
        check(isNotRunning()) { "Call is already running" }
        fullScreenModeMemberId = null
        initDisposables()
        pausedState = null
        pendingPermissionsToRequest.clear()
        deferredTasksAfterReceiptPermissions.clear()
        setClientState(CallState.NEW_CONVERSATION)
        val manager = createMediaChangeListener(callType.videoEnabled)
        manager.setIsSipCallType(callType.isSipCallType)
        manager.setSpeakerModeOn(callType.videoEnabled)
        mediaStateManager = manager
        return Single.create { emitter ->
            createConversationInEmitter(this, callType, emitter)
        }
    }

    override fun createJitsiPC(room: CallRoom, config: RtcIceConfig): VideoCallPeerConnection {
        // Requires factory; builds the room's shared peer connection with the given ICE config.
        val factory = factory!!
        return factory.createJitsiPeerConnection(room.uuid, config, room.server!!, room.sessionId)
    }

    override fun createSipPC(member: Member, connectionId: String?): VideoCallPeerConnection {
        // Throws InvalidParameterException unless the active room is a SIP call. A member without
        // a phone number gets an empty string.
        val activeRoom = activeRoom
        if (activeRoom == null || !activeRoom.isSipCall) {
            throw InvalidParameterException()
        }
        val factory = factory!!
        return factory.createSIPPeerConnection(
            member.uuid,
            connectionId,
            activeRoom.uuid,
            member.sipPhoneNumber ?: "",
            activeRoom.server!!,
            activeRoom.sessionId
        )
    }

    override fun disconnected(uuid: String, conversationId: UUID) {
        if (isNotRunning()) return
        val room = getRoom(conversationId) ?: return
        // Rooms on hold ignore disconnects, so their members are not removed while held. Unlike
        // connectionFailed, the shared id only marks members disconnected and starts no
        // termination timer.
        if (room.isHold) return
        val member = room.get(uuid)
        if (member != null) {
            connectionFailed(room, uuid)
            eventsSubjectWrapper.onMemberDisconnected(member)
        }
        if (uuid.equals(SHARED_CONNECTION_ID, ignoreCase = true) && !isNotRunning()) {
            room.members().forEach { it.setIsConnected(false) }
        }
    }

    /**
     * These four UI actions are queued on the executor and dropped if the client has stopped by
     * then.
     */
    override fun enableAudio(value: Boolean) {
        runOnExecutor { mediaStateManager.enableAudio(value) }
    }

    override fun enableLimitedMode(value: Boolean) {
        runOnExecutor { mediaStateManager.enableLimitedMode(value) }
    }

    override fun enableVideo(value: Boolean) {
        runOnExecutor { mediaStateManager.enableVideo(value) }
    }

    override fun finishActiveCall() {
        runOnExecutor { activeRoom?.let { rooms.leftRoom(it) } }
    }

    override fun holdSabyVideoCall() {
        runOnExecutor { holdConversation(activeRoom) }
    }

    /**
     * The profile is loaded first, then the invite goes into the room that is active at that
     * moment.
     */
    override fun inviteNewMember(id: UUID) {
        loadMember(id).observeOn(Schedulers.io()).subscribe { member ->
            if (isNotRunning()) return@subscribe
            performInvite(member, activeRoom)
        }.storeIn(inviteNewMembersDisposable)
    }

    override fun mergeWithActiveCall(roomId: UUID) {
        // Joins the given room again, for example one held earlier.
        runOnExecutor { getRoom(roomId)?.let { performJoin(it) } }
    }

    override fun onAccept(member: Member) {
        // Only a call that is still dialing moves on; other states ignore the accept.
        if (callState == CallState.OUTGOING_DIAL_TO_USER) {
            setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
        }
    }

    /**
     * Rooms other than the active one are ignored.
     */
    override fun onActiveClientChanged(room: CallRoom) {
        if (room.uuid == activeRoom?.uuid) {
            rooms.leftRoom(room, RtcServer.LeftRequestReason.HANG_UP)
        }
    }

    override fun onCallRecording(memberFrom: MemberInfo, state: RtcRecordingMsg.RecordingState) {
        eventsSubjectWrapper.onCallRecording(memberFrom, state)
    }

    override fun onCancel(room: CallRoom, reason: RtcCancelMsg.CancelReason) {
        logCancel(reason)
        cancelNotification(room, reason)
        // An ACCEPTED cancel while dialing moves the call to connecting, like onAccept.
        if (RtcCancelMsg.CancelReason.ACCEPTED == reason && callState == CallState.OUTGOING_DIAL_TO_USER) {
            setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
        }
    }

    override fun onChangeMedia(roomId: UUID, member: MemberInfo, changeMediaState: ChangeMediaState) {
        // Full-screen mode ends when its member turns off both remote video and desktop.
        if (member.uuid.equals(fullScreenModeMemberId, ignoreCase = true) && !member.isRemoteVideoEnabled
            && !member.isDesktopEnabled) {
            fullScreenModeMemberId = null
        }
        eventsSubjectWrapper.onChangeMedia(roomId, member, changeMediaState)
    }

    /**
     * A move to the room already active is ignored. An unknown room is created as incoming video.
     * isNewRoom is set to false so the join merges the server's members. An accepted move holds
     * the current room; otherwise the current room is left with CHANGE_ROOM.
     */
    override fun onChangeRoom(targetRoomId: UUID, accepted: Boolean) {
        if (isNotRunning()) return
        val activeRoom = activeRoom
        if (activeRoom != null && targetRoomId == activeRoom.uuid) return
        val room = rooms[targetRoomId]
            ?: rooms.createRoom(CallType.IncomingVideo(targetRoomId, null, false), selfUuid)
        room.state = RoomState.ACTIVE
        room.isNewRoom = false
        if (accepted) {
            holdConversation(activeRoom)
        } else {
            rooms.leftRoom(activeRoom, RtcServer.LeftRequestReason.CHANGE_ROOM)
        }
        performJoin(room)
    }

    override fun getConnection(uuid: String): VideoCallPeerConnection? = factory?.get(uuid)

    /**
     * Получить комнату по ее идентификатору
     */
    override fun getRoom(roomId: UUID?): CallRoom? = rooms[roomId]

    override fun onConcurrentInvite(callType: CallType.Incoming): Observable<CallRoom> {
        val roomsCount = rooms.count()

        // With more than one room already, an unknown call is recorded as UNDEFINED and rejected
        // right away with the "later" text.
        if (roomsCount > 1 && getRoom(callType.conversationId) == null) {
            rooms.createRoom(callType, selfUuid, RoomState.UNDEFINED).apply {

                server!!.rejectRequest(appContext.resources.getString(R.string.video_call_later), false)
                    .subscribe(Functions.emptyConsumer(), errorConsumer)
                    .storeIn(requestDisposables)
            }
            return Observable.error(Throwable("Concurrent call cannot be made(rooms size more 1)"))
        }

        // Only a SPEAKING client takes a second call as a PARALLEL room. For example, with one
        // active room the invite is shown with vibration but no ringtone; if the client stopped
        // speaking and more than two rooms exist by the time the room arrives, it is rejected. A
        // failed fetch leaves the room.
        if (callState == CallState.SPEAKING && getRoom(callType.conversationId) == null) {
            rooms.createRoom(callType, selfUuid, RoomState.PARALLEL).apply {
                if (!callType.inviteEventId.isNullOrBlank()) {
                    this.server?.report?.closeRemoteEvent(callType.inviteEventId, ReportEventType.INVITE, null)
                }
            }
            return receiveExistingRoom(callType).doOnError { rooms.leftRoom(callType.conversationId) }
                .doOnNext { room ->
                    if (isNotRunning())
                        return@doOnNext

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
        // Reached for a known room, or when the client is not SPEAKING.
        return Observable.error(Throwable("Concurrent call cannot be made"))
    }

    override fun onHoldMember(memberFrom: Member, room: CallRoom) {
        memberFrom.hold = true

        // SIP members keep their connection while held; other members have theirs removed.
        if (!room.isSipCall()) {
            factory?.remove(memberFrom.uuid)
        }

        eventsSubjectWrapper.onMemberHold(memberFrom, room.uuid)
    }

    override fun onHoldRoomEmpty(holdRoom: CallRoom) {
        // Only the room currently on hold is left, with HANG_UP, and the UI is told.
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
        // UNDEFINED means no error. Outgoing SIP calls then create the media offer, and others
        // drop the pending invite event. On any other value, the member is removed and the pending
        // event is closed with the error code under "message".
        if (errorReason == RtcOnInviteMsg.InviteError.UNDEFINED) {
            if (room.isOutgoingSipCall()) {
                createOfferConnection(memberFrom)
            } else {
                invitePendingEvent?.let { room.server?.report?.removePendingEvent(it) }
                eventsSubjectWrapper.onInvite(memberFrom, errorReason)
            }
        } else {
            room.removeMember(memberFrom.uuid)
            invitePendingEvent?.let {
                val params = hashMapOf<String, Any>("message" to errorReason.errorCode)
                room.server?.report?.closePendingEvent(it, params, EventErrorType.NO_ERROR)
                invitePendingEvent = null
            }
            eventsSubjectWrapper.onInvite(memberFrom, errorReason)
        }
    }

    /**
     * A joined member moves a dialing call to connecting and resizes media settings. Non-SIP
     * members count as connected at once, while SIP members wait for onSipConnected.
     */
    override fun onJoined(room: CallRoom, member: Member) {
        if (callState == CallState.OUTGOING_DIAL_TO_USER)
            setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
        val callSize = room.countMembers()
        factory?.applyMediaSettings(mediaStateManager.getMediaSettings(callSize))
        eventsSubjectWrapper.onJoined(room, member)
        if (!room.isSipCall()) {
            onRtcConnected(member.uuid, room)
        }
    }

    override fun onLeft(room: CallRoom, member: Member, reason: RtcLeftMsg.LeftReason) {
        room.removeMember(member.uuid)
        eventsSubjectWrapper.onLeft(member, reason, room)
    }

    override fun onLeftRoom(room: CallRoom, dontKillPeerConnection: Boolean) {
        // The shared connection is removed only for active or held rooms, unless the caller asks
        // to keep it. Held rooms keep their members so unholding can restore them.
        if (!dontKillPeerConnection && (room.state == RoomState.ACTIVE || room.state == RoomState.HOLD)) {
            factory?.remove(SHARED_CONNECTION_ID)
        }
        if (room.state != RoomState.HOLD) {
            room.removeAllMembers()
        }
    }

    override fun onMemberAddedToRoom(member: Member, newMembersCount: Int) {
        updateVisibleSuggestMenu()
        eventsSubjectWrapper.onAddedMember(member, newMembersCount)
    }

    /**
     * Factory changes run only while running with an initialized factory, and media settings are
     * recomputed only while members remain. For example, a count of 0 after the last member leaves
     * changes no settings.
     */
    override fun onMemberLeftFromRoom(memberId: String, newMembersCount: Int) {
        if (memberId == memberForSuggestMenu?.uuid) {
            updateVisibleSuggestMenu()
        }
        if (memberId.equals(fullScreenModeMemberId, true)) {
            fullScreenModeMemberId = null
        }
        val isNeedChangeVideo = isNotRunning().not() && factory.isNotNullAndInitialized()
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

    /**
     * newMember.bidden must be set. The inviter is looked up before the new member is added.
     */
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
     * With a held room left, the call stays SPEAKING and the 60-second notification timer decides
     * whether it ends; without one, the call is terminated.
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
     * Each pause creates and starts a new BackgroundCallManager with the current media state.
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

    /**
     * The UI is told before the member is removed, so listeners can still find the member in the
     * room.
     */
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
        // Being removed by someone else means leaving the room; other removals only drop the named
        // member.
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

    /**
     * Stops the background manager and enables local video again for video calls.
     */
    fun onResume() {
        if (isNotRunning()) {
            return
        }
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

    /**
     * Marks the room's SIP leg as connected, then handles the member like any other connection.
     */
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

    /**
     * The speaker list is updated for every room, but the UI is refreshed only for the active one.
     */
    override fun onUpdateSpeakers(room: CallRoom, speakers: List<String>) {
        room.updateSpeakersList(speakers)
        if (room.uuid == activeRoom?.uuid) {
            eventsSubjectWrapper.updateActiveRoom(room)
        }
    }

    /**
     * The UI hears of the camera error before the capture is reinitialized.
     */
    fun onVideoCaptureError() {
        if (isNotRunning()) {
            return
        }
        eventsSubjectWrapper.onCameraError()
        factory?.reInitVideoCaptureOnError()
    }

    /**
     * Does nothing after stopping, when already paused, or without an initialized audio manager.
     * Otherwise it saves the video and mic flags, turns both off and mutes remote audio until
     * resumeSabyVideoCall.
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

        pausedState = AudioVideoState().apply {
            videoEnabled = mediaStateManager.isVideoEnabled()
        }
        pausedState?.micEnabled = mediaStateManager.isAudioEnabled()

        enableVideoInternal(false)
        enableAudio(false)
        factory?.setRemoteAudioMute(true)

        eventsSubjectWrapper.onCallPaused()
    }

    /**
     * Vibration runs whenever the client is running. The ringtone plays only without a parallel
     * call and when the phone state allows it.
     */
    fun playIncomingCallRingtoneVibration() {
        if (isNotRunning())
            return

        subscribeToPwrBtnClick()
        createRingtoneManagerIfNeeded()

        vibrateIfPossible()
        if (parallelCall != null || !isPossibleToPlayRingtone)
            return

        playRingtone()
    }

    /**
     * Fails when there is no account personId or a call is already running. It resets per-call
     * state, enters INCOMING_CONNECTING_TO_ROOM, which starts the 60-second notification timer,
     * and initializes audio with sensors off. The room setup and the socket connection then run on
     * io.
     */
    fun processInvite(callConfig: CallType.Incoming): Observable<CallRoom> {
        val account = loginInterface.currentAccount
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
        mediaStateManager = createMediaChangeListener()
        selfUuid = account.personId!!
        rooms.clear()

        audioManager = AudioManager(
            appContext,
            mediaStateManager,
            VideoCallManagerImpl.instance.telecomConnectionProvider
        ).init()
        setAudioManagerSensorEnabled(false)

        return Observable.fromCallable {
            processInvite(this, callConfig)
        }.subscribeOn(Schedulers.io())
            .flatMap {
                return@flatMap connectToExistingRoom(callConfig)
            }
    }

    /**
     * The original handler is captured only while no custom one exists, so repeated calls do not
     * wrap the custom handler in itself.
     */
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

    fun rejectIncomingCall(roomId: UUID, rejectMessage: String?) {
        runOnExecutor {
            // On success, a parallel room is left; otherwise the notification state is kept. A
            // failed reject is shown as an error and ends the call.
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

    override fun rejectParallelCall(roomId: UUID) {
        rejectIncomingCall(roomId, null)
    }

    /**
     * Выставит действующий обработчик исключений стандартного в то место, где он был, когда запустился
     * видеозвонок. По сути, убирает кастомный обработчик.
     *
     * Только т.к. мы заменяем staandart uncaughtExceptionHandler, необходимо его возбернуть.
     */
    fun restoreOriginalUncaughtExceptionHandler() {
        if (customUncaughtExceptionHandler == null) return
        Thread.setDefaultUncaughtExceptionHandler(originalUncaughtExceptionHandler)
    }

    override fun resumeSabyVideoCall() {
        if (isNotRunning()) return

        // While the notification is still shown, resuming only shows it again for the parallel or
        // active room.
        if (callState == CallState.INCOMING_SHOW_NOTIFICATION) {
            val roomToShowNotification = parallelCall ?: activeRoom
            if (roomToShowNotification != null) {
                eventsSubjectWrapper.showCallNotification(roomToShowNotification.uuid)
            }
            return
        }

        // Missing snapshot values fall back to video off and mic on.
        if (pausedState != null) {
            audioManager?.takeIf(AudioManager::isInitialized)
                ?.resume()
            enableVideoInternal(pausedState?.videoEnabled ?: false)
            enableAudio(pausedState?.micEnabled ?: true)
            factory?.setRemoteAudioMute(false)
            pausedState = null
            eventsSubjectWrapper.onCallResumed()
        }
    }

    /**
     * Applies the camera choice and sends the accept on the executor.
     */
    fun sendAccept(room: CallRoom, videoEnabled: Boolean) {
        runOnExecutor { sendAcceptAction(this, videoEnabled, room) }
    }

    override fun setFullscreenModeFromUser(userId: String?) {
        // The proximity sensor is on only when no member is shown full screen.
        fullScreenModeMemberId = userId
        setAudioManagerSensorEnabled(userId == null)
    }

    override fun setMemberForSuggestMenu(memberForSuggestMenu: Member?) {
        this.memberForSuggestMenu = memberForSuggestMenu
    }

    override fun setOutputAudioDevice(audioDevice: AudioDeviceConfig) {
        audioManager?.setAudioDevice(audioDevice)
        eventsSubjectWrapper.onChangeOutputAudioDevice(audioDevice)
    }

    @UiThread
    fun setupIncomingCall(conversationId: UUID) {
        if (isNotRunning()) return
        val disposable = audioManager!!.outputDeviceChanged
            .subscribe {
                eventsSubjectWrapper.onChangeOutputAudioDevice(it)
            }
        disposable.storeIn(mediaStateChangesDisposable)
        runOnExecutor { setupIncomingCallHandler(this, conversationId) }
    }

    /**
     * True only while the notification is shown and a power-button press was recorded during it.
     */
    fun shouldProcessOnPwrButtonClick() =
        isPwrButtonClickedOnIncomingCall && callState == CallState.INCOMING_SHOW_NOTIFICATION

    /**
     * Отобразить в фоновом режиме при помощи оверлея экран с видеозвонком.
     */
    fun showOverlayInBackground(uiContext: Context) {
        if (isNotRunning()) return

        // The overlay title is the document name, or else the room's member names joined by
        // commas.
        val room = availableRoom ?: return
        val members = room.members().toList()
        val roomTitle = if (room.docInfo?.docName.isNullOrEmpty()) {
            members.joinToString { it.showName() }
        } else {
            room.docInfo?.docName ?: ""
        }
        val vm = BackToCallVM(Utils.toPhotoDataList(members), roomTitle)
        backgroundCallManager?.showOverlay(vm, uiContext)
    }

    /**
     * Запустить foreground сервис.
     */
    fun startForegroundService() {
        if (isNotRunning()) return

        // The media manager resigns active before the room check, even when no room is available.
        mediaStateManager.resignActive()
        val room = availableRoom ?: return
        backgroundCallManager?.start(
            room.callType,
            callState == CallState.INCOMING_SHOW_NOTIFICATION
        )
    }

    fun startOutgoingCall(callType: CallType) {
        // Order matters: the state changes before factory, audio and receivers exist, and the join
        // work runs last on the executor.
        check(callState == CallState.NEW_CONVERSATION) { "startNewOutgoingCall should be called in NEW_CONVERSATION state" }
        setClientState(CallState.OUTGOING_DIAL_TO_USER)
        registerCustomUncaughtExceptionHandler()
        val room = activeRoom
        factory = Factory(mediaStateManager, this, errorConsumer, room?.server)
        audioManager = AudioManager(
            appContext,
            mediaStateManager,
            VideoCallManagerImpl.instance.telecomConnectionProvider
        ).init()
        if (!VideoCallManagerImpl.isConnectionServiceSupported) {
            phoneCallReceiver = PhonecallReceiver()
            phoneCallReceiver!!.registerIfNeeded(appContext, this)
        }
        registerNetStateChanges()
        subscribeOnAuthEvent()
        startShowingDialerSuggestTimer(callType)
        audioManager!!.outputDeviceChanged.subscribe {
            eventsSubjectWrapper.onChangeOutputAudioDevice(
                it
            )
        }.storeIn(mediaStateChangesDisposable)
        runOnExecutor { startOutgoingCallOnExecutor(this, callType) }
    }

    fun stopSoundNotification() {
        ringtoneManager?.stopNotification()
    }

    fun turnProximitySensorOff() {
        // Clears the near flag before turning the sensor off, so media state no longer treats the
        // phone as held to the ear.
        mediaStateManager.proximityStateToNear = false
        setAudioManagerSensorEnabled(false)
    }

    fun turnProximitySensorOn() {
        // The sensor is not touched during the incoming stages. Otherwise it follows the
        // full-screen mode.
        if (callState != CallState.INCOMING_CONNECTING_TO_ROOM &&
            callState != CallState.INCOMING_SHOW_NOTIFICATION
        ) {
            setAudioManagerSensorEnabled(!hasActiveFullscreenMode())
        }
    }

    /**
     * Отписка от события нажатия кнопки питания и игнорирования по нему звонка.
     */
    fun unsubscribeFromPwrBtnClick() {
        isPwrButtonClickedOnIncomingCall = false
        pwrBtnUtils?.unsubscribeAll()
        pwrBtnUtils = null
    }

    override fun updateCallTime(speakingTime: Long) {
        eventsSubjectWrapper.onUpdateTime(speakingTime)
    }

    private fun cancelNotification(room: CallRoom, reason: RtcCancelMsg.CancelReason) {
        // A HANG_UP while dialing ends the whole call. Otherwise only an incoming call that has
        // not joined is cancelled.
        if (callState == CallState.OUTGOING_DIAL_TO_USER &&
            reason == RtcCancelMsg.CancelReason.HANG_UP
        ) {
            terminateInternal()
            return
        }
        if (callState != CallState.INCOMING_CONNECTING_TO_ROOM &&
            callState != CallState.INCOMING_SHOW_NOTIFICATION ||
            room.isJoined == true
        ) {
            return
        }
        stopSoundNotification()

        val config = VideoCallPlugin.customizationOptions.configuration
        // A missed-call notification is shown for HANG_UP when either setting allows it and the
        // caller is known and not a guest.
        if (reason == RtcCancelMsg.CancelReason.HANG_UP &&
            (config.shouldShowMissedTelephonyCallNotification ||
                config.shouldShowMissedVideoCallNotification) &&
            callState != CallState.INCOMING_CONNECTING_TO_USER
        ) {
            val person = room.bidden
            if (person != null && !person.isGuest) {
                MissedCallNotification.showMissed(appContext, person.name)
            }
        }

        rooms.leftRoom(room)
        eventsSubjectWrapper.cancelNotification(room.uuid)
        // The call goes on as SPEAKING only when other rooms remain, for example a parallel call
        // cancelled during an active one.
        if (isNotRunning() || rooms.isEmpty()) return
        setClientState(CallState.SPEAKING)
    }

    internal fun getCallInfo(callType: CallType): Observable<CallRoom> {
        // Fails when the room or its server is missing; otherwise the call info is merged into the
        // existing room.
        val room = getRoom(callType.conversationId)
        val server = room?.server
        server?.getCallInfo(callType.isVideoConference)?.let {
            return it.flatMap { callInfo ->
                createRoomFromCallInfo(callInfo, callType.conversationId)
            }
        }
        return Observable.error(VideoCallException("room ${callType.conversationId} not found"))
    }

    private fun loadMember(id: UUID): Observable<Member> = loadMember(id.toString())

    private fun loadMember(uuid: String): Observable<Member> {
        // A GET_PROFILE_INFO report event is opened before the request and closed on success, or
        // marked ERROR on failure.
        val report = currentReport()
        val event: ReportEvent? = report?.newEvent(ReportEventType.GET_PROFILE_INFO)
        return profileLoader.getRtcMemberInfo(uuid, false)
            .map { loadMemberMapper(it) }
            .doOnNext(loadMemberOnNextHandler(report, event))
            .doOnError(loadMemberOnErrorHandler(report, event))
    }

    private fun loadMemberMapper(person: PersonDetailedController.Person): Member = profileLoader.toMember(person)

    /** Профиль загружен: событие отчёта [event] закрывается. */
    private fun loadMemberOnNextHandler(report: CallReport?, event: ReportEvent?) = Consumer<Member> {
        event?.let { report?.close(it) }
    }

    /** Профиль не загружен: событие отчёта [event] закрывается с ошибкой. */
    private fun loadMemberOnErrorHandler(report: CallReport?, event: ReportEvent?) = Consumer<Throwable> {
        event?.let { report?.close(it, error = EventErrorType.ERROR) }
    }

    /** Датчик близости: телефон поднесли к уху ([isNear]) или убрали. */
    private fun proximityStateCallback(isNear: Boolean) = onProximityStateChanged(isNear)

    /**
     * Unknown uuids do nothing; a known member is marked disconnected and removed before the UI is
     * told.
     */
    private fun connectionFailed(room: CallRoom, uuid: String) {
        room.get(uuid)?.let {
            it.setIsConnected(false)
            room.removeMember(uuid)
            eventsSubjectWrapper.onMemberConnectionFailed(room, it)
        }
    }

    override fun processJoinedFailed(reason: RtcJoinedMsg.JoinedError?) {
    }

    override fun onJsonError(sender: RtcMessageBase?) {
    }

    companion object {
        /**
         * The ICE timer in connectionFailed uses this value, in seconds.
         */
        private const val ICE_FAILED_TIME_LIMIT: Long = 30
        private const val CONNECTION_TIME_LIMIT: Long = 30
        /**
         * Seconds before startNotificationTimer cancels an unanswered or held-only call.
         */
        private const val NOTIFICATION_TIME_LIMIT: Long = 60
        /**
         * Passed to RetryWithDelay together with CHECK_NET_MAX_RETRIES in
         * checkNetworkAvailabilityWithRetry.
         */
        private const val CHECK_NET_ATTEMPT_DELAY_MILLISECONDS = 3000
        private const val CHECK_NET_MAX_RETRIES = 15
        private const val DIALER_HELPER_SHOW_TIME_LIMIT = 20L

        /**
         * Id of the room's shared peer connection. Also passed as the id argument to
         * sendCreateLocalTrack.
         */
        internal const val SHARED_CONNECTION_ID =  "00000000-0000-0000-0000-000000000001"


        /**
         * Seconds before startConnectionTimer ends a call that has not reached SPEAKING.
         */
        private const val CONNECTION_TIMEOUT_SECONDS = 30L

        /**
         * Seconds before the dialer suggest menu may appear for an outgoing video call.
         */
        private const val BEFORE_OUTGOING_SUGGEST_MENU_SHOW_SEC: Long = 20

        /** Клиент звонков приложения. */
        val INSTANCE: WebRtcClient get() = VideoCallPlugin.getVideocallSingletonComponent().getWebRtcClient()
    }
}
