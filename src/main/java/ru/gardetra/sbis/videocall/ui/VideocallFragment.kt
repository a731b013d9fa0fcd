/*
 * Shows the current call from the shared WebRtcClient and connects four buttons to it. render
 * redraws the view from the room, call state and media state, read fresh each time. It runs once
 * when the view is created and again on every client event, delivered on the main thread. A
 * CALL_FINISHED event finishes the host activity instead of rendering. The subscription lasts from
 * onViewCreated to onDestroyView.
 */
package ru.gardetra.sbis.videocall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.data.CallState
import ru.gardetra.sbis.videocall.data.WebRtcClient
import ru.gardetra.sbis.videocall.data.events.ClientEvent

/**
 * Экран текущего звонка: с кем звонок и в каком он состоянии, принять входящий, микрофон, камера,
 * завершить. Показывает каждое событие клиента; окончание звонка закрывает экран.
 */
class VideocallFragment : Fragment() {

    /**
     * This is a getter, so every use reads the current singleton.
     */
    private val client: WebRtcClient get() = WebRtcClient.INSTANCE
    private var events: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.videocall_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.button(R.id.video_call_accept).setOnClickListener {
            // Accepting from this screen always starts with the camera off. With no available
            // room, the tap does nothing.
            client.availableRoom?.let { client.acceptCallAction(it, false) }
        }
        view.button(R.id.video_call_hang_up).setOnClickListener { client.leftCurrentRoom() }
        // The mic and camera buttons flip the client's current media state. Their labels are
        // redrawn only by render, on the next client event or view creation.
        view.button(R.id.video_call_mic).setOnClickListener { client.enableAudio(!client.getMediaState().isAudioEnabled) }
        view.button(R.id.video_call_camera).setOnClickListener { client.enableVideo(!client.getMediaState().isVideoEnabled) }
        // Events are observed on the main thread because onEvent updates views.
        events = client.clientEvents.observeOn(AndroidSchedulers.mainThread()).subscribe(::onEvent)
        render()
    }

    override fun onDestroyView() {
        // Disposing here stops event callbacks after the view is gone. render also returns early
        // when view is null.
        events?.dispose()
        super.onDestroyView()
    }

    private fun onEvent(event: ClientEvent) {
        // Every other event type redraws the whole screen.
        if (event.type == ClientEvent.Type.CALL_FINISHED) activity?.finish() else render()
    }

    private fun render() {
        val view = view ?: return
        val room = client.availableRoom
        val state = client.callState
        // The title prefers a non-empty document name. Otherwise it shows the members' display
        // names joined with ", ", or empty text when there is no room.
        view.requireViewById<TextView>(R.id.video_call_title).text =
            room?.docInfo?.docName?.takeIf { it.isNotEmpty() } ?: room?.members()?.joinToString { it.showName() }.orEmpty()
        view.requireViewById<TextView>(R.id.video_call_status).setText(
            when (state) {
                CallState.NEW_CONVERSATION, CallState.OUTGOING_DIAL_TO_USER -> R.string.video_call_state_dialing
                // Any state not listed here shows the connecting text.
                CallState.INCOMING_CONNECTING_TO_ROOM, CallState.INCOMING_SHOW_NOTIFICATION -> R.string.video_call_incoming
                CallState.SPEAKING -> R.string.video_call_state_speaking
                CallState.INACTIVE, CallState.TERMINATING -> R.string.video_call_state_finished
                else -> R.string.video_call_state_connecting
            }
        )
        // Accept is shown only in the incoming-notification state, so it hides once the call moves
        // on to connecting.
        view.button(R.id.video_call_accept).visibility =
            if (state == CallState.INCOMING_SHOW_NOTIFICATION) View.VISIBLE else View.GONE
        val media = client.getMediaState()
        view.button(R.id.video_call_mic).setText(if (media.isAudioEnabled) R.string.video_call_mic_on else R.string.video_call_mic_off)
        view.button(R.id.video_call_camera).setText(if (media.isVideoEnabled) R.string.video_call_camera_on else R.string.video_call_camera_off)
    }

    private fun View.button(id: Int): Button = requireViewById(id)

    companion object {
        fun newInstance() = VideocallFragment()
    }
}
