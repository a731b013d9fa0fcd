/*
 * Offers one feature, a factory for the settings host fragment, and takes its collaborators
 * through the dependency builder: three required providers go into lateinit fields and two
 * optional ones into nullable fields. The lateinit fields must be assigned by their dependency
 * callbacks before anything reads them, or access throws UninitializedPropertyAccessException.
 */
package ru.gardetra.sbis.auth_settings

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.auth_settings.contract.LoginSettingsFragmentFactory
import ru.gardetra.sbis.auth_settings.host.SettingsHostFragment
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileFragmentFactory
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileIntentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider

object AuthSettingsPlugin : BasePlugin<Unit>() {

    override val customizationOptions = Unit

    internal lateinit var networkUtils: FeatureProvider<NetworkUtils>
    internal lateinit var loginInterface: FeatureProvider<LoginInterface>
    internal lateinit var verificationFragmentProvider: FeatureProvider<VerificationFragmentWithResultProvider>
    /**
     * Stays null when no provider is supplied, so every reader must handle the missing case, as
     * with the field below.
     */
    internal var myProfileFragmentFactory: FeatureProvider<MyProfileFragmentFactory>? = null
    internal var myProfileIntentFactory: FeatureProvider<MyProfileIntentFactory>? = null

    /**
     * The login methods screen, inside its settings host.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(LoginSettingsFragmentFactory::class.java) { loginSettingsFragmentFactory }
    )

    private val loginSettingsFragmentFactory = object : LoginSettingsFragmentFactory {
        // Each call returns a new SettingsHostFragment instance.
        override fun createLoginSettingsFragment(): Fragment = SettingsHostFragment()
    }

    /**
     * These callbacks are the only place that assigns the provider fields above.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(NetworkUtils::class.java) { networkUtils = it }
        .require(LoginInterface::class.java) { loginInterface = it }
        .require(VerificationFragmentWithResultProvider::class.java) { verificationFragmentProvider = it }
        .optional(MyProfileFragmentFactory::class.java) { myProfileFragmentFactory = it }
        .optional(MyProfileIntentFactory::class.java) { myProfileIntentFactory = it }
        .build()
}
