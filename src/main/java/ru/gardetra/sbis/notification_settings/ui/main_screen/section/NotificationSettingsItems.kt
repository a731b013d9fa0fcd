package ru.gardetra.sbis.notification_settings.ui.main_screen.section

import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.notification_settings.BR
import ru.gardetra.sbis.notification_settings.R

/** Переключатель настройки [title] в положении [checked]; [enabled] - можно менять, [onToggle] - новое положение. */
internal class NotificationSettingsToggleVM(
    val title: String,
    val checked: Boolean,
    val enabled: Boolean = true,
    val onToggle: (Boolean) -> Unit
)

/** Заголовок группы настроек [title]. */
internal class NotificationSettingsHeaderVM(val title: String)

/** Строка списка с переключателем. */
internal fun toggleItem(title: String, checked: Boolean, enabled: Boolean = true, onToggle: (Boolean) -> Unit) = UniversalBindingItem(
    R.layout.notification_settings_item_toggle,
    NotificationSettingsToggleVM(title, checked, enabled, onToggle),
    BR.NotificationSettingsToggleVM
)

/** Строка заголовка группы. */
internal fun headerItem(title: String) =
    UniversalBindingItem(R.layout.notification_settings_item_header, NotificationSettingsHeaderVM(title), BR.NotificationSettingsHeaderVM)
