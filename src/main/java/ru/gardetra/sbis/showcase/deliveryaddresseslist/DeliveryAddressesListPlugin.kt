/*
 * Registers a plugin that publishes one feature, a DeliveryAddressesListFragmentProvider, and
 * needs no dependencies or customization options.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseslist

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.deliveryaddresseslist.ui.DeliveryAddressesListFragmentProvider

/**
 * Плагин списка адресов доставки.
 */
object DeliveryAddressesListPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads the provider declared further down only when it is invoked, not while this
     * set is built.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DeliveryAddressesListFragmentProvider::class.java) { deliveryAddressesListFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * An object with no overrides, so callers get only the interface's default members.
     */
    private val deliveryAddressesListFragmentProvider = object : DeliveryAddressesListFragmentProvider {}
}
