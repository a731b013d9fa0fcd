package ru.gardetra.sbis.videocall.data.network

import ru.gardetra.sbis.videocall.data.model.media.LocalMediaState
import ru.gardetra.sbis.videocall.data.model.room.CallRoom

/** Состояние клиента звонков для экранов. */
interface RtcClientContract {

    /** Комната, которую показывает экран звонка. */
    val availableRoom: CallRoom?

    /** Вошёл ли клиент хотя бы в одну комнату. */
    val isJoined: Boolean

    fun getMediaState(): LocalMediaState

    /** Прошло [speakingTime] мс разговора. */
    fun updateCallTime(speakingTime: Long)
}
