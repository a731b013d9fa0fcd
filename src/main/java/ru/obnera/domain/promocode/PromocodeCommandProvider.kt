package ru.obnera.domain.promocode

import ru.obnera.domain.promocode.command.PromocodeCommandWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича команд промокодов.
 */
interface PromocodeCommandProvider : Feature {

    /** Команды промокодов. */
    val wrapper: PromocodeCommandWrapper
}
