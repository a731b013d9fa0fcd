/*
 * Binds the views of the notify-interval layout: `inflate` builds the content layout with no
 * parent, then finds the selector container by id and wraps it in a selector binding that holds
 * the start and end pickers. `requireViewById` throws as soon as a binding is built if an id is
 * missing, so a layout without these views fails when it is inflated, not later.
 */
package ru.gardetra.sbis.notification_settings.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.notification_settings.R
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.ui.NotifyIntervalPickerView

/** Привязка разметки notification_settings_notify_interval_selector: барабаны начала и конца интервала. */
class NotificationSettingsNotifyIntervalSelectorBinding(private val rootView: View) : ViewBinding {
    val startMinutesPicker: NotifyIntervalPickerView = rootView.requireViewById(R.id.start_minutes_picker)
    val endMinutePicker: NotifyIntervalPickerView = rootView.requireViewById(R.id.end_minute_picker)

    override fun getRoot(): View = rootView
}

/** Привязка разметки notification_settings_notify_interval_content. */
class NotificationSettingsNotifyIntervalContentBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The selector binding is built from the container view, so both of its pickers are looked up
     * only inside that container.
     */
    val notifyIntervalSelector = NotificationSettingsNotifyIntervalSelectorBinding(rootView.requireViewById(R.id.notify_interval_selector))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationSettingsNotifyIntervalContentBinding =
            NotificationSettingsNotifyIntervalContentBinding(inflater.inflate(R.layout.notification_settings_notify_interval_content, null, false))
    }
}
