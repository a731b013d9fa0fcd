/*
 * Registers a plugin object exposing one feature, the user certificates fragment provider, with an
 * empty dependency and Unit as its options.
 */
package ru.obnera.user_certificates

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.user_certificates.ui.UserCertificatesFragmentProvider

/**
 * Плагин сертификатов пользователя.
 */
object UserCertificatesPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(UserCertificatesFragmentProvider::class.java) { userCertificatesFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * An anonymous implementation with no overrides of its own; each run of the api lambda returns
     * this same instance.
     */
    private val userCertificatesFragmentProvider = object : UserCertificatesFragmentProvider {}
}
