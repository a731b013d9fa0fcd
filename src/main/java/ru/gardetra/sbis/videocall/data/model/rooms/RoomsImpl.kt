package ru.gardetra.sbis.videocall.data.model.rooms

import io.reactivex.functions.Consumer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.videocall.data.CallType
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.model.room.CallRoom
import ru.gardetra.sbis.videocall.data.model.room.RoomState
import ru.gardetra.sbis.videocall.data.network.RtcServer
import ru.gardetra.sbis.videocall.data.network.report.CallReport
import ru.gardetra.sbis.videocall.generated.IVideocallReportController
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller

/**
 * Комнаты звонка: основная (ACTIVE), на удержании (HOLD) и входящая параллельная (PARALLEL); у каждой
 * свой сервер и отчёт. Выход из последней комнаты, кроме удержанной, сообщается [callbacks].
 */
class RoomsImpl(
    private val controller: DependencyProvider<IVideocallcontroller>,
    private val reportController: DependencyProvider<IVideocallReportController>,
    private val errorConsumer: CallErrorHandler,
    private val networkUtils: NetworkUtils,
    internal val callbacks: RoomsCallbacks
) : Iterable<CallRoom> {

    private val rooms = CopyOnWriteArrayList<CallRoom>()

    override fun iterator(): Iterator<CallRoom> = rooms.iterator()

    val activeRoom: CallRoom? get() = rooms.firstOrNull { it.state == RoomState.ACTIVE }

    val parallelRoom: CallRoom? get() = rooms.firstOrNull { it.state == RoomState.PARALLEL }

    val roomOnHold: CallRoom? get() = rooms.firstOrNull { it.state == RoomState.HOLD }

    operator fun get(roomId: UUID?): CallRoom? = rooms.firstOrNull { it.uuid == roomId }

    fun count(): Int = rooms.size

    fun isEmpty(): Boolean = rooms.isEmpty()

    fun clear() = rooms.clear()

    /** Комната звонка [call] от участника [adminId]; уже известная беседа отдаёт свою комнату. */
    fun createRoom(call: CallType, adminId: String, roomState: RoomState = RoomState.ACTIVE): CallRoom =
        get(call.conversationId) ?: run {
            val report = CallReport(reportController.get(), call.conversationId)
            val server = RtcServer(call.conversationId, adminId, controller, report, this)
            CallRoom(call, server, roomState, adminId, callbacks).also { rooms += it }
        }

    fun setJoined(roomId: UUID, joined: Boolean) {
        get(roomId)?.isJoined = joined
    }

    fun hasRoomIsJoined(): Boolean = rooms.any { it.isJoined }

    /** Убрать комнату, не сообщая серверу. */
    fun removeRoom(roomId: UUID) {
        get(roomId)?.let { rooms.remove(it) }
    }

    fun leftRoom(roomId: UUID?) = leftRoom(get(roomId))

    /**
     * Покинуть комнату [room]: сервер узнаёт причину [reason] (если есть сеть), клиент - что комната
     * покинута; если не осталось ни основной, ни параллельной комнаты, клиент узнаёт и это.
     */
    fun leftRoom(room: CallRoom?, reason: RtcServer.LeftRequestReason = RtcServer.LeftRequestReason.HANG_UP, isStatsSend: Boolean = false) {
        if (room == null || !rooms.remove(room)) return
        if (networkUtils.isConnected) {
            room.server?.leftRequest(reason, isStatsSend)?.subscribe(Consumer { }, errorConsumer)
        }
        callbacks.onLeftRoom(room, reason == RtcServer.LeftRequestReason.CHANGE_ROOM)
        if (activeRoom == null && parallelRoom == null) {
            callbacks.onNoMoreActiveRooms(roomOnHold != null)
        }
    }

    fun leftAllRooms() = rooms.forEach { leftRoom(it) }

    /** Забыть все комнаты. */
    fun destroy() = rooms.clear()
}
