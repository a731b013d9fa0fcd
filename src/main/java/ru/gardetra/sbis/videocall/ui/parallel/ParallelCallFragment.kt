/*
 * Shows an incoming parallel call as a panel over the current screen and carries out the user's
 * choice. showParallelCallFragment packs the room id, a width mode and a gravity into the
 * arguments and adds the fragment to the activity content container. The fragment reads them back
 * to size and place its view, looks up the room on the shared WebRtcClient, and each of its three
 * buttons removes the panel after acting.
 */
package ru.gardetra.sbis.videocall.ui.parallel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import ru.gardetra.sbis.design.container.locator.ScreenHorizontalLocator
import ru.gardetra.sbis.design.container.locator.ScreenVerticalLocator
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.data.WebRtcClient

/**
 * Показать поверх звонка входящий параллельный звонок [roomId]: на телефоне в портрете - во всю ширину,
 * иначе по размеру содержимого; место задают [horizontalLocator] и [verticalLocator].
 */
fun showParallelCallFragment(
    roomId: UUID,
    isPhysicalTablet: Boolean,
    isLandscape: Boolean,
    fragmentManager: FragmentManager,
    horizontalLocator: ScreenHorizontalLocator,
    verticalLocator: ScreenVerticalLocator,
    tag: String
) {
    val fragment = ParallelCallFragment().apply {
        // WIDE is true only on a phone in portrait, since a tablet or landscape gives false and
        // the panel then wraps its content. GRAVITY merges both locators' flags with a bitwise or,
        // so a horizontal and a vertical flag become one combined value.
        arguments = bundleOf(
            ParallelCallFragment.ROOM to roomId.toString(),
            ParallelCallFragment.WIDE to !(isPhysicalTablet || isLandscape),
            ParallelCallFragment.GRAVITY to (horizontalLocator.gravity or verticalLocator.gravity)
        )
    }
    fragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).commit()
}

/** Входящий параллельный звонок: принять, удержав текущий; принять, завершив текущий; отклонить. */
class ParallelCallFragment : Fragment() {

    private val client get() = WebRtcClient.INSTANCE
    /**
     * Parsed from the arguments on every read, so it needs the ROOM string that
     * showParallelCallFragment stores.
     */
    private val roomId get() = UUID.fromString(requireArguments().getString(ROOM))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.videocall_parallel_call, container, false)
        val width = if (requireArguments().getBoolean(WIDE)) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // FrameLayout params let the stored gravity place the panel in its container. Gravity.TOP
        // is used when no gravity was stored.
        view.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, requireArguments().getInt(GRAVITY, Gravity.TOP))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val room = client.getRoom(roomId)
        // A room that is not found gives an empty title. Otherwise member names are joined with ",
        // ", so members A and B give "A, B".
        view.requireViewById<TextView>(R.id.video_call_parallel_title).text = room?.members()?.joinToString { it.showName() }.orEmpty()
        // The accept buttons act only if the room was found when the view was created, but they
        // close the panel either way. Reject needs only the id.
        view.requireViewById<View>(R.id.video_call_accept_and_hold).setOnClickListener { room?.let(client::acceptCallAndHoldCurrentRoom); close() }
        view.requireViewById<View>(R.id.video_call_accept_and_finish).setOnClickListener { room?.let(client::acceptCallAndFinishCurrentRoom); close() }
        view.requireViewById<View>(R.id.video_call_reject).setOnClickListener { client.rejectParallelCall(roomId); close() }
    }

    private fun close() = parentFragmentManager.beginTransaction().remove(this).commit()

    internal companion object {
        const val ROOM = "room"
        const val WIDE = "wide"
        const val GRAVITY = "gravity"
    }
}
