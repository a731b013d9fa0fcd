package ru.gardetra.sbis.videocall.data

import android.content.Context
import androidx.annotation.UiThread
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.audio_output.AudioDeviceConfig
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.background.BackgroundCallManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.interactor.ProfileLoadInteractor
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcJoinedMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcMessageBase
import ru.gardetra.sbis.videocall.data.network.report.ReportEvent
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.receivers.PhonecallReceiver
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.data.telecom.VideoCallManagerImpl
import ru.gardetra.sbis.videocall.data.utils.PowerButtonUtils
import ru.gardetra.sbis.videocall.push.notification.MissedCallNotification
import ru.gardetra.sbis.videocall.ui.UserActionsListener
import ru.gardetra.sbis.videocall.ui.Utils
import ru.gardetra.sbis.videocall.ui.views.back_to_call.BackToCallVM
import java.util.UUID

class WebRtcClient : RoomsCallbacks, OnPhoneCallEventConsumer, RtcClientContract,
    IRtcClientInternal, UserActionsListener {

    private lateinit var appContext: Context

    private lateinit var profileLoader: ProfileLoadInteractor
    private var phoneCallReceiver: PhonecallReceiver? = null

    private var fullScreenModeMemberId: String? = null

    internal lateinit var errorConsumer: CallErrorHandler
    private var factory: Factory? = null

    private var audioManager: AudioManager? = null
    private var backgroundCallManager: BackgroundCallManager? = null
    private var ringtoneManager: RingtoneManager? = null
    private var pwrBtnUtils: PowerButtonUtils? = null

    private var isPwrButtonClickedOnIncomingCall = false


    internal lateinit var eventsSubjectWrapper: CallEventsSubjectWrapper

    private var memberForSuggestMenu: Member? = null
    internal lateinit var mediaStateManager: MediaStateManager
        private set
    private lateinit var rooms: RoomsImpl
    private lateinit var mediaStateChangesDisposable: CompositeDisposable
    private var originalUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var customUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private var pausedState: AudioVideoState? = null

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
        // Returns early when no custom handler was registered, so the stored original (possibly
        // null) never replaces a default handler set elsewhere.
        if (customUncaughtExceptionHandler == null) return
        Thread.setDefaultUncaughtExceptionHandler(originalUncaughtExceptionHandler)
    }

    override fun resumeSabyVideoCall() {
        if (isNotRunning()) return

        // While the incoming-call notification is up, resuming only re-shows it, preferring the
        // parallel call over the active room. The paused media state stays untouched until a later
        // resume.
        if (callState == CallState.INCOMING_SHOW_NOTIFICATION) {
            val roomToShowNotification = parallelCall ?: activeRoom
            if (roomToShowNotification != null) {
                eventsSubjectWrapper.showCallNotification(roomToShowNotification.uuid)
            }
            return
        }

        // Restores media captured at pause. If a value is missing, video stays off and the mic
        // turns on. Clearing pausedState makes a second resume a no-op.
        if (pausedState != null) {
            // The audio manager is resumed only if it has been initialized.
            audioManager?.takeIf(AudioManager::isInitialized)
                ?.resume()
            enableVideoInternal(pausedState?.videoEnabled ?: false)
            enableAudio(pausedState?.micEnabled ?: true)
            getFactory()?.setRemoteAudioMute(false)
            pausedState = null
            eventsSubjectWrapper.onCallResumed()
        }
    }

    fun sendAccept(room: CallRoom, videoEnabled: Boolean) {
        runOnExecutor { sendAcceptOnExecutor(this, videoEnabled, room) }
    }

    override fun setFullscreenModeFromUser(userId: String?) {
        fullScreenModeMemberId = userId
        // The proximity sensor works only while no member is shown fullscreen (a null userId).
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
        // Stored with the other media subscriptions so they are all disposed together.
        disposable.storeIn(mediaStateChangesDisposable)
        runOnExecutor { setupIncomingCallOnExecutor(this, conversationId) }
    }

    /**
     * The power button only counts while the incoming notification is showing.
     */
    fun shouldProcessOnPwrButtonClick() =
        isPwrButtonClickedOnIncomingCall && callState == CallState.INCOMING_SHOW_NOTIFICATION

    /**
     * Отобразить в фоновом режиме при помощи оверлея экран с видеозвонком.
     */
    fun showOverlayInBackground(uiContext: Context) {
        if (isNotRunning()) return

        val room = getAvailableRoom() ?: return
        val members = room.members().toList()
        // The document name is used when it is present. Otherwise the title is the member names
        // joined with ", ", e.g. "Anna, Boris".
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

        // Resigns media activity even when there is no room to start the service for.
        mediaStateManager.resignActive()
        val room = getAvailableRoom() ?: return
        // The second argument is true while the call is still ringing.
        backgroundCallManager?.start(
            room.callType,
            callState == CallState.INCOMING_SHOW_NOTIFICATION
        )
    }

    fun startOutgoingCall(callType: CallType) {
        // Throws IllegalStateException outside NEW_CONVERSATION. The state moves to
        // OUTGOING_DIAL_TO_USER before any setup runs.
        check(callState == CallState.NEW_CONVERSATION) { "startNewOutgoingCall should be called in NEW_CONVERSATION state" }
        setClientState(CallState.OUTGOING_DIAL_TO_USER)
        // Registered before the factory and audio manager are created, so exceptions thrown later
        // in this setup reach it.
        registerCustomUncaughtExceptionHandler()
        val room = activeRoom
        factory = Factory(mediaStateManager, this, errorConsumer, room?.server)
        audioManager = AudioManager(
            appContext,
            mediaStateManager,
            VideoCallManagerImpl.instance.telecomConnectionProvider
        ).init()
        // The receiver is created only without connection-service support; otherwise
        // phoneCallReceiver stays null.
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

    override fun switchCameraType() {
        runOnExecutor { switchCameraTypeOnExecutor(this) }
    }

    fun terminate() {
        runOnExecutor { terminateOnExecutor(this) }
    }

    fun turnProximitySensorOff() {
        mediaStateManager.proximityStateToNear = false
        setAudioManagerSensorEnabled(false)
    }

    fun turnProximitySensorOn() {
        // Never enabled during the incoming connecting or notification states. Otherwise it is off
        // while a member is fullscreen.
        if (callState != CallState.INCOMING_CONNECTING_TO_ROOM &&
            callState != CallState.INCOMING_SHOW_NOTIFICATION
        ) {
            setAudioManagerSensorEnabled(!hasActiveFullscreenMode())
        }
    }

    fun unholdConversation() {
        runOnExecutor { unholdConversationOnExecutor(this) }
    }

    /**
     * Отписка от события нажатия кнопки питания и игнорирования по нему звонка.
     */
    fun unsubscribeFromPwrBtnClick() {
        // Once cleared, shouldProcessOnPwrButtonClick returns false until the flag is set again.
        isPwrButtonClickedOnIncomingCall = false
        pwrBtnUtils?.unsubscribeAll()
        pwrBtnUtils = null
    }

    override fun updateCallTime(speakingTime: Long) {
        eventsSubjectWrapper.onUpdateTime(speakingTime)
    }

    private fun cancelNotification(room: CallRoom, reason: RtcCancelMsg.CancelReason) {
        // A hang-up received while dialing out ends the whole call rather than one room.
        if (callState == CallState.OUTGOING_DIAL_TO_USER &&
            reason == RtcCancelMsg.CancelReason.HANG_UP
        ) {
            terminateInternal()
            return
        }
        // Only unjoined incoming rooms are cancelled here. A null isJoined counts as not joined.
        if (callState != CallState.INCOMING_CONNECTING_TO_ROOM &&
            callState != CallState.INCOMING_SHOW_NOTIFICATION ||
            room.isJoined == true
        ) {
            return
        }
        stopSoundNotification()

        val config = VideoCallPlugin.customizationOptions.configuration
        // A missed-call notice needs a hang-up reason, at least one of the two config flags, and a
        // state other than INCOMING_CONNECTING_TO_USER.
        if (reason == RtcCancelMsg.CancelReason.HANG_UP &&
            (config.shouldShowMissedTelephonyCallNotification ||
                config.shouldShowMissedVideoCallNotification) &&
            callState != CallState.INCOMING_CONNECTING_TO_USER
        ) {
            val person = room.bidden
            // Guests and a null bidden get no missed-call notice.
            if (person != null && !person.isGuest) {
                MissedCallNotification.showMissed(appContext, person.name)
            }
        }

        rooms.leftRoom(room)
        eventsSubjectWrapper.cancelNotification(room.uuid)
        // The client switches to SPEAKING only if it is still running and other rooms remain.
        if (isNotRunning() || rooms.isEmpty()) return
        setClientState(CallState.SPEAKING)
    }

    fun terminate(notifyRejectIfNeeded: Boolean) {
        runOnExecutor { terminateWithNotifyOnExecutor(this, notifyRejectIfNeeded) }
    }

    private fun getCallInfo(callType: CallType): Observable<CallRoom> {
        val room = getRoom(callType.conversationId)
        val server = room?.server
        // A missing room, a missing server or a null getCallInfo result all fall through to the
        // error Observable.
        server?.getCallInfo(callType.isVideoConference)?.let {
            return it.flatMap { callInfo ->
                createRoomFromCallInfo(callInfo, callType.conversationId)
            }
        }
        return Observable.error(VideoCallException("room ${callType.conversationId} not found"))
    }

    private fun loadMember(id: UUID): Observable<Member> = loadMember(id.toString())

    private fun loadMember(uuid: String): Observable<Member> {
        val report = currentReport()
        // The event is null when there is no current report, and both handlers receive it as is.
        val event: ReportEvent? = report?.newEvent(ReportEventType.GET_PROFILE_INFO)
        return profileLoader.getRtcMemberInfo(uuid, false)
            .map { loadMemberMapper(it) }
            .doOnNext(loadMemberOnNextHandler(report, event))
            .doOnError(loadMemberOnErrorHandler(report, event))
    }

    private fun connectionFailed(room: CallRoom, uuid: String) {
        // Unknown uuids are ignored. The member is marked disconnected and removed before
        // listeners are told.
        room.get(uuid)?.let {
            it.setIsConnected(false)
            room.removeMember(uuid)
            eventsSubjectWrapper.onMemberConnectionFailed(room, it)
        }
    }

    class AudioVideoState {
        var micEnabled: Boolean = false
        var videoEnabled: Boolean = false
    }

    override fun processJoinedFailed(reason: RtcJoinedMsg.JoinedError?) {
    }

    override fun onJsonError(sender: RtcMessageBase?) {
    }

    companion object
}
