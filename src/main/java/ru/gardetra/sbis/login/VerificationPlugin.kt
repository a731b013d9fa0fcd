package ru.gardetra.sbis.login

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.verification.VerificationEventProvider
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider

/**
 * Плагин входа и верификации.
 */
object VerificationPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(LoginInterface::class.java) { SignedOutSession },
        FeatureWrapper(LoginInterface.Provider::class.java) { SignedOutSession },
        FeatureWrapper(VerificationEventProvider::class.java) { verificationEventProvider },
        FeatureWrapper(VerificationFragmentWithResultProvider::class.java) { verificationFragmentWithResultProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val verificationEventProvider = object : VerificationEventProvider {}

    private val verificationFragmentWithResultProvider = object : VerificationFragmentWithResultProvider {}
}
