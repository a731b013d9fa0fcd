package ru.gardetra.sbis.showcase.deliveryaddresseditor

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.deliveryaddresseditor.ui.DeliveryAddressEditorFragmentProvider

/**
 * Плагин редактора адреса доставки.
 */
object DeliveryAddressEditorPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DeliveryAddressEditorFragmentProvider::class.java) { deliveryAddressEditorFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val deliveryAddressEditorFragmentProvider = object : DeliveryAddressEditorFragmentProvider {}
}
