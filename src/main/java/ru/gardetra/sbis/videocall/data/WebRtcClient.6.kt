package ru.gardetra.sbis.videocall.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.videocall.data.CallState.*
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.JoinResponse
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.chanel.SocketMessage
import ru.gardetra.sbis.videocall.data.network.messages.RtcMessageBase
import ru.gardetra.sbis.videocall.data.network.messages.RtcOnInviteMsg
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.utils.AppRTCUtils
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller
import ru.gardetra.sbis.videocall.ui.UserActionsListener

class WebRtcClient constructor(
    private val controller: DependencyProvider<IVideocallcontroller>,
    private val networkUtils: NetworkUtils
) : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener, RoomsCallbacks {

    private var audioManager: AudioManager? = null
    internal lateinit var errorConsumer: CallErrorHandler
    private lateinit var callStateHolder: CallStateHolder
    internal lateinit var mediaStateManager: MediaStateManager
    private lateinit var rooms: RoomsImpl
    private lateinit var requestDisposables: CompositeDisposable
    private lateinit var executorDisposables: CompositeDisposable
    private lateinit var mediaStateChangesDisposable: CompositeDisposable
    private lateinit var netDisposable: SerialDisposable
    private lateinit var proximityStateDisposable: SerialDisposable
    private lateinit var connectionTimerDisposable: SerialDisposable
    private var invitePendingEvent: UUID? = null
    private var waitingForActionPendingEvent: UUID? = null
    internal lateinit var eventsSubjectWrapper: CallEventsSubjectWrapper

    /**
     * Join failures that arrive after the client stopped are ignored. Otherwise the room is marked
     * not joined, listeners are told, and the room is left, in that order.
     */
    private fun processJoinError(throwable: Throwable, roomId: UUID) {
        if (isNotRunning) {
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

    private fun processMessage(msg: SocketMessage) {
        if (isNotRunning) {
            return
        }

        if (RtcMessageBase.isVideoCallMessage(msg)) {
            val parsedMsg = RtcMessageBase.createMessage(msg) ?: return
            // A message naming an unknown room falls back to the active room. With neither, it is
            // dropped without being reported.
            val room = getRoom(parsedMsg.roomId) ?: activeRoom ?: return
            room.server?.report?.newEvent(ReportEventType.MESSAGE_RECEIVED, message = msg.message)
            parsedMsg.process(this)
        }
    }

    private fun receiveExistingRoom(callConfig: CallType.Incoming): Observable<CallRoom> {
        // The server channel is opened only when it is not already open. Otherwise the room
        // request runs right away.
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
        // The first emitted value is dropped and repeats are suppressed. Only real changes after
        // registration reach processInternetStateChanged.
        networkUtils
            .networkStateObservable()
            .skip(1)
            .distinctUntilChanged()
            .doOnNext(::processInternetStateChanged)
            .subscribe({ }, errorConsumer)
            .storeIn(netDisposable)
    }

    @Suppress("UNUSED_PARAMETER", "UNUSED")
    private fun rejectIncomingCallAction(containers: WebRtcClient, chatId: UUID, reason: String) {
        containers.logReject(chatId, "reject_from_method_${AppRTCUtils.getCallerMethods(5)}")
        containers.stopSoundNotification()
        val room = containers.getRoom(chatId)
        if (room != null) {
            // The waiting-for-action event is closed once and cleared, so a later reject does not
            // close it again.
            containers.waitingForActionPendingEvent?.let { eventId ->
                room.server?.report?.closePendingEvent(eventId)
                containers.waitingForActionPendingEvent = null
            }
            room.server?.rejectRequest(reason, room.isMeeting, room.docInfo?.docUUID)
                ?.subscribe(Functions.emptyConsumer(), containers.errorConsumer)
                ?.storeIn(containers.requestDisposables)
        }

        containers.rooms.leftRoom(chatId)

        if (!containers.isNotRunning && containers.parallelCall == null) {
            containers.setClientState(SPEAKING)
        }
    }

    /**
     * Runs on the io scheduler. isNotRunning is checked when the action executes, so work queued
     * before the client stopped is skipped.
     */
    private fun runOnExecutor(action: Action) {
        Completable.fromAction {
            if (!isNotRunning) {
                action.run()
            }
        }.subscribeOn(Schedulers.io())
            .subscribe(Functions.EMPTY_ACTION, errorConsumer)
            .storeIn(executorDisposables)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun sendAcceptAction(containers: WebRtcClient, enableCamera: Boolean, roomInfo: CallRoom) {
        containers.apply {
            mediaStateManager.apply {
                // Speaker mode follows the camera choice: accepting with video turns the
                // speakerphone on.
                isVideoEnabled = enableCamera
                setSpeakerModeOn(enableCamera)
            }
            acceptCall(roomInfo, enableCamera)
        }
    }

    private fun sendAcceptMeetingParticipate(meetingId: UUID?) {
        // Without a meeting id, nothing is sent.
        if (meetingId != null){
            runOnExecutor {
                controller.get().acceptMeeting(meetingId)
            }
        }
    }

    private fun sendInvite(roomInfo: CallRoom, member: Member) {
        // The report event id is kept as the pending invite. Without a report, NIL_UUID is sent as
        // the report id.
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
                // A failed request is surfaced as a network invite error only while the client is
                // still running.
                if (!isNotRunning) {
                    onInviteResponse(roomInfo, member, RtcOnInviteMsg.InviteError.NETWORK_ERROR)
                }
            })
            ?.storeIn(requestDisposables)
    }

    private fun setAudioManagerSensorEnabled(enabled: Boolean) {
        if (!enabled && !proximityStateDisposable.isDisposed) {
            proximityStateDisposable.dispose()
        }

        audioManager?.apply {

            // Nothing happens when the sensor is already in the requested state, so repeated calls
            // do not stack subscriptions.
            if (isSensorEnabled != enabled) {

                // Sensors are switched on the main thread through doOnSubscribe. The proximity
                // stream is then consumed on the io scheduler.
                Observable.just(enabled)
                    .doOnSubscribe { audioManager?.setSensorsEnabled(enabled) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .subscribe({ isEnabled ->
                        if (isEnabled && audioManager != null) {
                            // The holder may have been disposed when the sensor was last switched
                            // off. Storing into it unrenewed would cancel the proximity
                            // subscription at once.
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

    /**
     * Synchronized so that the compare, the store and the notifications happen as one step.
     * Listeners see the new state already stored and get the previous one alongside it.
     */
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
     * States not listed leave any running timer untouched.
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
    private fun setupIncomingCallHandler(containers: WebRtcClient, chatId: UUID?) {
        // The event id is kept so that rejecting the call can close it.
        val pendingEvent = containers.getRoom(chatId)?.server?.report?.newEvent(ReportEventType.WAITING_FOR_ACTION)
        if (pendingEvent != null) {
            containers.waitingForActionPendingEvent = pendingEvent.id
        }
        containers.setClientState(INCOMING_SHOW_NOTIFICATION)
    }

    /**
     * A disposed SerialDisposable also disposes anything stored in it later, so the old timer is
     * dropped and a fresh holder is made before the new timer is stored.
     */
    private fun startConnectionTimer() {
        connectionTimerDisposable.dispose()
        connectionTimerDisposable = SerialDisposable()
        // Fires once, 30 seconds after start. The filter lets a call that reached SPEAKING in the
        // meantime pass silently, so only a call still connecting is timed out and terminated.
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

    companion object {
        private const val CONNECTION_TIMEOUT_SECONDS = 30L
    }
}
