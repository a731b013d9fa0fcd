package ru.obnera.domain.advertising

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд рекламы.
 */
interface AdvertisingCommandProvider : Feature
