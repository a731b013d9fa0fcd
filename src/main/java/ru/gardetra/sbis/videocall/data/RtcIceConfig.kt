package ru.gardetra.sbis.videocall.data

/** Серверы ICE медиасоединения. */
class RtcIceConfig(val urls: List<String>)
