/*
 * Video view built on MediaPlayer. play() first releases any previous player. It rejects local
 * files outside the app folder when storage permission is missing, then prepares the new player
 * asynchronously and starts it once prepared. While playing, a main-thread tick redraws position
 * and duration every half second. The surface callbacks attach the player's display when the
 * surface appears and detach it when it goes. Every error releases the player and shows a message
 * in place of the picture.
 */
package ru.gardetra.sbis.mediaplayer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.io.File

/**
 * Проигрыватель видео с управлением: кнопка воспроизведения и паузы, позиция и длительность,
 * индикатор загрузки и текст ошибки вместо изображения.
 */
class SbisTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val surface: SurfaceView
    private val buffering: android.view.View
    private val playPause: TextView
    private val position: TextView
    private val error: TextView
    /**
     * Null before the first play, after release and after any error. Every method checks for null
     * first.
     */
    private var player: MediaPlayer? = null
    /**
     * Bound to the main looper so position updates touch views on the UI thread.
     */
    private val ticker = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            showPosition()
            // The tick re-posts itself only while playing, so pause, completion or release end the
            // loop after one last redraw.
            if (player?.isPlaying == true) ticker.postDelayed(this, TICK_MS)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.mediaplayer_sbis_tube_player_view, this, true)
        surface = requireNotNull(findViewById(R.id.exo_shutter))
        buffering = requireNotNull(findViewById(R.id.exo_buffering))
        playPause = requireNotNull(findViewById(R.id.exo_clickable_area))
        position = requireNotNull(findViewById(android.R.id.text1))
        error = requireNotNull(findViewById(android.R.id.message))
        playPause.setOnClickListener { toggle() }
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            // The surface may be created before or after the player exists. This callback covers
            // the second case, and the check in play() covers the first.
            override fun surfaceCreated(holder: SurfaceHolder) = player?.setDisplay(holder) ?: Unit
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
            override fun surfaceDestroyed(holder: SurfaceHolder) = player?.setDisplay(null) ?: Unit
        })
    }

    /**
     * Проиграть видео [uri]. Локальный файл вне папки приложения [internalDir] читается только с
     * разрешением на чтение памяти.
     */
    fun play(uri: Uri, internalDir: File) {
        release()
        val path = uri.path.takeIf { uri.scheme == null || uri.scheme == "file" }
        // The canonical paths resolve ".." and symbolic links before the prefix test. A local file
        // outside internalDir plays only when READ_EXTERNAL_STORAGE is granted; otherwise no
        // player is created.
        if (path != null && !File(path).canonicalPath.startsWith(internalDir.canonicalPath) &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            showError(R.string.media_sbis_tube_denied_reading_external_storage)
            return
        }
        // The loading indicator stays visible until onPrepared.
        buffering.isVisible = true
        player = MediaPlayer().apply {
            setOnPreparedListener {
                buffering.isVisible = false
                it.start()
                showState()
            }
            setOnCompletionListener { showState() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener { _, _, extra ->
                showError(errorText(extra))
                true
            }
            val holder = this@SbisTubePlayerView.surface.holder
            // Attaches the display right away only if the surface already exists; otherwise
            // surfaceCreated attaches it later.
            if (holder.surface?.isValid == true) setDisplay(holder)
            // An exception from setDataSource shows an error instead of escaping play().
            // prepareAsync is called only when the source was accepted.
            runCatching { setDataSource(path ?: uri.toString()) }
                .onSuccess { prepareAsync() }
                .onFailure { showError(R.string.media_sbis_tube_data_source_error) }
        }
    }

    /** Остановить и освободить проигрыватель. */
    fun release() {
        // Safe to call with no player. play() and showError use it to stop any running tick before
        // the player goes.
        ticker.removeCallbacks(tick)
        player?.release()
        player = null
    }

    private fun toggle() {
        val current = player ?: return
        // Starting the player again after completion replays the video.
        if (current.isPlaying) current.pause() else current.start()
        showState()
    }

    private fun showState() {
        playPause.text = if (player?.isPlaying == true) PAUSE else PLAY
        // Pending ticks are removed before the immediate run, so only one update loop is ever
        // queued.
        ticker.removeCallbacks(tick)
        tick.run()
    }

    private fun showPosition() {
        val current = player ?: return
        // If the duration is unknown, MediaPlayer reports -1, which formats as "0:00".
        position.text = "${time(current.currentPosition)} / ${time(current.duration)}"
    }

    private fun showError(text: Int) {
        release()
        buffering.isVisible = false
        error.isVisible = true
        error.setText(text)
    }

    private fun errorText(extra: Int) = when (extra) {
        MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> R.string.media_sbis_tube_no_decoder_error
        MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_TIMED_OUT -> R.string.media_sbis_tube_network_data_source_error
        MediaPlayer.MEDIA_ERROR_MALFORMED -> R.string.media_sbis_tube_unrecognized_data_source_error
        else -> R.string.media_sbis_tube_unknown_error
    }

    /**
     * Minutes are not wrapped into hours. For example, 125400 ms gives "2:05" and 3723000 ms gives
     * "62:03".
     */
    private fun time(ms: Int) = "%d:%02d".format(ms / 60_000, ms / 1000 % 60)

    private companion object {
        // The label shows the action a tap performs: PAUSE while playing, PLAY otherwise.
        const val TICK_MS = 500L
        const val PLAY = "▶"
        const val PAUSE = "❚❚"
    }
}
