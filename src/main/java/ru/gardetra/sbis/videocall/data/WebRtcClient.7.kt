package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.peer.isNotNullAndInitialized
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.MembersCollectionImpl
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.data.telecom.VideoCallManagerImpl
import ru.gardetra.sbis.videocall.data.utils.AppRTCUtils
import ru.gardetra.sbis.videocall.data.utils.PowerButtonUtils
import ru.gardetra.sbis.videocall.ui.UserActionsListener
import timber.log.Timber

class WebRtcClient : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener,
        RoomsCallbacks {

    companion object {
        private const val BEFORE_OUTGOING_SUGGEST_MENU_SHOW_SEC: Long = 20
    }

    private lateinit var appContext: Context

    private lateinit var requestDisposables: CompositeDisposable
    private lateinit var loginInterface: LoginInterface

    private lateinit var socketMessageDisposable: SerialDisposable
    private lateinit var socketErrorDisposable: SerialDisposable
    private lateinit var connectionTimerDisposable: SerialDisposable
    private lateinit var notificationTimerDisposable: SerialDisposable
    private lateinit var dialerHelperTimerDisposable: SerialDisposable
    private lateinit var authEventDisposable: SerialDisposable

    internal lateinit var errorConsumer: CallErrorHandler
    internal lateinit var eventsSubjectWrapper: CallEventsSubjectWrapper

    private var pwrBtnUtils: PowerButtonUtils? = null

    private lateinit var rooms: RoomsImpl
    private var ringtoneManager: RingtoneManager? = null
    private var callsHoldCount = 0
    internal lateinit var mediaStateManager: MediaStateManager
    private var factory: Factory? = null

    private fun startNotificationTimer() {
        // A disposed SerialDisposable disposes anything set into it later, so a new one is needed
        // before each restart.
        notificationTimerDisposable.dispose()
        notificationTimerDisposable = SerialDisposable()
        // Fires once after 60 seconds. It is skipped while speaking, unless the only room left is
        // the one on hold.
        Observable.timer(60, TimeUnit.SECONDS)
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

    private fun startOutgoingCall(type: CallType) {
        runOnExecutor(Action {
            logSelfInfo(activeRoom?.server?.report)
            createPeerConnectionFactory()
            makeOutgoingCall(type)
        })
    }

    private fun startShowingDialerSuggestTimer(callType: CallType) {
        if (callType !is CallType.OutgoingVideo) return
        // Throws if an outgoing video call type has no member to invite.
        val memberToInviteUUID = callType.memberToInviteId()!!
        dialerHelperTimerDisposable.dispose()
        dialerHelperTimerDisposable = SerialDisposable()
        Observable.timer(BEFORE_OUTGOING_SUGGEST_MENU_SHOW_SEC, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap {
                    val room = getRoom(callType.conversationId)
                    val member = room?.get(memberToInviteUUID)
                    // The suggest menu is shown only if the invited member still has not joined
                    // and the room has only one member. Otherwise the error branch just logs it
                    // and nothing is shown.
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

    private fun stopConnectionTimer() {
        // Stopping the connection timer also cancels the pending notification timeout.
        connectionTimerDisposable.dispose()
        notificationTimerDisposable.dispose()
    }

    private fun subscribeOnAuthEvent() {
        if (authEventDisposable.isDisposed) authEventDisposable = SerialDisposable()
        // SerialDisposable.set disposes the previous auth subscription, so repeated calls keep
        // just one listener.
        authEventDisposable.set(
                loginInterface.eventsObservable
                        .subscribe {
                            if (it.eventType == AuthEvent.EventType.LOGOUT) terminate()
                        }
        )
    }

    private fun subscribeToMessages() {
        // The report is read once, so every later log line shows the active room's report as of
        // subscription time.
        val report = activeRoom?.server?.report

        if (socketMessageDisposable.isDisposed) socketMessageDisposable = SerialDisposable()
        // retry() resubscribes without limit, so stream errors are only logged here and never
        // reach errorConsumer.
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
        // Only one PowerButtonUtils is created per client; later calls do nothing.
        if (pwrBtnUtils != null) return

        pwrBtnUtils = PowerButtonUtils(appContext)
        pwrBtnUtils?.subscribe({ onSinglePwrClick(it) }, errorConsumer)
    }

    fun switchCameraType() {
        runOnExecutor(Action {
            factory?.switchCamera()
        })
    }

    fun terminate() {
        runOnExecutor(Action {
            terminateInternal()
        })
    }

    fun terminate(notifyRejectIfNeeded: Boolean) {
        runOnExecutor(Action {
            // A reject is sent only while an incoming call is still unanswered. terminateCall runs
            // in every case.
            if (callState == CallState.INCOMING_SHOW_NOTIFICATION
                    || callState == CallState.INCOMING_CONNECTING_TO_ROOM) {
                if (notifyRejectIfNeeded) {
                    activeRoom?.let {
                        // Throws if the room has no server.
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
        VideoCallManagerImpl.instance.terminateCall()
    }

    @Synchronized
    private fun tryStartLocalVideo() {
        // Local video is created only when the factory is initialized and the camera is both
        // available and permitted.
        if (factory.isNotNullAndInitialized() && mediaStateManager.isCamAvailable
            && mediaStateManager.isCamPermissionsGranted) {
            factory?.createLocalVideoIfAbsence(appContext, true)
        }
    }

    private fun unholdConversation() {
        runOnExecutor(Action {
            val roomUUID = holdRoom?.uuid ?: return@Action

            // The current room is put on hold, or left once the hold limit is reached
            val roomToHold = activeRoom
            // With no held call yet, the active room goes on hold. Otherwise it is left, even when
            // null, and the counter goes back to 0.
            if (roomToHold != null && callsHoldCount < 1) {
                holdConversation(roomToHold)
            } else {
                rooms.leftRoom(roomToHold)
                callsHoldCount = 0
            }

            // The held room may be gone by now. In that case the current room has already been
            // held or left and nothing is activated.
            val roomToActivate = getRoom(roomUUID) ?: return@Action
            roomToActivate.state = RoomState.ACTIVE
            factory?.updateServerChanel(roomToActivate.server)

            // SIP rooms are unheld member by member and marked connected at once. Other rooms only
            // announce the activation after a 500 ms delay.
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
        Timber.d("WEB-RTC-CLIENT: %s, (Thread: %s", message, AppRTCUtils.getThreadInfo())
    }

    fun acceptCallAction(room: CallRoom, videoEnabled: Boolean) {
        VideoCallManagerImpl.instance.acceptCallAction(room, videoEnabled)
    }

    override fun acceptCallAndFinishCurrentRoom(room: CallRoom) {
        acceptParallelCall(room, false)
    }

    override fun acceptCallAndHoldCurrentRoom(room: CallRoom) {
        acceptParallelCall(room, true)
    }

    fun cancelNotification(callId: UUID, notifyMissedCall: Boolean) {
        runOnExecutor(Action { cancelNotification(callId, RtcCancelMsg.CancelReason.HANG_UP, notifyMissedCall) })
    }

    fun cleanupResources() {
        // The TERMINATING state is set first, so repeated or re-entrant calls return here.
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
        if (isNotRunning) {
            return
        }
        val room = getRoom(conversationId) ?: return
        // исходящий sip звонок, никаких коннектов быть не должно
        if (room.isOutgoingSipCall) return

        // фейковый юзер
        if (uuid.equals("00000000-0000-0000-0000-000000000001", ignoreCase = true)) {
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
}
