package ru.gardetra.sbis.videocall.data.model.room

/** Состояние комнаты звонка. */
enum class RoomState { ACTIVE, HOLD, PARALLEL, UNDEFINED }
