package ru.obnera.domain.utils

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер вспомогательных команд.
 */
interface UtilsCommandProvider : Feature
