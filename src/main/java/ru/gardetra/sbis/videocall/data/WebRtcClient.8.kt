package ru.gardetra.sbis.videocall.data

import android.content.Context
import android.telephony.TelephonyManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import java.security.InvalidParameterException
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.videocall.data.audio_output.AudioDeviceConfig
import ru.gardetra.sbis.videocall.data.audio_output.AudioManager
import ru.gardetra.sbis.videocall.data.contract.OnPhoneCallEventConsumer
import ru.gardetra.sbis.videocall.data.events.CallEventsSubjectWrapper
import ru.gardetra.sbis.videocall.data.events.ClientEvent
import ru.gardetra.sbis.videocall.data.model.TrackHolder
import ru.gardetra.sbis.videocall.data.model.media.LocalMediaState
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.member.MemberInfo
import ru.gardetra.sbis.videocall.data.model.peer.Factory
import ru.gardetra.sbis.videocall.data.model.peer.VideoCallPeerConnection
import ru.gardetra.sbis.videocall.data.model.peer.isNotNullAndInitialized
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsImpl
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcClientContract
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.messages.ChangeMediaState
import ru.gardetra.sbis.videocall.data.network.messages.RtcCancelMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcRecordingMsg
import ru.gardetra.sbis.videocall.ui.DeferredTasks
import ru.gardetra.sbis.videocall.ui.UserActionsListener

class WebRtcClient(private val appContext: Context) : IRtcClientInternal,  OnPhoneCallEventConsumer, RtcClientContract,
	UserActionsListener, RoomsCallbacks {

	private val callStateHolder = CallStateHolder()
	internal val pendingPermissionsToRequest = mutableListOf<String>()
	internal val deferredTasksAfterReceiptPermissions = mutableListOf<DeferredTasks>()

	private lateinit var mediaStateManager: MediaStateManager
	private var audioManager: AudioManager? = null
	private var pausedState: AudioVideoState? = null

	/**
	 * Идентификатор текущего пользователя ([Member.uuid]).
	 */
	private lateinit var selfUuid: String
	private val rooms = RoomsImpl(this)


	override var fullScreenModeMemberId: String? = null

	override var memberForSuggestMenu: Member? = null

	var isInteractive = false

	override var factory: Factory? = null
		private set

	private lateinit var inviteNewMembersDisposable: CompositeDisposable
	private var iceConnectionFailedDisposable = SerialDisposable()

	private val eventsSubjectWrapper = CallEventsSubjectWrapper()

	/**
	 * Builds a new holder on every read, using selfUuid for both ids. Returns null until the
	 * factory is initialized.
	 */
	val localVideoTrack: TrackHolder? get() =
		if (isNotNullAndInitialized(factory)) {
			TrackHolder(selfUuid, selfUuid, factory?.localVideoTrack, false, true)
		} else {
			null
		}

	/**
	 * Текущая основная комната звонка.
	 */
	override val activeRoom: CallRoom? get() = rooms.activeRoom

	val clientEvents: Observable<ClientEvent> get() = eventsSubjectWrapper.clientEvents

	/**
	 * Возвращает комнату параллельного звонка, а при её отсутствии — основную комнату
	 * или комнату на удержании.
	 */
	override val availableRoom: CallRoom? get() = parallelCall ?: activeRoom ?: holdRoom

	val holdRoom: CallRoom? get() = rooms.roomOnHold

	val parallelCall: CallRoom? get() = rooms.parallelRoom

	/**
	 * Defaults to the earpiece when there is no audio manager.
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
		 * Reads under the instance lock.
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

	override val isJoined: Boolean get() = rooms.hasRoomIsJoined()

	/**
	 * Returns true only if the fullscreen member is in the active room and the factory returns at
	 * least one track for them. A null factory gives false.
	 */
	fun hasActiveFullscreenMode(): Boolean {
		return activeRoom
			?.members()
			?.find { it.uuid.equals(fullScreenModeMemberId, ignoreCase = true) }
			?.let { factory?.getTracks(listOf(it)) }
			?.isNotEmpty() ?: false
	}

	fun isNotRunning(): Boolean =
		callState == CallState.TERMINATING || callState == CallState.INACTIVE

	internal fun isSimSupport(): Boolean {
		val manager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
		// Returns false if there is no telephony service or no SIM. Any other SIM state, including
		// unknown or locked, counts as supported.
		return manager != null && manager.simState != TelephonyManager.SIM_STATE_ABSENT
	}

	/**
	 * Покинуть доступную комнату; входящий звонок с показанным уведомлением отклоняется.
	 */
	fun leftCurrentRoom() {
		val availableRoom = availableRoom
		if (availableRoom != null) {
			// While the incoming notification is shown, the call is rejected rather than left.
			if (callState == CallState.INCOMING_SHOW_NOTIFICATION) {
				rejectIncomingCall(availableRoom.uuid, null)
			} else rooms.leftRoom(availableRoom)
		}
	}

	init {
		initDisposables()
	}

	private fun initDisposables() {
		inviteNewMembersDisposable = CompositeDisposable()
		iceConnectionFailedDisposable = SerialDisposable()
	}

	/**
	 * Обработчик ошибок медиа-соединения.
	 * @param connectionId идентификатор подключения
	 * @param conversationId идентификатор разговора
	 */
	override fun connectionFailed(connectionId: String, conversationId: UUID) {
		if (isNotRunning()) return
		val room = getRoom(conversationId) ?: return
		connectionFailed(room, connectionId)
		// Обрыв ICE-соединения: если за 30 секунд соединение не восстановится, звонок завершается
		if (connectionId.equals("00000000-0000-0000-0000-000000000001", ignoreCase = true) && !isNotRunning()) {
			room.members().forEach { it.setIsConnected(false) }
			eventsSubjectWrapper.onIceConnectionFailed()
			// Disposing and replacing the holder cancels any earlier 30-second timer, so a
			// repeated ICE failure restarts the countdown instead of adding a second timer that
			// could also terminate the call.
			iceConnectionFailedDisposable.dispose()
			iceConnectionFailedDisposable = SerialDisposable()
			Observable.timer(
				30L,
				TimeUnit.SECONDS
			).observeOn(Schedulers.io()).subscribe({
				// The failure event is emitted before terminateInternal, so subscribers see it
				// ahead of onCallFinished. Timer errors are ignored.
				eventsSubjectWrapper.onEstablishConnectionFailed()
				terminateInternal()
			}, { })
				.storeIn(iceConnectionFailedDisposable)
		}
	}

	fun createConversation(callType: CallType): Single<CallRoom> {
		// Throws IllegalArgumentException for incoming types, and IllegalStateException unless the
		// state is TERMINATING or INACTIVE.
		require(callType !is CallType.Incoming) { "Call type should be outgoing" }
		check(isNotRunning()) { "Call is already running" }
		fullScreenModeMemberId = null
		// terminateInternal disposed both holders. Anything added to a disposed
		// CompositeDisposable is disposed at once, so new holders are needed or invites would be
		// cancelled on arrival.
		initDisposables()
		pausedState = null
		pendingPermissionsToRequest.clear()
		deferredTasksAfterReceiptPermissions.clear()
		setClientState(CallState.NEW_CONVERSATION)
		val manager = createMediaChangeListener(callType.videoEnabled)
		manager.setIsSipCallType(callType.isSipCallType)
		manager.setSpeakerModeOn(callType.videoEnabled)
		// mediaStateManager is only assigned here. The enable* methods and terminateInternal need
		// a prior createConversation, or the lateinit read throws.
		mediaStateManager = manager
		// The room is created on subscription, so each subscriber creates a separate room.
		return Single.create { emitter ->
			emitter.onSuccess(rooms.createRoom(callType, selfUuid))
		}
	}

	override fun createJitsiPC(room: CallRoom, config: RtcIceConfig): VideoCallPeerConnection {
		// Requires an initialized factory and a room with a server. Otherwise `!!` throws
		// NullPointerException, for example after terminateInternal.
		val factory = factory!!
		return factory.createJitsiPeerConnection(room.uuid, config, room.server!!, room.sessionId)
	}

	override fun createSipPC(member: Member, connectionId: String?): VideoCallPeerConnection {
		val activeRoom = activeRoom
		// SIP connections are built only for an active SIP room. Anything else throws
		// InvalidParameterException.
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
		// Disconnects in a held room are ignored.
		if (room.isHold) return
		val member = room.get(uuid)
		if (member != null) {
			connectionFailed(room, uuid)
			eventsSubjectWrapper.onMemberDisconnected(member)
		}
		// Unlike connectionFailed, this only marks members disconnected and starts no termination
		// timer.
		if (uuid.equals("00000000-0000-0000-0000-000000000001", ignoreCase = true) && !isNotRunning()) {
			room.members().forEach { it.setIsConnected(false) }
		}
	}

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

	override fun inviteNewMember(id: UUID) {
		// Loading is asynchronous, so the running state is checked again on arrival. The
		// subscription lives in inviteNewMembersDisposable, so terminateInternal cancels pending
		// invites.
		loadMember(id).observeOn(Schedulers.io()).subscribe { member ->
			if (isNotRunning()) return@subscribe
			performInvite(member, activeRoom)
		}.storeIn(inviteNewMembersDisposable)
	}

	fun joinToRoom(room: CallRoom) {
		runOnExecutor { performJoin(room) }
	}

	override fun mergeWithActiveCall(roomId: UUID) {
		runOnExecutor { getRoom(roomId)?.let { performJoin(it) } }
	}

	override fun onAccept(member: Member) {
		if (callState == CallState.OUTGOING_DIAL_TO_USER) {
			setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
		}
	}

	override fun onActiveClientChanged(room: CallRoom) {
		// Only a change for the active room leaves it, with reason HANG_UP.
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
		// An ACCEPTED cancel while dialing advances the state the same way as onAccept.
		if (RtcCancelMsg.CancelReason.ACCEPTED == reason && callState == CallState.OUTGOING_DIAL_TO_USER) {
			setClientState(CallState.OUTGOING_CONNECTING_TO_USER)
		}
	}

	override fun onChangeMedia(roomId: UUID, member: MemberInfo, changeMediaState: ChangeMediaState) {
		// Fullscreen is dropped only when the member has turned off both camera video and screen
		// sharing.
		if (member.uuid.equals(fullScreenModeMemberId, ignoreCase = true) && !member.isRemoteVideoEnabled
			&& !member.isDesktopEnabled) {
			fullScreenModeMemberId = null
		}
		eventsSubjectWrapper.onChangeMedia(roomId, member, changeMediaState)
	}

	override fun onChangeRoom(targetRoomId: UUID, accepted: Boolean) {
		if (isNotRunning()) return
		val activeRoom = activeRoom
		if (activeRoom != null && targetRoomId == activeRoom.uuid) return
		// An unknown target room is created as an incoming video room before joining it.
		val room = rooms[targetRoomId]
			?: rooms.createRoom(CallType.IncomingVideo(targetRoomId, null, false), selfUuid)
		room.state = RoomState.ACTIVE
		room.isNewRoom = false
		// If accepted, the current room is put on hold. Otherwise it is left with reason
		// CHANGE_ROOM.
		if (accepted) {
			holdConversation(activeRoom)
		} else {
			rooms.leftRoom(activeRoom, RtcServer.LeftRequestReason.CHANGE_ROOM)
		}
		performJoin(room)
	}

	/**
	 * Внутренний метод завершения текущего звонка.
	 */
	private fun terminateInternal() {
		rooms.disconnectAllRooms()
		// The state becomes INACTIVE before the rest of the cleanup, so callbacks guarded by
		// isNotRunning return immediately. Rooms are disconnected before the factory that builds
		// their peer connections is disposed.
		callStateHolder.setState(CallState.INACTIVE)

		callHint = null
		fullScreenModeMemberId = null
		audioManager?.clear()
		audioManager = null
		factory?.dispose()
		factory = null
		memberForSuggestMenu = null
		pausedState = null
		pendingPermissionsToRequest.clear()
		deferredTasksAfterReceiptPermissions.clear()
		inviteNewMembersDisposable.dispose()
		iceConnectionFailedDisposable.dispose()

		mediaStateManager.dispose()
		executor.close()

		isInteractive = false

		// Sent last, after all state has been reset.
		eventsSubjectWrapper.onCallFinished()
	}

	override fun getConnection(uuid: String): VideoCallPeerConnection? = factory?.get(uuid)

	/**
	 * Получить комнату по ее идентификатору
	 */
	override fun getRoom(roomId: UUID?): CallRoom? = rooms[roomId]

	/**
	 * Получить требуемого участника для приглашения в звонок.
	 */
	private fun loadMember(id: UUID): Observable<Member> = Observable.just(id).map {
		Member(info = Info(id = it, firstName = "UserFirstName",
			lastName = "UserLastName"))
	}.observeOn(Schedulers.computation())
}
