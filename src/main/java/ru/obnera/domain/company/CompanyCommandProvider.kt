package ru.obnera.domain.company

import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд компаний.
 */
interface CompanyCommandProvider : Feature {

    /** Обёртка команд компаний (одна на компонент плагина). */
    val wrapper: CompanyCommandWrapper
        get() = CompanyPlugin.getComponent().wrapper
}
