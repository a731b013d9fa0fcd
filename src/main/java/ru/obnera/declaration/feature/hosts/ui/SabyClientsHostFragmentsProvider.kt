package ru.obnera.declaration.feature.hosts.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика хост-фрагментов приложения.
 */
interface SabyClientsHostFragmentsProvider : Feature
