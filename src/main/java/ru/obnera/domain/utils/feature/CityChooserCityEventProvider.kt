/*
 * Feature carrying the subject for the city picked in the city chooser.
 */
package ru.obnera.domain.utils.feature

import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.models.model.City

/**
 * Провайдер события выбора города.
 */
interface CityChooserCityEventProvider : Feature {
    /**
     * Cities chosen before subscribing are not replayed.
     */
    val cityChooserCityEventSubject: PublishSubject<City>
}
