package ru.gardetra.sbis.barcodereader.core

/** Ошибка камеры сканера по причине [reason]. */
class CameraException(val reason: CameraExceptionReason, cause: Throwable? = null) : Exception(reason.name, cause) {

    /** Причины ошибок камеры. */
    enum class CameraExceptionReason { REASON_NO_CAMERA }
}
