package ru.gardetra.showcase.bookingdatetimepicker

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerFragmentProvider

/**
 * Плагин выбора даты и времени записи.
 */
object BookingDateTimePickerPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BookingDateTimePickerFragmentProvider::class.java) { bookingDateTimePickerFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val bookingDateTimePickerFragmentProvider = object : BookingDateTimePickerFragmentProvider {}
}
