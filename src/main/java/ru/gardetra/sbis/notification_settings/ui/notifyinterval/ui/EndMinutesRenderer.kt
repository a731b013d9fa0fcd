/*
 * Renders the end-minutes value of the NotifyIntervalView model into the end minute picker. The
 * picker is re-initialised only when that value differs by equals from the last rendered one.
 */
package ru.gardetra.sbis.notification_settings.ui.notifyinterval.ui

import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsNotifyIntervalContentBinding
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.data.NotifyIntervalTimeViewModel

internal class EndMinutesRenderer(
    private val binding: NotificationSettingsNotifyIntervalContentBinding
) : ViewRenderer<NotifyIntervalView.Model> {

    /**
     * The last rendered value; it is null before the first render, which forces the first
     * initialisation.
     */
    private var oldValue: NotifyIntervalTimeViewModel? = null

    override fun render(model: NotifyIntervalView.Model) {
        model.endMinutesLiveData.let { newValue ->
            if (oldValue == null || newValue != oldValue) {
                // Passes the value together with its own units.
                binding.notifyIntervalSelector.endMinutePicker.init(newValue, newValue.units)
            }
            oldValue = newValue
        }
    }
}
