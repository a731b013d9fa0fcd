package ru.gardetra.sbis.manage_features.data

import ru.gardetra.sbis.feature_service.generated.Feature

/** Источник состояния фич текущей сессии. */
class DataSource {

    /** Включена ли фича [featureId]. */
    fun isOn(featureId: String): Boolean = Feature.isOnBySession(featureId)

    /** Значение фичи [featureId]; null - значения нет. */
    fun value(featureId: String): String? = Feature.valueBySession(featureId)
}
