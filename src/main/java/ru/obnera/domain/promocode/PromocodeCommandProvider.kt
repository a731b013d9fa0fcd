package ru.obnera.domain.promocode

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича команд промокодов.
 */
interface PromocodeCommandProvider : Feature
