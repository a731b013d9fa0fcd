package ru.obnera.domain.city

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд городов.
 */
interface CityCommandProvider : Feature
