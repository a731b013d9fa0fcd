package ru.gardetra.sbis.videocall.data.model

/** Камера устройства. */
enum class CameraType { FRONT, BACK }
