package ru.gardetra.sbis.notification_settings.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экран настроек уведомлений для других модулей.
 */
interface NotificationSettingsFragmentFactory : Feature {

    /** Экран настроек уведомлений; [withNavigation] - со стрелкой "назад" в шапке. */
    fun createNotificationSettingsFragment(withNavigation: Boolean): Fragment
}
