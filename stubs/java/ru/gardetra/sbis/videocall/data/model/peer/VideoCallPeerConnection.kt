// Stand-in for a peer connection of the call engine over org.webrtc (native, not loaded here): its offer goes
// to the stand-in rooms server, whose answer makes it connected; then the client is told, as by an ICE
// state change. No media flows.
package ru.gardetra.sbis.videocall.data.model.peer

import com.google.gson.JsonObject
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import java.util.UUID
import ru.gardetra.sbis.videocall.data.network.IRtcClientInternal
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller

class VideoCallPeerConnection(
    val id: String,
    private val roomId: UUID,
    private val sessionId: String,
    private val client: IRtcClientInternal,
    private val isSip: Boolean
) {
    @Volatile
    private var iceConnected = false

    @Volatile
    var hold = false

    fun isIceConnected() = iceConnected

    fun createOffer() {
        val offer = JsonObject().apply {
            addProperty("room", roomId.toString())
            addProperty("self", sessionId)
            addProperty("connection", id)
        }
        IVideocallcontroller.instance().request("offer", offer.toString())
        // the ICE state changes a moment after the answer, as over a network
        Completable.timer(ICE_DELAY_MS, TimeUnit.MILLISECONDS).subscribe {
            iceConnected = true
            if (isSip) client.onSipConnected(id, roomId) else client.connected(id, roomId)
        }
    }

    fun close() {
        iceConnected = false
    }

    private companion object {
        const val ICE_DELAY_MS = 50L
    }
}
