package ru.gardetra.sbis.videocall.data.audio_output

import android.telecom.CallAudioState

/** Куда выводится звук звонка; [route] - тот же маршрут в системном Telecom. */
enum class AudioDeviceConfig(val route: Int) {
    EARPIECE(CallAudioState.ROUTE_EARPIECE),
    SPEAKER(CallAudioState.ROUTE_SPEAKER),
    WIRED_HEADSET(CallAudioState.ROUTE_WIRED_HEADSET),
    BLUETOOTH(CallAudioState.ROUTE_BLUETOOTH)
}
