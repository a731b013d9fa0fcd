/*
 * Registers the certificate details plugin. It exports a CertificateDetailsFragmentProvider and
 * needs no dependencies or settings.
 */
package ru.gardetra.sbis.showcase.certificate_details

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider

/**
 * Плагин карточки сертификата.
 */
object CertificateDetailsPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CertificateDetailsFragmentProvider::class.java) { certificateDetailsFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * The anonymous object overrides nothing, so it uses only the interface's own member bodies.
     */
    private val certificateDetailsFragmentProvider = object : CertificateDetailsFragmentProvider {}
}
