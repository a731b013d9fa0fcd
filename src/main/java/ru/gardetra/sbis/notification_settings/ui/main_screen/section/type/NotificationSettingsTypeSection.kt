/*
 * Builds the event-type rows of the notification settings list and tells the screen whether to
 * show them or a stub. `init` calls `refresh`. Each `refresh` launches in the fragment's
 * `lifecycleScope`, reads the overall settings and the types on the IO dispatcher, builds the rows
 * on the main thread, sets them, and then calls exactly one of `onStub` or `onData`. Each toggle
 * writes to the core and calls `refresh` again, so the rows show what the core holds after the
 * write.
 */
package ru.gardetra.sbis.notification_settings.ui.main_screen.section.type

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.base_components.adapter.sectioned.Section
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.notification_settings.NotificationSettingsPlugin
import ru.gardetra.sbis.notification_settings.R
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.headerItem
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.toggleItem
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationReminderData
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationTypeData

/**
 * Секция типов событий: загружает их из ядра при создании и по [refresh]. Пока уведомления
 * выключены, типов нет и секция сообщает заглушку ([onStub]), иначе - что данные есть ([onData]).
 * Настройки одного типа [typeData] показываются без списка типов.
 */
internal class NotificationSettingsTypeSection(
    private val fragment: Fragment,
    private val typeData: NotificationTypeData?,
    private val onStub: (StubViewContent) -> Unit,
    private val onData: () -> Unit,
    private val reminderData: NotificationReminderData?
) : Section<UniversalBindingItem>() {

    private val controller = NotificationSettingsPlugin.controller

    init {
        // Loading starts as soon as the section is constructed, so the first result can arrive
        // before anyone calls `refresh`.
        refresh()
    }

    /** Перечитать типы событий. */
    fun refresh() {
        // The user id is read again on every refresh rather than kept in a field.
        val userId = NotificationSettingsPlugin.userId
        fragment.lifecycleScope.launch {
            val (settings, types) = withContext(Dispatchers.IO) {
                // With no `typeData` every type is kept. With one, only types whose id equals
                // `typeData.id` remain, so a single-type screen shows just that row.
                controller.getSettings(userId) to controller.getTypes(userId).filter { typeData == null || it.id == typeData.id }
            }
            // Rows are empty if notifications are off or no type survives the filter. Otherwise
            // there is a header, one toggle per type, and a reminder toggle only when
            // `reminderData` is given. That toggle shows `settings.reminders` and falls back to
            // `reminder.enabled` when the core returns null.
            val items = if (!settings.enabled || types.isEmpty()) emptyList() else {
                listOf(headerItem(fragment.getString(R.string.notification_settings_event_type_header))) +
                    types.map { type ->
                        toggleItem(type.title, type.enabled) {
                            controller.setTypeEnabled(userId, type.id, it)
                            // Reloading after the write makes the row show the stored value
                            // instead of keeping the position the user tapped.
                            refresh()
                        }
                    } +
                    listOfNotNull(reminderData?.let { reminder ->
                        toggleItem(fragment.getString(R.string.notification_settings_reminder_dialog_title), settings.reminders ?: reminder.enabled) {
                            controller.setOption(userId, "reminders", it)
                            refresh()
                        }
                    })
            }
            setItems(items)
            // This check also runs after every toggle-triggered refresh, so turning notifications
            // off swaps the list for the stub.
            if (items.isEmpty()) {
                onStub(ResourceImageStubContent(0, R.string.notification_settings_empty_title, R.string.notification_settings_empty_details))
            } else {
                onData()
            }
        }
    }
}
