/*
 * Registers the social-account authorization module with the plugin system. It publishes
 * SocialFeature, taken from a singleton component that is created on first access. It also
 * declares two required dependencies, whose providers are assigned to the lateinit fields below.
 */
package ru.gardetra.sbis.auth_social

import ru.gardetra.sbis.auth_social.di.SocialSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин авторизации по Соцмедиа аккаунтам.
 */
object AuthSocialPlugin : BasePlugin<Unit>() {

    /**
     * The lambda defers the lookup, so the component is not built until a consumer asks for
     * SocialFeature.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SocialFeature::class.java) { socialSingletonComponent.feature }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .require(NetworkUtils::class.java, ::networkUtilsProvider)
        .build()

    override val customizationOptions = Unit

    internal val socialSingletonComponent: SocialSingletonComponent by lazy {
        createSocialSingletonComponent()
    }

    /**
     * Reading either field before the plugin system assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var networkUtilsProvider: FeatureProvider<NetworkUtils>
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>
}
