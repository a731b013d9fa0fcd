package ru.gardetra.sbis.videocall.data.model

/** Видеодорожка участника [memberId] для показа на экране. */
data class TrackHolder(
    val memberId: String,
    val connectionId: String,
    val track: Any?,
    val isDesktop: Boolean,
    val isLocal: Boolean
)
