/*
 * Robolectric tests that open the video player activity through the intent from its feature
 * factory and check the texts it shows. Each test first registers a MediaInfo for a URI with
 * ShadowMediaPlayer, giving a duration and any scheduled error, and only then calls play, so the
 * shadow player finds that info for the URI. shown collects the visible texts of the window.
 * Playback and scheduled errors advance only when the test moves the main looper clock with
 * idleFor, which makes the asserted positions deterministic.
 */
package ru.gardetra.sbis.media

import android.media.MediaPlayer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.gardetra.sbis.attachments.app
import ru.gardetra.sbis.attachments.feature
import ru.gardetra.sbis.attachments.idle
import ru.gardetra.sbis.attachments.texts
import ru.gardetra.sbis.attachments.withText
import ru.gardetra.sbis.media.contract.SbisTubeIntentFactory
import ru.gardetra.sbis.media.ui.SbisTubeActivity
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities

/** AT-13: видео в проигрывателе с управлением и тексты его ошибок. */
@RunWith(RobolectricTestRunner::class)
class SbisTubeTest {

    @After
    fun close() = closeActivities()

    /**
     * Builds the activity from the intent the factory makes for uri and title, runs it through
     * setup (create, start, resume) and idles, so posted UI work has run before the caller reads
     * the screen.
     */
    private fun play(uri: String, title: String = "Обзор кофемашины"): SbisTubeActivity = buildActivity(
        SbisTubeActivity::class.java,
        feature<SbisTubeIntentFactory>().createSbisTubeIntent(app, uri, title)
    ).setup().get().also { idle() }

    private fun shown(screen: SbisTubeActivity) = texts(screen.window.decorView)

    @Test
    fun `AT-13 an MP4 plays with its title and controls, pauses, and stops at its end`() {
        val uri = "https://video.example/coffee.mp4"
        // MediaInfo(10_000, 0) gives a 10 000 ms duration and a zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val screen = play(uri)
        // The label is position / duration in m:ss, so 0 ms and 10 000 ms read "0:00 / 0:10".
        assertTrue(shown(screen).containsAll(listOf("Обзор кофемашины", "❚❚", "0:00 / 0:10")))

        // Moving the paused looper clock by 3 500 ms advances playback to 3.5 s, and the label
        // shows the whole seconds, "0:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue("0:03 / 0:10" in shown(screen))
        // While playing, the toggle shows ❚❚; clicking it pauses and the toggle turns to ▶, which
        // resumes on the next click.
        screen.window.decorView.withText("❚❚").performClick()
        assertTrue("▶" in shown(screen))
        screen.window.decorView.withText("▶").performClick()
        // Ten more seconds pass the 10 s end, so completion leaves the ▶ sign and the full "0:10 /
        // 0:10".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(shown(screen).containsAll(listOf("▶", "0:10 / 0:10")))
    }

    @Test
    fun `AT-13 no decoder, a network failure and a denied file each show their text`() {
        val broken = "https://video.example/broken.mp4"
        val info = ShadowMediaPlayer.MediaInfo(10_000, 0)
        // The error fires at 1 000 ms with extra MEDIA_ERROR_UNSUPPORTED; the 2 s idle below
        // passes that offset.
        info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken), info)
        val noDecoder = play(broken)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(app.getString(ru.gardetra.sbis.mediaplayer.R.string.media_sbis_tube_no_decoder_error) in shown(noDecoder))

        val remote = "https://video.example/remote.mp4"
        val slow = ShadowMediaPlayer.MediaInfo(10_000, 0)
        // A MEDIA_ERROR_IO extra at 500 ms, fired by the 1 s idle, must map to the network data
        // source text.
        slow.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(remote), slow)
        val network = play(remote)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.getString(ru.gardetra.sbis.mediaplayer.R.string.media_sbis_tube_network_data_source_error) in shown(network))

        // No media info is registered for this file URI, and the asserted screen holds exactly the
        // title, the storage text and ▶, with empty texts dropped.
        val denied = play("file:///sdcard/Movies/clip.mp4")
        assertEquals(listOf("Обзор кофемашины", app.getString(ru.gardetra.sbis.mediaplayer.R.string.media_sbis_tube_denied_reading_external_storage), "▶"),
            shown(denied).filter { it.isNotEmpty() })
    }
}
