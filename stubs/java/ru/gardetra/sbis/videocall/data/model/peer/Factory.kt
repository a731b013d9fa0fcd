// Stand-in for the media side of the call engine: the peer connection factory over org.webrtc, whose native
// library does not load here. It keeps the states of the local audio and video tracks and one peer
// connection per id (the room's connection, or a phone member's); a connection counts as connected once the
// rooms server has answered its offer. No media is captured, sent or shown.
package ru.gardetra.sbis.videocall.data.model.peer

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import ru.gardetra.sbis.videocall.data.RtcIceConfig
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.model.CameraType
import ru.gardetra.sbis.videocall.data.model.TrackHolder
import ru.gardetra.sbis.videocall.data.model.VideoCallTrackInfo
import ru.gardetra.sbis.videocall.data.model.VideoCallTrackInfo.MediaType
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.data.network.RtcServer

class Factory(
    private val mediaState: MediaStateManager,
    private val client: IRtcClientInternal,
    private val errorConsumer: CallErrorHandler,
    private var server: RtcServer?
) {
    private val peers = ConcurrentHashMap<String, VideoCallPeerConnection>()
    private val mediaChanges = PublishSubject.create<VideoCallTrackInfo>()
    private val trackCreation = PublishSubject.create<VideoCallTrackInfo>()
    private val disposables = CompositeDisposable()
    private var context: Context? = null
    private var camera = CameraType.FRONT

    var isInitialized = false
        private set
    var audioTrackInfo: VideoCallTrackInfo? = null
        private set
    var videoTrackInfo: VideoCallTrackInfo? = null
        private set
    var mediaSettings: MediaStateManager.MediaSettings? = null
        private set
    var isRemoteAudioMuted = false
        private set

    /** Своё видео: здесь - описание дорожки, кадров нет. */
    val localVideoTrack: Any? get() = videoTrackInfo

    fun createFactory(context: Context, eglContext: Any?) {
        this.context = context
        isInitialized = true
    }

    fun subscribeOnChangeMedia(consumer: (VideoCallTrackInfo) -> Unit) {
        disposables.add(mediaChanges.subscribe(consumer, errorConsumer))
    }

    fun subscribeOnTrackCreation(consumer: (VideoCallTrackInfo) -> Unit) {
        disposables.add(trackCreation.subscribe(consumer, errorConsumer))
    }

    fun applyMediaSettings(settings: MediaStateManager.MediaSettings) {
        mediaSettings = settings
    }

    fun createLocalAudioIfAbsence() {
        if (audioTrackInfo == null) {
            audioTrackInfo = VideoCallTrackInfo(UUID.randomUUID().toString(), MediaType.AUDIO, mediaState.isAudioEnabled).also(trackCreation::onNext)
        }
    }

    fun createLocalVideoIfAbsence(context: Context, isFrontCamera: Boolean) {
        camera = if (isFrontCamera) CameraType.FRONT else CameraType.BACK
        if (videoTrackInfo == null) {
            videoTrackInfo = VideoCallTrackInfo(UUID.randomUUID().toString(), MediaType.VIDEO, mediaState.isVideoEnabled).also(trackCreation::onNext)
        }
    }

    fun localAudioEnabledChanged(enabled: Boolean) {
        audioTrackInfo = audioTrackInfo?.copy(enabled = enabled)?.also(mediaChanges::onNext)
    }

    fun localVideoEnabledChanged(enabled: Boolean, stopVideoSource: Boolean) {
        videoTrackInfo = videoTrackInfo?.copy(enabled = enabled)?.also(mediaChanges::onNext)
        if (stopVideoSource && !enabled) videoTrackInfo = null
    }

    fun setRemoteAudioMute(muted: Boolean) {
        isRemoteAudioMuted = muted
    }

    fun switchCamera() {
        camera = if (camera == CameraType.FRONT) CameraType.BACK else CameraType.FRONT
        mediaState.setCameraType(camera)
    }

    fun reInitVideoCaptureOnError() {
        videoTrackInfo = null
        context?.let { createLocalVideoIfAbsence(it, camera == CameraType.FRONT) }
    }

    /** Соединение комнаты [roomId] с сервером звонков; подключается, когда комната войдёт ([updateServerChanel]). */
    fun createJitsiPeerConnection(roomId: UUID, config: RtcIceConfig?, server: RtcServer, sessionId: String): VideoCallPeerConnection =
        VideoCallPeerConnection(ROOM_CONNECTION, roomId, sessionId, client, false).also { peers[ROOM_CONNECTION] = it }

    /** Соединение с телефонным участником [memberId]; подключается своим предложением ([VideoCallPeerConnection.createOffer]). */
    fun createSIPPeerConnection(
        memberId: String, connectionId: String?, roomId: UUID, phoneNumber: String, server: RtcServer, sessionId: String
    ): VideoCallPeerConnection = VideoCallPeerConnection(memberId, roomId, sessionId, client, true).also { peers[memberId] = it }

    /** Комната вошла на сервер [server]: её соединение отправляет предложение. */
    fun updateServerChanel(server: RtcServer?) {
        this.server = server
        if (server != null) peers[ROOM_CONNECTION]?.takeUnless { it.isIceConnected() }?.createOffer()
    }

    operator fun get(id: String): VideoCallPeerConnection? = peers[id]

    fun remove(id: String) {
        peers.remove(id)?.close()
    }

    fun holdConnection(id: String) {
        peers[id]?.hold = true
    }

    fun phoneUnhold(id: String) {
        peers[id]?.hold = false
    }

    /** Видео участников [members], которое приходит по соединению комнаты. */
    fun getTracks(members: List<Member>): List<TrackHolder> {
        val connection = peers[ROOM_CONNECTION]?.takeIf { it.isIceConnected() } ?: return emptyList()
        return members.filter { it.haveRemoteVideoOrDesktop() }
            .map { TrackHolder(it.uuid, connection.id, null, it.isDesktopEnabled, false) }
    }

    fun disposePeers() {
        peers.values.forEach { it.close() }
        peers.clear()
    }

    fun disposeFactory() {
        disposables.clear()
        isInitialized = false
        audioTrackInfo = null
        videoTrackInfo = null
    }

    private companion object {
        const val ROOM_CONNECTION = "00000000-0000-0000-0000-000000000001"
    }
}

/** Создана ли фабрика и готова ли она. */
fun Factory?.isNotNullAndInitialized(): Boolean = this != null && isInitialized
