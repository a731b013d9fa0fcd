package ru.gardetra.sbis.videocall.data.model

/** Локальная дорожка звонка: её вид и включена ли она. */
data class VideoCallTrackInfo(val id: String, val mediaType: MediaType, val enabled: Boolean) {

    enum class MediaType { AUDIO, VIDEO }
}
