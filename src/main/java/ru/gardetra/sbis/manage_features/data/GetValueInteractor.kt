package ru.gardetra.sbis.manage_features.data

/** Состояние [enabled] и значение [value] фичи. */
data class FeatureValue(val enabled: Boolean, val value: String?)

/** Получение состояния и значения фичи из [dataSource]. */
class GetValueInteractor(private val dataSource: DataSource) {
    operator fun invoke(featureId: String) = FeatureValue(dataSource.isOn(featureId), dataSource.value(featureId))
}
