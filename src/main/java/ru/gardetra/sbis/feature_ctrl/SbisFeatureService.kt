package ru.gardetra.sbis.feature_ctrl

/**
 * Сервис тумблеров фич.
 */
interface SbisFeatureService {

    /** Включена ли фича [feature]. */
    fun isActive(feature: String): Boolean
}
