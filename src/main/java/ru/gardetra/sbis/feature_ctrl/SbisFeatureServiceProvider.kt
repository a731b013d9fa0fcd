package ru.gardetra.sbis.feature_ctrl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик сервиса тумблеров фич.
 */
interface SbisFeatureServiceProvider : Feature {

    /** Сервис тумблеров фич; null — сервис недоступен. */
    val sbisFeatureService: SbisFeatureService?
}
