/*
 * Registers a plugin whose only output is one CertificateOrderFragmentProvider feature; it needs
 * no dependencies and has no customization options.
 */
package ru.gardetra.showcase.certificate_order

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.certificateorder.ui.CertificateOrderFragmentProvider

/**
 * Плагин заказа сертификата.
 */
object CertificateOrderPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads certificateOrderFragmentProvider only when it is invoked, so the field
     * declared further down is already set by then.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CertificateOrderFragmentProvider::class.java) { certificateOrderFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * It overrides nothing, so it has only the interface's own members.
     */
    private val certificateOrderFragmentProvider = object : CertificateOrderFragmentProvider {}
}
