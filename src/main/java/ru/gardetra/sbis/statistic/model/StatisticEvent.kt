package ru.gardetra.sbis.statistic.model

/** Событие статистики использования: функционал, контекст (экран, раздел) и действие. */
data class StatisticEvent(
    val functional: String,
    val context: String,
    val action: String
)
