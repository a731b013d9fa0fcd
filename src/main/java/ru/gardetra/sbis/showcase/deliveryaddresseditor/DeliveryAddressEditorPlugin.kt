/*
 * Registers the delivery address editor plugin. It exports a provider that creates a new editor
 * fragment on each call and requires GeoLocationAddressCommandProvider. The require lambda stores
 * that provider in a lateinit field, and singletonComponent is created lazily on first access. Its
 * getter calls get() on the provider each time it is read, so reading it before dependencies are
 * resolved throws UninitializedPropertyAccessException.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor

import ru.obnera.declaration.feature.deliveryaddresseditor.ui.DeliveryAddressEditorFragmentProvider
import ru.obnera.domain.geolocation_address.GeoLocationAddressCommandProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.deliveryaddresseditor.di.DeliveryAddressEditorComponent
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.view.DeliveryAddressEditorFragment

/**
 * Плагин редактора адреса доставки.
 */
object DeliveryAddressEditorPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DeliveryAddressEditorFragmentProvider::class.java) { deliveryAddressEditorFragmentProvider }
    )

    /**
     * The lambda receives the resolved provider and stores it for later use by the component.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(GeoLocationAddressCommandProvider::class.java) { geoLocationAddressCommandProvider = it }
        .build()

    override val customizationOptions = Unit

    private lateinit var geoLocationAddressCommandProvider: FeatureProvider<GeoLocationAddressCommandProvider>

    /** Корневой компонент редактора. */
    internal val singletonComponent: DeliveryAddressEditorComponent by lazy {
        // Built once, by lazy. The property below resolves the provider on every read instead of
        // capturing a value.
        object : DeliveryAddressEditorComponent {
            override val geoLocationAddressCommandProvider get() = this@DeliveryAddressEditorPlugin.geoLocationAddressCommandProvider.get()
        }
    }

    private val deliveryAddressEditorFragmentProvider = object : DeliveryAddressEditorFragmentProvider {
        // Each call returns a new fragment from newInstance().
        override fun createDeliveryAddressEditorFragment() = DeliveryAddressEditorFragment.newInstance()
    }
}
