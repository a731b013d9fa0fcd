package ru.obnera.domain.company

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд компаний.
 */
interface CompanyCommandProvider : Feature
