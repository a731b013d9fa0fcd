package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.webrtc.Logging
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.model.VideoCallTrackInfo
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.peer.VideoCallPeerConnection
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.ui.UserActionsListener

// This excerpt is one section of the WebRTC client class. It covers outgoing call setup,
// wiring of media change listeners and configuration of the peer connection factory.
// Members of the class used here, declared in other sections:
//   private fun loadMember(callType: CallType): Observable<Member>
//   private fun onChangeLimitedModeState(isLimitedModeON: Boolean)
//   private fun onChangeMediaAudio(isAudioEnabled: Boolean, hasError: Boolean)
//   private fun onChangeMediaVideo(isVideoEnabled: Boolean, stopVideoSource: Boolean)
//   private fun onSpeakerStateChanged(isSpeakerOn: Boolean)
//   private fun onSwitchCamera(usedCamera: CameraType)
//   private fun openServerChanel(): Observable<Boolean>
//   private fun performCall(roomId: UUID, invitedMember: Member?)
//   internal fun setClientState(newState: CallState)
//   private fun tryStartLocalVideo()
//   fun cleanupResources()
//   fun createSipPC(member: Member, connectionId: String?): VideoCallPeerConnection
//   val activeRoom: CallRoom?
//   val callState: CallState
//   fun getConnection(uuid: String): VideoCallPeerConnection?
//   val factory: Factory?
class WebRtcClient(
        private val appContext: Context,
        private val loginInterface: LoginInterface,
        internal val errorConsumer: CallErrorHandler
) : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener, RoomsCallbacks {

    internal lateinit var mediaStateManager: MediaStateManager
    private lateinit var selfUuid: String
    private val mediaStateChangesDisposable = CompositeDisposable()
    private val requestDisposables = CompositeDisposable()
    private val rooms = RoomsImpl(appContext, this, this, this, errorConsumer)
    private var callConnectionDisposable: SerialDisposable = SerialDisposable()

    /**
     * The state is set before the channel opens, so the check below can tell whether anything
     * changed it while connecting. Requires activeRoom to be set, or it throws
     * NullPointerException.
     */
    private fun connectToMeetingCall(callConfig: CallType.OutgoingMeeting) {
        setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
        val report = activeRoom!!.server?.report
        val event = report?.newEvent(ReportEventType.SUBSCRIBE_TO_SC)
        openServerChanel()
                .subscribe({
                    // Проверка на то, что состояние не поменялось за время подключения.
                    // Если не в исходящем статусе, считаем, что что-то пошло не по плану.
                    check(callState == CallState.OUTGOING_CONNECTING_TO_USER) { String.format("Wrong client state : %s", callState.name) }
                    // Exceptions thrown from this consumer reach the error consumer below, so a
                    // failed check also closes the report event and cleans up resources.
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


    private fun connectToOutgoingSimpleCall(callType: CallType) {
        // Only simple outgoing calls are accepted here. Meetings go through connectToMeetingCall
        // and incoming calls are rejected with IllegalArgumentException, with the call type's
        // class name as the message.
        require(callType !is CallType.OutgoingMeeting && callType !is CallType.Incoming) { callType.javaClass.name }
        val report = activeRoom!!.server?.report
        val event = report?.newEvent(ReportEventType.SUBSCRIBE_TO_SC)
        loadMember(callType)
                .doOnNext {
                    // The subscribe event is closed once the member has loaded, even if the server
                    // channel has not opened yet.
                    event?.let { report?.close(it) }
                    setClientState(CallState.OUTGOING_DIAL_TO_USER)
                }
                .zipWith(openServerChanel(), BiFunction<Member, Boolean, Member> { member, _ -> member })
                .observeOn(Schedulers.io())
                .map { member ->
                    // Проверка на то, что состояние не поменялось за время подключения.
                    // Если не в исходящем статусе, считаем, что что-то пошло не по плану.
                    check(callState == CallState.OUTGOING_DIAL_TO_USER) { String.format("Wrong client state : %s", callState.name) }
                    // This runs on the io scheduler. A failed check here goes to the error
                    // consumer, which cleans up instead of calling performCall.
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
     * Runs inside Single creation. selfUuid must be set before createRoom uses it.
     * mediaStateManager must already be initialized, or the access throws and is handled by the
     * catch below.
     */
    private fun createConversationInEmitter(client: WebRtcClient, type: CallType, emitter: SingleEmitter<CallRoom>) {
        try {
            client.selfUuid = client.loginInterface.currentAccount?.personId
                    ?: throw VideoCallException("Failed To Load Current Account")

            // Old rooms are dropped so the new room is the only one held.
            client.rooms.clear()
            val room: CallRoom = client.rooms.createRoom(type, client.selfUuid)
            client.errorConsumer.conversationId = room.uuid
            client.mediaStateManager.setReport(room.server?.report)
            emitter.onSuccess(room)
        } catch (e: Exception) {
            // Any failure releases resources before the Single errors, so callers never get a
            // half-built room.
            client.cleanupResources()
            emitter.onError(e)
        }
    }

    private fun createLocalMediaStreamTracks() {
        // The local video controller starts only for video calls. Audio is requested either way.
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
                // Video toggles are throttled for 750 ms, so a fast on/off sequence delivers only
                // the last value. Video errors are swallowed. The other streams have no error
                // consumer, so their errors go to the RxJavaPlugins global handler.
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

    private fun createOfferConnection(member: Member) {
        // An existing connection for the member's uuid is reused. Otherwise a SIP connection is
        // built with the member's connectionId.
        var connection: VideoCallPeerConnection? = getConnection(member.uuid)
        if (connection == null) {
            connection = createSipPC(member, member.connectionId)
        }
        connection.createOffer()
    }

    private fun createPeerConnectionFactory() {
        factory?.createFactory(appContext, VideoCallPlugin.eglContext)
        // A media change reaches the server only while the room is joined and a local track of
        // that media type exists. Changes outside these conditions are not queued.
        factory?.subscribeOnChangeMedia { option ->
            if (activeRoom?.isJoined == true
                    && ((option.mediaType == VideoCallTrackInfo.MediaType.VIDEO && factory?.videoTrackInfo != null) || (option.mediaType == VideoCallTrackInfo.MediaType.AUDIO && factory?.audioTrackInfo != null))) {
                activeRoom?.server
                        ?.changeMediaRequest(option)
                        ?.subscribe()
                        ?.storeIn(requestDisposables)
            }
        }
        // New local tracks are announced only once the room is joined.
        factory?.subscribeOnTrackCreation { info ->
            if (activeRoom?.isJoined == true) {
                activeRoom?.server
                        ?.sendCreateLocalTrack(UUID_ZERO, info)
                        ?.subscribe()
                        ?.storeIn(requestDisposables)
            }
        }
        // Media settings depend on the number of members. activeRoom must be set before the
        // factory is created.
        val countMembers = activeRoom!!.countMembers()
        factory?.applyMediaSettings(mediaStateManager.getMediaSettings(countMembers))
        // Turns on WebRTC native logging at INFO level and above to the debug output.
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO)
    }

    companion object {

        /**
         * Passed as the id argument to sendCreateLocalTrack.
         */
        internal const val UUID_ZERO =  "00000000-0000-0000-0000-000000000001"

    }
}
