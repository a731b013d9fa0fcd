package ru.gardetra.sbis.videocall.data.network

import java.util.UUID
import ru.gardetra.sbis.videocall.data.RtcIceConfig
import ru.gardetra.sbis.videocall.data.model.member.Member
import ru.gardetra.sbis.videocall.data.model.peer.VideoCallPeerConnection
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.network.messages.RtcJoinedMsg
import ru.gardetra.sbis.videocall.data.network.messages.RtcMessageBase

/** Клиент звонков для медиасоединений и сообщений сервера. */
interface IRtcClientInternal {

    /** Основная комната звонка. */
    val activeRoom: CallRoom?

    /** Медиасоединение [uuid] комнаты [conversationId] установлено. */
    fun connected(uuid: String, conversationId: UUID)

    /** Медиасоединение [connectionId] комнаты [conversationId] не удалось. */
    fun connectionFailed(connectionId: String, conversationId: UUID)

    /** Медиасоединение [uuid] комнаты [conversationId] разорвано. */
    fun disconnected(uuid: String, conversationId: UUID)

    /** Телефонный (SIP) участник [uuid] комнаты [conversationId] ответил. */
    fun onSipConnected(uuid: String, conversationId: UUID)

    fun createJitsiPC(room: CallRoom, config: RtcIceConfig): VideoCallPeerConnection

    fun createSipPC(member: Member, connectionId: String?): VideoCallPeerConnection

    fun getConnection(uuid: String): VideoCallPeerConnection?

    fun getRoom(roomId: UUID?): CallRoom?

    /** Сервер отказал во входе в комнату по причине [reason]. */
    fun processJoinedFailed(reason: RtcJoinedMsg.JoinedError?)

    /** Сообщение сервера [sender] не разобрано. */
    fun onJsonError(sender: RtcMessageBase?)
}
