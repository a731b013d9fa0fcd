/*
 * Robolectric tests that start calls through the CallActivityProvider feature from the app's
 * plugin manager, through room links and through the WebRtcClient singleton. Each result is
 * checked in three places: the engine's state and its active and hold rooms, the "videocall_rooms"
 * table of NativeCoreData, and the toasts and started activities that Robolectric shadows record.
 * signIn runs before every test and sets a connected Wi-Fi network, then logs into the demo
 * account. hangUp runs after every test and waits for INACTIVE, so the shared engine starts each
 * test idle. The engine works on background schedulers, so tests wait with settle rather than a
 * single idle, and ring builds the incoming-call path that both VC-6 tests share.
 */
package ru.gardetra.sbis.videocall

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.gardetra.sbis.communication_decl.videocall.ui.CallActivityProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.gardetra.sbis.toolbox_decl.linkopener.data.DocType
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler
import ru.gardetra.sbis.videocall.data.CallState
import ru.gardetra.sbis.videocall.data.CallType
import ru.gardetra.sbis.videocall.data.WebRtcClient
import ru.gardetra.sbis.videocall.ui.VideocallActivity

/** VC-1..VC-6: calls that other modules start through the plugin manager, the call screen and the call engine. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Fetched from the plugin manager on every access; the `!!` fails the test at once if the
     * feature is not registered.
     */
    private val calls: CallActivityProvider get() = app.pluginManager.getFeature(CallActivityProvider::class.java)!!
    /**
     * The process-wide instance, so call state survives from one test to the next unless hangUp
     * brings it back to INACTIVE.
     */
    private val client: WebRtcClient get() = WebRtcClient.INSTANCE

    /**
     * Runs only the tasks already queued on the main looper; work that background threads post
     * later is not covered, which is why most waits go through settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] (the engine works on background schedulers). */
    private fun settle(done: () -> Boolean) {
        // idleUntil returns false when its wait ends without done becoming true; the thrown
        // message carries the engine's current callState, so a stuck wait shows where the call
        // stopped.
        if (!idleUntil(done = done)) throw AssertionError("not settled; state ${client.callState}")
    }

    @Before
    fun signIn() {
        // the connected network has a name, as on a device
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // ShadowNetworkInfo.newInstance takes no type name, so the private field is written
        // through reflection.
        ReflectionHelpers.setField(network, "mTypeName", "WIFI")
        // Makes this the active network of the shadowed ConnectivityManager; the following idle
        // runs whatever that change queued on the main looper before sign-in.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
        idle()
        AuthService.instance().authByLogin("demo", "Passw0rd!")
    }

    @After
    fun hangUp() {
        // Ends any call the test left, ringing or connected, before the activities are closed.
        client.terminate()
        // If the engine never reaches INACTIVE, the test fails in teardown instead of the next
        // test starting in the middle of a call.
        settle { client.callState == CallState.INACTIVE }
        closeActivities()
        CoreSession.logout()
    }

    /**
     * Reads the table again on every call, so polling waits see the engine's latest writes; the
     * room id is compared with UUID.toString, and the result is null when no row matches.
     */
    private fun room(id: UUID): JsonObject? =
        NativeCoreData.table("videocall_rooms").map { it.asJsonObject }.firstOrNull { it.string("id") == id.toString() }

    /**
     * Null when the room is missing, has no "members" array or has no member with that person id.
     */
    private fun member(id: UUID, person: String): JsonObject? =
        room(id)?.getAsJsonArray("members")?.map { it.asJsonObject }?.firstOrNull { it.string("id") == person }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so a second call sees the
     * next one; an intent for any other activity is consumed and yields null.
     */
    private fun startedCallScreen(): Intent? =
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == VideocallActivity::class.java.name }

    /**
     * Null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun `VC-1 a phone call with SIP allowed calls the number through SIP, a blank number or oneself only toast`() {
        // A plain FragmentActivity serves only as the host whose fragment manager the phone-call
        // entry point needs.
        val activity = buildActivity(FragmentActivity::class.java).setup().get()
        // A number that is a single space counts as blank, so only the no-phone toast appears and
        // no call starts.
        calls.performSipOrPhoneCall(activity, activity.supportFragmentManager, IVAN, false, " ", false, "Иван", null)
        assertEquals(app.getString(ru.gardetra.sbis.common.R.string.common_profile_has_no_phone_number), toast())
        // Calling oneself is refused even with a valid number.
        calls.performSipOrPhoneCall(activity, activity.supportFragmentManager, SELF, true, "+79123456789", false, "Анна", null)
        assertEquals(app.getString(R.string.video_call_try_to_call_oneself), toast())
        assertTrue(client.isNotRunning())

        calls.performSipOrPhoneCall(activity, activity.supportFragmentManager, IVAN, true, "+79001234567", false, "Иван", null)
        // The member's "phone" field is written asynchronously once the SIP call reaches the room
        // table.
        settle { client.activeRoom?.let { member(it.uuid, IVAN)?.string("phone") } != null }
        val room = client.activeRoom!!
        assertTrue(room.callType is CallType.OutgoingSIP)
        assertEquals("+79001234567", member(room.uuid, IVAN)!!.string("phone"))
        assertNotNull(startedCallScreen())
    }

    @Test
    fun `VC-2 a video call to a person opens the call screen and connects, a call to oneself or during a call does not start`() {
        // Calling SELF only toasts; the next assertion shows the engine stayed idle.
        calls.performOutgoingCall(SELF, true)
        assertEquals(app.getString(R.string.video_call_try_to_call_oneself), toast())
        assertTrue(client.isNotRunning())

        calls.performOutgoingCall(IVAN, true)
        settle { client.callState == CallState.SPEAKING }
        assertNotNull(startedCallScreen())
        // The true argument of performOutgoingCall turns up here as enabled video.
        assertTrue(client.getMediaState().isVideoEnabled)
        assertEquals(true, member(client.activeRoom!!.uuid, IVAN)!!.get("joined").asBoolean)

        val room = client.activeRoom!!.uuid
        // A second outgoing call while one is SPEAKING is refused with a toast, and the active
        // room keeps its uuid.
        calls.performOutgoingCall(OLGA, true)
        assertEquals(app.getString(R.string.video_call_already_running), toast())
        assertEquals(room, client.activeRoom!!.uuid)
    }

    @Test
    fun `VC-3 a meeting link starts a conference call titled by default`() {
        val conversation = UUID.randomUUID()
        val meeting = UUID.randomUUID()
        // The conversation is taken from the path and the meeting from the query; the final false
        // is passed as the test has it.
        calls.performMeetingOutgoingCall(app, "https://sample.example/meet/$conversation?video=true&meeting=$meeting", false)
        // Only checks that SELF has a "joined" entry at all, not its value.
        settle { client.activeRoom?.let { member(it.uuid, SELF)?.get("joined") } != null }
        val room = client.activeRoom!!
        assertTrue(room.callType is CallType.OutgoingMeeting)
        assertEquals(app.getString(R.string.video_call_conference_title_text), room.docInfo!!.docName)
        // The document uuid is the meeting query parameter, not the conversation in the path.
        assertEquals(meeting, room.docInfo!!.docUUID)
        assertTrue(client.getMediaState().isVideoEnabled)
    }

    @Test
    fun `VC-4 a room link with a person to invite starts the call, a room link without keys does not`() {
        // Finds the link handler among the plugin's declared api entries by type; first throws if
        // none matches.
        val handler = VideoCallPlugin.api.first { it.type == LinkOpenHandler.Provider::class.java }.provider.get() as LinkOpenHandler.Provider
        // Only href changes between calls; the other preview fields stay empty.
        fun open(href: String) = handler.linkOpenHandler.getIntent(LinkPreview(DocType.DISC, "", "", href, true), app)

        // A room link with no toInvite or video parameters fails to join: a toast and no call.
        open("https://sample.example/room/$ROOM")
        assertEquals(app.getString(R.string.video_call_on_join_failed_other_reason), toast())
        assertTrue(client.isNotRunning())

        open("https://sample.example/room/$ROOM?toInvite=$IVAN&video=true")
        // the room is there before the call screen starts (on the main thread): wait for both
        settle { client.activeRoom != null && !client.isNotRunning() && shadowOf(app).peekNextStartedActivity() != null }
        // The active room's uuid is the one from the link's path.
        assertEquals(ROOM, client.activeRoom!!.uuid)
        assertNotNull(startedCallScreen())
    }

    @Test
    fun `VC-5 the call screen shows the call, leaving it starts the background service and asks for the overlay`() {
        // Audio only: the false argument turns off video.
        calls.performOutgoingCall(IVAN, false)
        settle { client.callState == CallState.SPEAKING }
        // Builds the screen from the intent the provider started; this consumes that intent.
        val controller = buildActivity(VideocallActivity::class.java, startedCallScreen()!!).setup()
        idle()
        val screen = controller.get()
        assertEquals("Иван Смирнов", screen.findViewById<TextView>(R.id.video_call_title)!!.text.toString())
        assertEquals(app.getString(R.string.video_call_state_speaking), screen.findViewById<TextView>(R.id.video_call_status)!!.text.toString())

        // Leaving the screen during a call starts a service and asks for the overlay permission
        // with startActivityForResult.
        controller.pause().stop()
        idle()
        assertNotNull(shadowOf(app).nextStartedService)
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivityForResult.intent.action)

        // Falls back to the screen's own intent when no further call screen was started; with
        // initiated_by_user set to false the new screen finishes during setup.
        val bySystem = Intent(startedCallScreen() ?: screen.intent).putExtra("ru.example.clients.brand.samplebrand.VIDEO_CALL_ACTIVITY.initiated_by_user", false)
        val closed = buildActivity(VideocallActivity::class.java, bySystem).setup().get()
        assertTrue(closed.isFinishing)
    }

    @Test
    fun `VC-5 a second call during a call shows over the call screen, Back closes it, accepting it holds the first call`() {
        calls.performOutgoingCall(IVAN, false)
        settle { client.callState == CallState.SPEAKING }
        val first = client.activeRoom!!.uuid
        val second = UUID.fromString(ROOM_PARALLEL)
        // A failure of the concurrent invite is turned into an AssertionError.
        client.onConcurrentInvite(CallType.IncomingVideo(second, null, false)).subscribe({}, { throw AssertionError(it) })
        settle { client.callState == CallState.INCOMING_SHOW_NOTIFICATION }
        // A bare intent with no extras; the screen picks up the ringing second call from the
        // engine.
        val controller = buildActivity(VideocallActivity::class.java, Intent(app, VideocallActivity::class.java)).setup()
        idle()
        // Looked up again on every call, because Back removes the fragment and newIntent brings it
        // back.
        val parallel = { controller.get().supportFragmentManager.findFragmentByTag("PARALLEL_CALL_SCREEN_TAG") }
        assertEquals("Ольга Иванова", parallel()!!.requireView().findViewById<TextView>(R.id.video_call_parallel_title)!!.text.toString())
        // Back closes only the second-call fragment; the activity and the first call stay.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertNull(parallel())
        assertFalse(controller.get().isFinishing)

        // A new intent brings the second-call fragment back over the call screen.
        controller.newIntent(Intent(app, VideocallActivity::class.java))
        idle()
        parallel()!!.requireView().findViewById<View>(R.id.video_call_accept_and_hold)!!.performClick()
        // Accepting and holding writes "accepted" for SELF into the second room; the first room
        // then moves to holdRoom and its log gets a "hold:" entry for SELF.
        settle { member(second, SELF)?.has("accepted") == true }
        assertEquals(first, client.holdRoom!!.uuid)
        assertTrue(room(first)!!.getAsJsonArray("log").any { it.asString == "hold:$SELF" })
    }

    /** An incoming call in [conversation] as the engine takes it, with the call screen open on it. */
    private fun ring(conversation: UUID): FragmentActivity {
        // observeOn moves setupIncomingCall onto the main looper, which settle then idles until
        // the engine shows the incoming notification.
        client.processInvite(CallType.IncomingVideo(conversation, null, false)).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ client.setupIncomingCall(it.uuid) }, { throw AssertionError(it) })
        settle { client.callState == CallState.INCOMING_SHOW_NOTIFICATION }
        // Opens the call screen with a bare intent on the ringing call and idles it once.
        return buildActivity(VideocallActivity::class.java, Intent(app, VideocallActivity::class.java)).setup().get()
            .also { idle() }
    }

    @Test
    fun `VC-6 an incoming call rings, volume down silences it, accepting connects and the mic turns off`() {
        val conversation = UUID.fromString(ROOM_INCOMING)
        val screen = ring(conversation)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.video_call_accept)!!.visibility)
        // dispatchKeyEvent returning true means the screen consumed the volume-down release while
        // ringing.
        assertTrue(screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)))

        screen.findViewById<View>(R.id.video_call_accept)!!.performClick()
        settle { client.callState == CallState.SPEAKING }
        // Accepting writes "accepted" true for SELF into the conversation's room.
        assertEquals(true, member(conversation, SELF)!!.get("accepted").asBoolean)
        // the state changes on the engine's thread; the screen shows it once its event reaches the main thread
        settle { screen.findViewById<TextView>(R.id.video_call_status)!!.text.toString() == app.getString(R.string.video_call_state_speaking) }

        screen.findViewById<View>(R.id.video_call_mic)!!.performClick()
        // The mic button writes audio false to the member row, turns audio off in the engine and
        // switches the button's text.
        settle { member(conversation, SELF)?.get("audio")?.asBoolean == false }
        assertFalse(client.getMediaState().isAudioEnabled)
        assertEquals(app.getString(R.string.video_call_mic_off), screen.findViewById<TextView>(R.id.video_call_mic)!!.text.toString())
    }

    @Test
    fun `VC-6 hanging up a ringing call rejects it, a busy person is dropped from an outgoing call`() {
        val conversation = UUID.fromString(ROOM_REJECTED)
        // Hanging up while ringing writes "rejected" for SELF instead of joining.
        ring(conversation).findViewById<View>(R.id.video_call_hang_up)!!.performClick()
        settle { member(conversation, SELF)?.has("rejected") == true }
        // The engine refuses a new call while one is running (as VC-2 shows), so the rejected call
        // is ended and awaited before the outgoing one.
        client.terminate()
        settle { client.callState == CallState.INACTIVE }

        calls.performOutgoingCall(OLGA, false)
        settle { client.activeRoom?.let { member(it.uuid, SELF)?.get("joined") } != null }
        // OLGA is the busy person of the test title: the engine drops her from the active room,
        // and the table then has no member row for her.
        settle { client.activeRoom?.get(OLGA) == null }
        assertNull(member(client.activeRoom!!.uuid, OLGA))
    }

    /**
     * Person and room ids that the tests look up in the core data tables; the room constants are
     * the ids used for the incoming, rejected and second calls.
     */
    private companion object {
        const val SELF = "7c3a2c10-1f2e-4d5a-9b8c-0a1b2c3d4e5f"
        const val IVAN = "0b1e7a52-6c1d-4f0e-9a11-5d2c3b4a5f61"
        const val OLGA = "2d4f6a81-3b5c-4e7d-8f90-a1b2c3d4e5f6"
        val ROOM: UUID = UUID.fromString("5e0c9a7b-1d2e-4f3a-8b4c-6d7e8f9a0b1c")
        const val ROOM_INCOMING = "8a2b3c4d-5e6f-4a7b-9c8d-0e1f2a3b4c5d"
        const val ROOM_REJECTED = "9b3c4d5e-6f70-4b8c-8d9e-1f2a3b4c5d6e"
        const val ROOM_PARALLEL = "a4c5d6e7-f801-4c9d-8e0f-2a3b4c5d6e7f"
    }
}
