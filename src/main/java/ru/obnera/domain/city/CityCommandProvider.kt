/*
 * Feature interface through which other plugins obtain the city command wrapper.
 */
package ru.obnera.domain.city

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.city.command.CityCommandWrapper

/**
 * Провайдер команд городов.
 */
interface CityCommandProvider : Feature {
    val wrapper: CityCommandWrapper
}
