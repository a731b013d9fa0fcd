/*
 * Screen that shows a title and plays one video. newIntent packs the URI and title into extras.
 * onCreate reads them, inflates the layout and starts the player, passing the media module's
 * storage cache directory as the folder whose files need no storage permission. onDestroy frees
 * the player.
 */
package ru.gardetra.sbis.media.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ru.gardetra.sbis.media.MediaPlugin
import ru.gardetra.sbis.media.R
import ru.gardetra.sbis.mediaplayer.SbisTubePlayerView

/**
 * Экран проигрывания видео: заголовок и проигрыватель с управлением.
 */
class SbisTubeActivity : AppCompatActivity() {

    /**
     * The lookup is lazy so it waits until setContentView has inflated the layout. The id belongs
     * to the mediaplayer module's resources, and a missing view throws.
     */
    private val player by lazy { requireNotNull(findViewById<SbisTubePlayerView>(ru.gardetra.sbis.mediaplayer.R.id.player_view)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbis_tube)
        // A missing title extra leaves the toolbar text empty.
        requireNotNull(findViewById<TextView>(R.id.toolbar)).text = intent.getStringExtra(EXTRA_TITLE)
        val component = MediaPlugin.component
        // A missing URI extra throws IllegalArgumentException. MediaPlugin.component may be built
        // for the first time here, so the plugin's providers must already be assigned.
        player.play(Uri.parse(requireNotNull(intent.getStringExtra(EXTRA_URI))), component.sbisInternalStorage.cacheDir())
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the MediaPlayer and its position updates stop
        // together with the screen.
        player.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URI = "sbis_tube_uri"
        private const val EXTRA_TITLE = "sbis_tube_title"

        /** Интент экрана видео [uri] с заголовком [title]. */
        fun newIntent(context: Context, uri: String, title: String?): Intent =
            Intent(context, SbisTubeActivity::class.java).putExtra(EXTRA_URI, uri).putExtra(EXTRA_TITLE, title)
    }
}
