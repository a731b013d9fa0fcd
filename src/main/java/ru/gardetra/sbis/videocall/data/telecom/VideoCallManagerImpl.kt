package ru.gardetra.sbis.videocall.data.telecom

import android.content.Intent
import android.telecom.Connection
import android.telecom.ConnectionService
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.WebRtcClient
import ru.gardetra.sbis.videocall.data.model.room.CallRoom

/**
 * Звонок приложения в системном Telecom: принять и завершить звонок. Соединение Telecom есть, только
 * если приложение объявляет ConnectionService; без него звонок ведёт сам клиент.
 */
class VideoCallManagerImpl private constructor() {

    /** Соединение звонка в Telecom: без ConnectionService его нет. */
    val telecomConnectionProvider: () -> Connection? = { connection }

    @Volatile
    private var connection: Connection? = null

    /** Завершить звонок: соединение Telecom и все ресурсы клиента. */
    fun terminateCall() {
        connection?.run {
            setDisconnected(android.telecom.DisconnectCause(android.telecom.DisconnectCause.LOCAL))
            destroy()
        }
        connection = null
        WebRtcClient.INSTANCE.cleanupResources()
    }

    /** Пользователь принял звонок [room]: ответ серверу и вход в комнату. */
    fun acceptCallAction(room: CallRoom, videoEnabled: Boolean) {
        connection?.setActive()
        WebRtcClient.INSTANCE.run {
            sendAccept(room, videoEnabled)
            joinToRoom(room)
        }
    }

    companion object {

        val instance = VideoCallManagerImpl()

        /** Объявляет ли приложение свой ConnectionService. */
        val isConnectionServiceSupported: Boolean by lazy {
            val context = VideoCallPlugin.application
            context.packageManager.queryIntentServices(
                Intent(ConnectionService.SERVICE_INTERFACE).setPackage(context.packageName), 0
            ).isNotEmpty()
        }
    }
}
