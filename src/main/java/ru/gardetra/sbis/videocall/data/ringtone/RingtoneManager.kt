/*
 * Plays the call's sounds and vibration through the platform ringtone, tone generator and vibrator
 * services. Only one sound plays at a time: each play method first calls stopSounds, which stops
 * the looping ringtone and releases the tone generator. Vibration runs on its own and is cancelled
 * only by stopNotification.
 */
package ru.gardetra.sbis.videocall.data.ringtone

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Звуки звонка: мелодия и вибрация входящего, гудки исходящего, сигнал начала разговора.
 * [stopNotification] прекращает всё.
 */
class RingtoneManager(private val context: Context) {

    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * If the service is unavailable, vibrator is null and vibration is skipped.
     */
    private val vibrator: Vibrator? =
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
    private var ringtone: Ringtone? = null
    private var tones: ToneGenerator? = null

    fun playRingtone() {
        stopSounds()
        ringtone = android.media.RingtoneManager.getRingtone(
            context, android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE)
        )?.also { it.isLooping = true; it.play() }
    }

    /** Длинные гудки, пока собеседник не ответит. */
    fun playDial() = tone(ToneGenerator.TONE_SUP_RINGTONE, -1)

    /** Короткий сигнал: разговор начался. */
    fun playStartCallAndStop() = tone(ToneGenerator.TONE_PROP_ACK, START_CALL_TONE_MS)

    /** Вибрация входящего, если телефон не в беззвучном режиме. */
    fun startVibrationIfPossible() {
        if (audio.ringerMode == AudioManager.RINGER_MODE_SILENT) return
        // The waveform repeats from index 0 until it is cancelled: zero delay, one second on, then
        // one second off.
        vibrator?.takeIf { it.hasVibrator() }?.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0))
    }

    fun stopNotification() {
        stopSounds()
        vibrator?.cancel()
    }

    /**
     * A duration of -1, as playDial passes, plays until stopSounds releases the generator. The
     * start tone stops by itself after 300 ms.
     */
    private fun tone(type: Int, durationMs: Int) {
        stopSounds()
        // If the ToneGenerator can't be created, tones stays null and nothing plays.
        tones = runCatching { ToneGenerator(AudioManager.STREAM_VOICE_CALL, TONE_VOLUME) }.getOrNull()
            ?.also { it.startTone(type, durationMs) }
    }

    private fun stopSounds() {
        ringtone?.stop()
        ringtone = null
        tones?.release()
        tones = null
    }

    private companion object {
        /**
         * Volume on ToneGenerator's scale of 0 to 100.
         */
        const val TONE_VOLUME = 80
        const val START_CALL_TONE_MS = 300
        val VIBRATION_PATTERN = longArrayOf(0, 1000, 1000)
    }
}
