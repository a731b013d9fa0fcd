package ru.gardetra.sbis.videocall.data

/** Ошибка звонка. */
class VideoCallException(message: String) : Exception(message)
