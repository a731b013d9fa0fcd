package ru.gardetra.sbis.statistic

import ru.gardetra.sbis.statistic.model.StatisticEvent
import timber.log.Timber

/** Сбор статистики использования функций приложения. */
object StatisticService {

    /** Отмечает событие статистики. */
    fun report(event: StatisticEvent) {
        Timber.tag("Statistic").i("%s / %s / %s", event.functional, event.context, event.action)
    }
}
