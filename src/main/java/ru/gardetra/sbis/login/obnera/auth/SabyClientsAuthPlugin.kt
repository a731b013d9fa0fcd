package ru.gardetra.sbis.login.obnera.auth

import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин авторизации приложений SabyClients.
 */
object SabyClientsAuthPlugin : BasePlugin<SabyClientsAuthPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .build()

    override val customizationOptions = CustomizationOptions()

    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>

    /** Выполнен ли вход пользователя. */
    val isAuthorized: Boolean
        get() = loginInterfaceProvider.get().loginInterface.isAuthorized

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Отправлять ли отчёты о сбоях. */
        var crashlyticsEnabled: Boolean = false

        /** Соглашение, которое показывается при авторизации; null — без соглашения. */
        var consentConfig: ConsentConfig? = null

        /** Доступен ли вход через VK ID. */
        var vkVisible: Boolean = true

        /** Брендовое ли приложение. */
        var brand: Boolean = false
    }
}
