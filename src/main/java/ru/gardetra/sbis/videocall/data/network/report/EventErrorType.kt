package ru.gardetra.sbis.videocall.data.network.report

/** Итог события отчёта. */
enum class EventErrorType { NO_ERROR, ERROR }
