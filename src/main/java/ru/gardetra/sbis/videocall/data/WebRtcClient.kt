package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.internal.functions.Functions
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.webrtc.PeerConnection
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.background.BackgroundCallManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.interactor.ProfileLoadInteractor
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
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.receivers.PhoneUnlockedReceiver
import ru.gardetra.sbis.videocall.data.receivers.PhonecallReceiver
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.data.utils.PowerButtonUtils
import ru.gardetra.sbis.videocall.data.utils.RetryWithDelay
import ru.gardetra.sbis.videocall.generated.IVideocallReportController
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller
import ru.gardetra.sbis.videocall.ui.DeferredTasks
import ru.gardetra.sbis.videocall.ui.UserActionsListener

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

    private val pendingPermissionsToRequest = mutableListOf<String>()
    private val deferredTasksAfterReceiptPermissions = mutableListOf<DeferredTasks>()
    internal var mediaStateManager: MediaStateManager = MediaStateManager(appContext)

    private var isInteractive = false

    private var backgroundCallManager: BackgroundCallManager? = null
    private var audioManager: AudioManager? = null
    private var pwrBtnUtils: PowerButtonUtils? = null
    private var pausedState: AudioVideoState? = null
    private var isPwrButtonClickedOnIncomingCall = false
    private var factory: Factory? = null
    private var ringtoneManager: RingtoneManager? = null
    private var callsHoldCount = 0
    private var fullScreenModeMemberId: String? = null
    private var memberForSuggestMenu: Member? = null

    /**
     * Holds the nil UUID string until a real value is assigned.
     */
    private var selfUuid = UUIDUtils.NIL_UUID.toString()

    private val rooms = RoomsImpl(controller, reportController, errorConsumer, networkUtils, this)

    // Disposables are split to groups in accordance with what it is for
    private val requestDisposables = CompositeDisposable()
    private val executorDisposables = CompositeDisposable()
    private val mediaStateChangesDisposable = CompositeDisposable()
    private var inviteNewMembersDisposable = CompositeDisposable()

    /**
     * Each SerialDisposable keeps only its latest subscription. Storing a new one disposes the
     * previous, so restarting a timer or stream cancels the old run.
     */
    private var netDisposable = SerialDisposable()
    private var checkNetworkAvailabilityDisposable = SerialDisposable()
    private var proximityStateDisposable = SerialDisposable()

    private var phoneCallReceiver: PhonecallReceiver? = null
    private var customUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var originalUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private val inviteTimeoutDisposables = HashMap<String, SerialDisposable>()

    private var socketMessageDisposable = SerialDisposable()
    private var socketErrorDisposable = SerialDisposable()
    private var callConnectionDisposable = SerialDisposable()
    private var iceConnectionFailedDisposable = SerialDisposable()
    private var connectionTimerDisposable = SerialDisposable()
    private var notificationTimerDisposable = SerialDisposable()
    private var dialerHelperTimerDisposable = SerialDisposable()
    private var authEventDisposable = SerialDisposable()

    private var phoneUnlockedReceiver: PhoneUnlockedReceiver? = null
    private var invitePendingEvent: UUID? = null
    private var waitingForActionPendingEvent: UUID? = null

    internal val eventsSubjectWrapper: CallEventsSubjectWrapper = CallEventsSubjectWrapper()

    internal fun acceptCall(room: CallRoom, isVideoCall: Boolean) {
        // The pending "waiting for action" event is closed once, before accepting, and cleared so
        // a later accept does not close it again.
        waitingForActionPendingEvent?.let { pendingEvent ->
            room.server?.report?.closePendingEvent(pendingEvent)
            waitingForActionPendingEvent = null
        }

        // The state is set before the request, so events arriving during the request see the
        // connecting state.
        setClientState(CallState.INCOMING_CONNECTING_TO_USER)
        room.server?.acceptRequest(isVideoCall, room.isMeeting, room.docInfo?.docUUID)
            ?.subscribe(Functions.emptyConsumer(), errorConsumer)
            ?.storeIn(requestDisposables)
    }

    private fun acceptParallelCall(room: CallRoom, holdCurrentCall: Boolean) {
        runOnExecutor {
            // This throws inside the executor task, so nothing below runs when the factory is not
            // ready.
            check(getFactory().isNotNullAndInitialized()) { "webrtc client not initialized" }
            // The last room other than the accepted one is the one to hold or leave
            val roomToHold = rooms.lastOrNull { it.uuid != room.uuid }
            if (holdCurrentCall && roomToHold != null) {
                holdConversation(roomToHold)
            } else rooms.leftRoom(roomToHold)
            room.state = RoomState.ACTIVE
            // The 500 ms delay puts the accept request after the hold or leave of the other room
            // has been started on the executor, rather than in the same pass.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribe { acceptCall(room, room.isVideoCall) }
                    .storeIn(requestDisposables)
        }
    }

    private fun cancelInvite(room: CallRoom, memberUuid: String) {
        runOnExecutor {
            // The member is removed locally first, whatever the outcome of the server request.
            room.removeMember(memberUuid)
            room.server?.cancelInviteRequest(memberUuid)
                ?.subscribe(Functions.emptyConsumer(), errorConsumer)
                ?.storeIn(requestDisposables)
        }
    }

    private fun cancelNotificationByUuid(uuid: UUID, isHangUp: Boolean) {
        // Does nothing when no room has this uuid. Only a hang-up gives a specific cancel reason.
        getRoom(uuid)?.let {
            cancelNotification(
                it,
                if (isHangUp) RtcCancelMsg.CancelReason.HANG_UP else RtcCancelMsg.CancelReason.UNDEFINED
            )
        }
    }

    private fun checkNetworkAvailabilityWithRetry() {
        // With these values RetryWithDelay gets 15 retries 3000 ms apart, so up to about 45 000 ms
        // of delay before giving up. The server channel is opened only after the check passes.
        networkAvailabilityRequest()
                .toObservable()
                .retryWhen(RetryWithDelay(CHECK_NET_MAX_RETRIES, CHECK_NET_ATTEMPT_DELAY_MILLISECONDS))
                .flatMap { openServerChanel() }
            .subscribe({
                writeLog("Establish connection")
                getFactory()?.get("00000000-0000-0000-0000-000000000001")?.let { peer ->
                    if (!peer.isIceConnected()) {
                        // Report the ICE failure to the server if the peer did not connect
                        val state = PeerConnection.IceConnectionState.FAILED.name.lowercase(Locale.getDefault())
                        activeRoom?.server
                            ?.sendIceConnectionStateChangedInfo("00000000-0000-0000-0000-000000000001", state)
                            ?.subscribe({}, { error -> errorConsumer.accept(error) })
                            ?.storeIn(requestDisposables)
                    }
                }
            }, {
                // Reached when the retries run out or opening the channel fails. The failure is
                // reported before the client is terminated.
                writeLog("Network establish connection failed.")
                establishConnectionFailed()
                terminateInternal()
            })
            .storeIn(checkNetworkAvailabilityDisposable)
    }

    private fun closeSocket() {
        // The socket subscriptions are dropped before the channel closes, so closing it does not
        // reach the message and error handlers.
        socketMessageDisposable.dispose()
        socketErrorDisposable.dispose()
        activeRoom?.server?.report?.newEvent(ReportEventType.CLOSE_SOCKET)
        RtcServer.closeChanel()
    }

    private fun connectToExistingRoom(callConfig: CallType.Incoming): Observable<CallRoom> {
        val report = getRoom(callConfig.conversationId)?.server?.report
        val event = report?.newEvent(ReportEventType.SUBSCRIBE_TO_SC)

        return receiveExistingRoom(callConfig).doOnNext { room ->

            if (getCallState() != CallState.INCOMING_CONNECTING_TO_ROOM) {
                throw IllegalStateException(
                    String.format(
                        "Wrong client state during process" +
                            " incoming call: %s", getCallState().name
                    )
                )
            }
            event?.let { report?.close(it) }

        }.doOnError { event?.let { report?.close(it) } }
    }

    companion object {
        /**
         * Time limits other than the check-network delay carry no unit in their names.
         */
        private const val ICE_FAILED_TIME_LIMIT: Long = 30
        private const val CONNECTION_TIME_LIMIT: Long = 30
        private const val NOTIFICATION_TIME_LIMIT: Long = 60
        private const val CHECK_NET_ATTEMPT_DELAY_MILLISECONDS = 3000
        private const val CHECK_NET_MAX_RETRIES = 15
        private const val DIALER_HELPER_SHOW_TIME_LIMIT = 20L
    }

    class AudioVideoState(
        var micEnabled: Boolean = false,
        var videoEnabled: Boolean = false
    )

}
