package ru.obnera.domain.utils.feature

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер замеров производительности.
 */
interface FirebasePerformanceProvider : Feature
