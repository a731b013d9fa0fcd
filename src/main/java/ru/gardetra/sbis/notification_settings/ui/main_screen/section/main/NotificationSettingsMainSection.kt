package ru.gardetra.sbis.notification_settings.ui.main_screen.section.main

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.adapter.sectioned.Section
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.headerItem
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationTypeData

/**
 * Секция основных настроек. Настройки одного типа событий ([isStandalone] = false) идут под
 * заголовком с названием типа [typeData].
 */
internal class NotificationSettingsMainSection(
    fragment: Fragment,
    private val isStandalone: Boolean,
    private val typeData: NotificationTypeData?
) : Section<UniversalBindingItem>() {

    /** Показать настройки [items]. */
    fun setContent(items: List<UniversalBindingItem>) {
        val header = typeData?.takeUnless { isStandalone || items.isEmpty() }?.let { headerItem(it.title) }
        setItems(listOfNotNull(header) + items)
    }
}
