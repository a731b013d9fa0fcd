/*
 * Exports CertificateCommandProvider backed by one CertificateCommandWrapperImpl; callers take new
 * filters from the provider's default getter.
 */
package ru.obnera.domain.obnera_domain_certificate

import ru.obnera.domain.obnera_domain_certificate.command.CertificateCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин сертификатов.
 */
object CertificatePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CertificateCommandProvider::class.java) { certificateCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val certificateCommandProvider = object : CertificateCommandProvider {
        // The filter property is not overridden, so each read of filter returns a new
        // CertificateListFilter with all fields null.
        override val wrapper = CertificateCommandWrapperImpl()
    }
}
