package ru.gardetra.sbis.videocall.data

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.interactor.ProfileLoadInteractor
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.JoinResponse
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.receivers.PhoneUnlockedReceiver
import ru.gardetra.sbis.videocall.data.receivers.PhonecallReceiver
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.data.telecom.VideoCallManagerImpl
import ru.gardetra.sbis.videocall.ui.UserActionsListener

/**
 * Основная имплементация [WebRtcClient]. Реализация работы с WebRTC протоколом.
 */
internal class WebRtcClient(
    private val appContext: Context,
    private val profileLoader: ProfileLoadInteractor,
    internal val errorConsumer: CallErrorHandler,
    private val rooms: RoomsImpl,
    internal val eventsSubjectWrapper: CallEventsSubjectWrapper
) : IRtcClientInternal,
    OnPhoneCallEventConsumer,
    RtcClientContract,
    UserActionsListener,
    RoomsCallbacks {


    internal lateinit var mediaStateManager: MediaStateManager
    /**
     * selfUuid must be assigned before any join or invite, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selfUuid: String
    private val requestDisposables = CompositeDisposable()


    private var factory: Factory? = null
    private var fullScreenModeMemberId: String? = null
    private var phoneCallReceiver: PhonecallReceiver? = null
    private var phoneUnlockedReceiver: PhoneUnlockedReceiver? = null
    private var ringtoneManager: RingtoneManager? = null

    internal fun performJoin(roomForJoin: CallRoom) {
        if (roomForJoin.isMeeting) {
            performJoinMeeting(roomForJoin)
            // The doc UUID may be null here.
            sendAcceptMeetingParticipate(roomForJoin.docInfo?.docUUID)
        } else {
            performJoinVideoOsSipCALL(roomForJoin)
        }
    }

    private fun performJoinMeeting(room: CallRoom) {
        fullScreenModeMemberId = null
        // A fresh lowercase session id per join. The peer connection and the join data both
        // receive this same value.
        room.sessionId = UUID.randomUUID().toString().lowercase()
        // Local tracks are created before the join data reads audioTrackInfo and videoTrackInfo
        // from the factory.
        createLocalMediaStreamTracks()
        val factory = getFactory()!!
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
                getFactory()!!.audioTrackInfo,
                getFactory()!!.videoTrackInfo,
                room.docInfo
            )
        )

        val profilesObservable =
            profileLoader.getMembers(emptyList<UUID>().filterNot { it.toString().equals(selfUuid, true) })

        // Zip waits for both the join response and the profiles. If the client stopped running
        // meanwhile, the response is dropped and the room state is left untouched.
        val performJoinMeeting = Observable.zip(
            joinObservable,
            profilesObservable,
            { joinResponse, responseProfiles ->
                if (isNotRunning) {
                    return@zip
                }
                if (joinResponse.error != null) {
                    eventsSubjectWrapper.onJoinFailed(joinResponse.error)
                    rooms.leftRoom(room)
                } else {
                    getFactory()?.updateServerChanel(room.server)
                    rooms.setJoined(room.uuid, true)
                    room.combine(joinResponse.members)
                    setClientState(CallState.SPEAKING)
                    eventsSubjectWrapper.updateActiveRoom(room)
                }
            }
        ).doOnSubscribe { rooms.setJoined(room.uuid, false) }
            .observeOn(Schedulers.io())

        performJoinMeeting.subscribe({ }, { error ->
            processJoinError(
                error, room.uuid
            )
        }).storeIn(requestDisposables)


    }

    private fun performJoinVideoOsSipCALL(room: CallRoom){
        fullScreenModeMemberId = null
        room.sessionId = UUID.randomUUID().toString().lowercase()
        createLocalMediaStreamTracks()
        val factory = getFactory()!!
        factory.createJitsiPeerConnection(
            room.uuid,
            null,
            room.server!!,
            room.sessionId
        )

        logSelfInfo(room.server!!.report)
        val isOutgoing = room.callType.isOutgoing
        val sipPhoneNumber = room.asOutgoingSip()?.sipPhoneNumber
        // A non-blank SIP number replaces the member list, track info and docInfo, and sends false
        // for the fourth field.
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
                    // Only outgoing calls send the member list; incoming ones send an empty array.
                    isOutgoing.not() -> emptyArray()
                    else -> room.members().map { it.uuid }.toTypedArray()
                },
                room.isSipCall.not(),
                room.sessionId,
                null,
                room.bidden?.uuid,
                if (room.isSipCall) null else getFactory()!!.audioTrackInfo,
                if (room.isSipCall) null else getFactory()!!.videoTrackInfo,
                room.docInfo
            )
        }
        val joinObservable = room.server!!.joinRequest(joinData)
        // Joined is reset to false on subscribe and set to true only at the end of the success
        // path. The empty-room branch returns before that, so such a room stays not joined after
        // it is left.
        joinObservable.doOnSubscribe { rooms.setJoined(room.uuid, false) }
            .observeOn(Schedulers.io())
            ?.subscribe({ joinResponse ->
                if (isNotRunning) {
                    return@subscribe
                }
                if (joinResponse.error != null) {
                    eventsSubjectWrapper.onJoinFailed(joinResponse.error)
                    rooms.leftRoom(room)
                } else {
                    getFactory()?.updateServerChanel(room.server)
                    // Invites go to members still marked waiting, before the room is merged with
                    // the server's member list.
                    room.members().filter { it.wainingForInvite }.forEach {
                        sendInvite(room, it)
                    }
                    // A new room is not merged. The dial tone plays only for a non-SIP call still
                    // in OUTGOING_DIAL_TO_USER, and the ringtone manager is created first because
                    // the play helpers do nothing when it is null.
                    if (!room.isNewRoom) {
                        room.combine(joinResponse.members)
                        // If merging leaves nobody in the room, the join counts as failed with
                        // OTHER_ERROR.
                        if (room.isEmpty) {
                            eventsSubjectWrapper.onJoinFailed(JoinResponse.Error.OTHER_ERROR.setErrorMessage("room.isEmpty"))
                            rooms.leftRoom(room)
                            return@subscribe
                        } else {
                            val isSipCall = room.isSipCall
                            mediaStateManager.setIsSipCallType(isSipCall)
                            getActiveRoom()?.let {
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

    private fun processInternetStateChanged(isConnected: Boolean) {
        if (isNotRunning) {
            return
        }
        // This needs an active room while running; the !! throws otherwise.
        logNetworkInfo(getActiveRoom()!!.server?.report)
        if (isConnected) {
            eventsSubjectWrapper.onInternetConnectionSuccess()
        } else {
            writeLog("Network Disconnected. Waiting for establish connection.")
            eventsSubjectWrapper.onInternetConnectionLost()
            // The socket is closed before the availability retry starts.
            closeSocket()
            checkNetworkAvailabilityWithRetry()
        }
    }

    /**
     * Создаёт комнату входящего звонка и подготавливает клиент к нему. Возвращает идентификатор беседы.
     */
    private fun processInvite(client: WebRtcClient, incoming: CallType.Incoming): UUID {
        val room = client.rooms.createRoom(incoming, client.selfUuid)
        client.logSelfInfo(room.server?.report)
        // The invite event is closed only when it has a non-blank id.
        if (!incoming.inviteEventId.isNullOrBlank()) {
            room.server?.report?.closeRemoteEvent(incoming.inviteEventId, ReportEventType.INVITE, null)
        }
        client.errorConsumer.conversationId = room.uuid
        client.mediaStateManager.setReport(room.server?.report)
        client.registerCustomUncaughtExceptionHandler()
        client.factory =
            Factory(client.mediaStateManager, client, client.errorConsumer, room.server)
        // The phone call receiver is registered only where ConnectionService is unsupported.
        if(!VideoCallManagerImpl.isConnectionServiceSupported) {
            client.phoneCallReceiver = PhonecallReceiver().also { newOne ->
                newOne.registerIfNeeded(client.appContext, client)
            }
        }
        client.phoneUnlockedReceiver =
            PhoneUnlockedReceiver().also { it.registerIfNotRegistered(client.appContext) }
        client.registerNetStateChanges()
        client.subscribeOnAuthEvent()

        // Returns the invite's conversationId, while errorConsumer gets the room uuid.
        return incoming.conversationId
    }

    companion object
}
