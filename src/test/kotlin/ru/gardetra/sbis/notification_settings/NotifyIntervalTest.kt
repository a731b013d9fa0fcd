/*
 * Inflates the quiet interval layout, renders a Model holding a start and an end minute value over
 * the units 0, 15, 30 and 45 through both renderers, and reads each picker's selected text. It
 * then turns the start picker by hand and renders again, first with an equal model, then with a
 * changed end value, to see which render changes a picker.
 */
package ru.gardetra.sbis.notification_settings

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsNotifyIntervalContentBinding
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.data.NotifyIntervalTimeViewModel
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.ui.EndMinutesRenderer
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.ui.NotifyIntervalView
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.ui.StartMinutesRenderer

/** ST-8: the quiet interval's pickers follow the model and keep the user's choice on an equal render. */
@RunWith(RobolectricTestRunner::class)
class NotifyIntervalTest {

    @Test
    fun `ST-8 both pickers show the chosen values, an equal render keeps what the user turned`() {
        val binding = NotificationSettingsNotifyIntervalContentBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
        val renderers = listOf(StartMinutesRenderer(binding), EndMinutesRenderer(binding))
        val units = listOf(0, 15, 30, 45)
        // Start 30 and end 15 sit at indexes 2 and 1 of units, and the pickers show "30" and "15".
        val model = NotifyIntervalView.Model(NotifyIntervalTimeViewModel(30, units), NotifyIntervalTimeViewModel(15, units))
        renderers.forEach { it.render(model) }
        val selector = binding.notifyIntervalSelector
        assertEquals("30", selector.startMinutesPicker.selectedText)
        assertEquals("15", selector.endMinutePicker.selectedText)

        // Index 3 of units is 45; rendering an equal copy must leave that choice in place rather
        // than restoring 30.
        selector.startMinutesPicker.value = 3
        renderers.forEach { it.render(model.copy()) }
        assertEquals("45", selector.startMinutesPicker.selectedText)
        // A changed end value of 0 does update its picker, shown with two digits as "00".
        renderers.forEach { it.render(model.copy(endMinutesLiveData = NotifyIntervalTimeViewModel(0, units))) }
        assertEquals("00", selector.endMinutePicker.selectedText)
    }
}
