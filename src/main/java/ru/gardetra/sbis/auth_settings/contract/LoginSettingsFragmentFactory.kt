package ru.gardetra.sbis.auth_settings.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экран настройки способов входа для других модулей.
 */
interface LoginSettingsFragmentFactory : Feature {

    /** Экран способов входа учётной записи, под которой выполнен вход. */
    fun createLoginSettingsFragment(): Fragment
}
