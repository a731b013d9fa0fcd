package ru.gardetra.sbis.videocall.data

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.background.BackgroundCallManager
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.interactor.ProfileLoadInteractor
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.member.MemberUtils
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.peer.isNotNullAndInitialized
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.CallInfoResponse
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.network.report.CallReport
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType
import ru.gardetra.sbis.videocall.data.receivers.PhoneUnlockedReceiver
import ru.gardetra.sbis.videocall.data.receivers.PhonecallReceiver
import ru.gardetra.sbis.videocall.data.ringtone.RingtoneManager
import ru.gardetra.sbis.videocall.data.telecom.VideoCallManagerImpl
import ru.gardetra.sbis.videocall.generated.IVideocallReportController
import ru.gardetra.sbis.videocall.ui.DeferredTasks
import ru.gardetra.sbis.videocall.ui.UserActionsListener
import timber.log.Timber

/**
 * Класс для совершения и посещения видеозвонков.
 *
 */
internal class WebRtcClient @Inject
constructor(
    private val appContext: Context,
    private val reportController: DependencyProvider<IVideocallReportController>,
    private val profileLoader: ProfileLoadInteractor,
    private val networkUtils: NetworkUtils,
    internal val errorConsumer: CallErrorHandler,
    internal val eventsSubjectWrapper: CallEventsSubjectWrapper
) : IRtcClientInternal, OnPhoneCallEventConsumer, RtcClientContract, UserActionsListener,
    RoomsCallbacks {

    private var socketMessageDisposable: SerialDisposable = SerialDisposable()
    private var socketErrorDisposable: SerialDisposable = SerialDisposable()

    private var selfUuid: String = UUIDUtils.NIL_UUID.toString()

    private var callsHoldCount = 0
    private val rooms: RoomsImpl = RoomsImpl(this)

    /**
     * Менеджер для рингтона.
     */

    private var ringtoneManager: RingtoneManager? = null

    /**
     * Менеджер для фонового режима работы звонка
     */
    private var backgroundCallManager: BackgroundCallManager? = null

    /**
     * Менеджер для управления аудио/видео каналом
     */
    internal lateinit var mediaStateManager: MediaStateManager
    /**
     * Состояние аудио и видео на момент приостановки звонка.
     */
    private var pausedState: AudioVideoState? = null

    private val requestDisposables: CompositeDisposable = CompositeDisposable()
    private val executorDisposables: CompositeDisposable = CompositeDisposable()
    private var inviteNewMembersDisposable: CompositeDisposable = CompositeDisposable()
    private var netDisposable: SerialDisposable = SerialDisposable()
    private var checkNetworkAvailabilityDisposable: SerialDisposable = SerialDisposable()

    private var proximityStateDisposable: SerialDisposable = SerialDisposable()

    // One SerialDisposable per key. All of them are disposed and the map is emptied in dispose().
    private val inviteTimeoutDisposables: MutableMap<String, SerialDisposable> = HashMap()

    private var callConnectionDisposable: SerialDisposable = SerialDisposable()
    private var iceConnectionFailedDisposable: SerialDisposable = SerialDisposable()
    private var dialerHelperTimerDisposable: SerialDisposable = SerialDisposable()
    private var authEventDisposable: SerialDisposable = SerialDisposable()
    private val mediaStateChangesDisposable: CompositeDisposable = CompositeDisposable()

    // Разрешения, ожидающие запроса
    private val pendingPermissionsToRequest: MutableList<String> = ArrayList()
    private val deferredTasksAfterReceiptPermissions: MutableList<DeferredTasks> = ArrayList()

    /**
     * Флаг, отображающий активна ли активити
     */
    private var isInteractive: Boolean = false

    private var factory: Factory? = null
    private var audioManager: AudioManager? = null

    private var originalUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var customUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var phoneCallReceiver: PhonecallReceiver? = null
    private var phoneUnlockedReceiver: PhoneUnlockedReceiver? = null

    /*
    Переменная информирующая о том, нужно показать в полноэкранном положении контрол определенного участника, переключенного из миниатюр по клику
     */
    private var fullScreenModeMemberId: String? = null

    // Read fresh on every access, with no cached value.
    private val isOnline: Boolean
        get() = networkUtils.isConnected

    private val isPossibleToPlayRingtone: Boolean
        get() {
            try {
                val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // With ConnectionService support the ringtone plays only while the system reports
                // ringing; without it, only while the phone is idle.
                val callState = if (VideoCallManagerImpl.isConnectionServiceSupported())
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
        // The instance is reused until dispose() nulls it. The next call then creates a fresh one.
        if (ringtoneManager == null) {
            ringtoneManager = RingtoneManager(appContext)
        }
    }

    private fun createRoomFromCallInfo(
        response: CallInfoResponse,
        roomId: UUID
    ): Observable<CallRoom> {
        // A reported error takes precedence. When error is null, room must be present or the !!
        // throws.
        return if (response.error != null) {
            Observable.error(VideoCallException(response.error.toString()))
        } else {
            val room = response.room!!
            // The room must already be registered under roomId. The response is merged into that
            // existing CallRoom, and the same instance is emitted.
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
        return getActiveRoom()?.getServer()?.report
    }

    private fun logCancel(reason: RtcCancelMsg.CancelReason?) {
        // A null reason is logged as an empty reason name.
        currentReport()?.newEvent(
            ReportEventType.CANCEL,
            params = hashMapOf("reason" to (reason?.reasonName ?: "")))
    }

    /**
     * Метод для освобождения всех ресурсов.
     */
    @SuppressLint("CheckResult")
    private fun dispose() {
        // All per-call state is reset here so the next call starts from defaults.
        pausedState = null
        // Reset to the nil UUID, so no real participant is filtered out as self until the next
        // call sets it again.
        selfUuid = UUIDUtils.NIL_UUID.toString()
        fullScreenModeMemberId = null
        memberForSuggestMenu = null
        pendingPermissionsToRequest.clear()
        deferredTasksAfterReceiptPermissions.clear()
        isInteractive = false
        restoreOriginalUncaughtExceptionHandler()
        originalUncaughtExceptionHandler = null
        customUncaughtExceptionHandler = null
        stopConnectionTimer()
        // Disposing these SerialDisposables makes them unusable, so initDisposables() must run
        // before they are reused.
        dialerHelperTimerDisposable.dispose()
        // clear() rather than dispose() keeps this container reusable for the next call.
        mediaStateChangesDisposable.clear()
        callConnectionDisposable.dispose()
        inviteNewMembersDisposable.dispose()
        netDisposable.dispose()
        checkNetworkAvailabilityDisposable.dispose()
        proximityStateDisposable.dispose()
        authEventDisposable.dispose()

        unsubscribeFromPwrBtnClick()

        stopSoundNotification()

        // Every pending invite timeout is cancelled before the map is emptied.
        for (disposable in inviteTimeoutDisposables.values) {
            disposable.dispose()
        }
        inviteTimeoutDisposables.clear()

        iceConnectionFailedDisposable.dispose()

        Completable
            .fromAction {

                // The background manager is stopped before its reference is dropped.
                if (backgroundCallManager != null) {
                    backgroundCallManager!!.stop()
                }
                backgroundCallManager = null

                if (ringtoneManager != null) {
                    ringtoneManager!!.stopNotification()
                }
                ringtoneManager = null

                // The audio manager is closed and then released, so a later call creates a new
                // one.
                if (audioManager != null) {
                    audioManager!!.close()
                    audioManager = null
                }

                // Receivers are unregistered before their references are dropped.
                if (phoneCallReceiver != null) {
                    phoneCallReceiver!!.unregister()
                }
                phoneCallReceiver = null

                if (phoneUnlockedReceiver != null) {
                    phoneUnlockedReceiver!!.unregister()
                }
                phoneUnlockedReceiver = null

                // Peers are disposed before the factory that created them.
                getFactory()?.disposePeers()

                getFactory()?.disposeFactory()

                factory = null
            }
            .onErrorComplete()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe {
                // Room teardown runs on the io thread after the main-thread release step. The
                // finally block always marks the client INACTIVE, reports the call as finished,
                // clears subscriptions, closes the socket and stops reporting, even if
                // rooms.destroy() throws.
                try {
                    rooms.destroy()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    setClientState(CallState.INACTIVE)
                    eventsSubjectWrapper.onCallFinished()
                    executorDisposables.clear()
                    requestDisposables.clear()
                    closeSocket()
                    reportController.get().stopReporting()
                }
            }


    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun getCallInfo(callType: CallType.IncomingMeeting): Observable<CallRoom> {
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
        // The room must have a server here, or the !! throws.
        val server = callRoom.getServer()!!
        return server.getCallInfo(true)
            .flatMap { response: CallInfoResponse ->
                if (response.room != null) {
                    // Self is excluded by case-insensitive string comparison. A null participant
                    // list is passed on as null.
                    profileLoader.getMembers(callType.participantsUuids?.filter {
                        !it.toString().equals(selfUuid, true)
                    })
                        .map { members -> callRoom.also { it.addMembers(members) } }
                } else
                    Observable.error(VideoCallException("${response.error}"))
            }
            .observeOn(Schedulers.io())
    }

    private fun loadMember(callType: CallType): Observable<Member> {
        // Every call type handled here must carry a member id to invite, or the !! throws.
        val uuid = callType.memberToInviteId()!!
        return when {
            callType is CallType.OutgoingVideo -> loadMember(uuid)
                .doOnNext { member -> member.callType = callType }
            // Company and fake-user SIP targets are built locally without loading a profile, so
            // their callType is not set afterwards.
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

    // A cleared CompositeDisposable can still take new subscriptions, so clearing is enough for
    // those. A disposed SerialDisposable would dispose anything set into it at once, so each
    // disposed one is replaced with a new instance.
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

    private fun joinToRoom(room: CallRoom) {
        runOnExecutor {
            // The peer connection factory is created lazily before the first join. The audio
            // sensor is enabled only after the join.
            if (!getFactory().isNotNullAndInitialized) {
                createPeerConnectionFactory()
            }
            performJoin(room)
            setAudioManagerSensorEnabled(true)
        }
    }

    private fun holdSabyVideoCall() {
        runOnExecutor {
            // Holds only a joined room, and only when no room is already on hold.
            getActiveRoom()?.let { if (it.isJoined == true && getHoldRoom() == null) holdConversation(it) }
        }
    }

    private fun finishActiveCall() {
        runOnExecutor {
            // With no active room, the whole client is terminated instead of leaving a room.
            getActiveRoom()?.let { rooms.leftRoom(it) }
                ?: terminateInternal()
        }
    }

    private fun enableVideo(enable: Boolean) {
        runOnExecutor {
            enableVideoInternal(enable)
        }
    }

    // Disabling only updates the media state. Enabling starts local video only if the active room
    // is already joined.
    private fun enableVideoInternal(videoEnabled: Boolean) {
        runOnExecutor {
            mediaStateManager.videoEnabled = videoEnabled
            if (videoEnabled) {
                getActiveRoom()?.also {
                    if(it.isJoined==true) tryStartLocalVideo()
                }

            }
        }
    }

    private fun enableAudio(enable: Boolean) {
        runOnExecutor {
            mediaStateManager.audioEnabled = enable
        }
    }

    private fun enableLimitedMode(enable: Boolean) {
        runOnExecutor {
            mediaStateManager.limitedMode = enable
        }
    }

    /**
     * Перевод звонка [room] на удержание
     */
    private fun holdConversation(room: CallRoom?) {
        // A null room is a no-op, so callsHoldCount is not changed.
        if (room == null) {
            return
        }
        // Each call put on hold increments callsHoldCount once. Every member is marked
        // disconnected and its connection is held.
        room.state = RoomState.HOLD
        callsHoldCount++
        for (member in room.members()) {
            member.setIsConnected(false)
            getFactory()?.holdConnection(member.uuid)
        }
        getFactory()?.remove("00000000-0000-0000-0000-000000000001")

        // SIP calls are held locally only and send no hold request to the server.
        if (!room.isSipCall) {
            room.server?.holdRequest(room.sessionId)
                ?.subscribe(
                    { },
                    // ошибка запроса удержания не обрабатывается
                    { })
                ?.let { it storeIn requestDisposables }
        }
    }

}
