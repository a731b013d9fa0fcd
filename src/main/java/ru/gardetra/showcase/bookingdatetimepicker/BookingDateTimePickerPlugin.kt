/*
 * Publishes a provider that builds the booking date and time fragment, and declares the queue
 * domain provider that the fragment needs. The required provider is handed over through the
 * property reference into the lateinit field, which the fragment reads in onCreate; reading it
 * before it is set throws.
 */
package ru.gardetra.showcase.bookingdatetimepicker

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.showcase.bookingdatetimepicker.presentation.view.BookingDateTimePickerFragment
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerFragmentProvider
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerParams

/**
 * Плагин выбора даты и времени записи.
 */
object BookingDateTimePickerPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads the provider field when it is invoked, not when this set is built.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BookingDateTimePickerFragmentProvider::class.java) { bookingDateTimePickerFragmentProvider }
    )

    /** Домен очередей: мастер выбранного времени. */
    internal lateinit var queueDomainCommandProvider: FeatureProvider<QueueDomainCommandProvider>

    override val dependency: Dependency = Dependency.Builder()
        .require(QueueDomainCommandProvider::class.java, ::queueDomainCommandProvider)
        .build()

    override val customizationOptions = Unit

    private val bookingDateTimePickerFragmentProvider = object : BookingDateTimePickerFragmentProvider {
        // Each call returns a new fragment carrying the params in its arguments.
        override fun getBookingDateTimePickerFragment(params: BookingDateTimePickerParams): Fragment =
            BookingDateTimePickerFragment.newInstance(params)
    }
}
