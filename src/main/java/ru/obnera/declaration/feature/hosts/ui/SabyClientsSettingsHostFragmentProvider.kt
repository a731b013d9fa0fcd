package ru.obnera.declaration.feature.hosts.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экран профиля и настроек приложения клиента (без входа - вход).
 */
interface SabyClientsSettingsHostFragmentProvider : Feature {
    fun getSabyClientsSettingsHostFragment(hasAccordion: Boolean): Fragment
}
