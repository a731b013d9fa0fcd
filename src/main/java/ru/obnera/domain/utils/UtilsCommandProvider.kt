/*
 * Feature that hands out the utility command wrapper.
 */
package ru.obnera.domain.utils

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.utils.command.UtilsCommandWrapper

/**
 * Провайдер вспомогательных команд.
 */
interface UtilsCommandProvider : Feature {
    val wrapper: UtilsCommandWrapper
}
