/*
 * Registers the auth-devices module as a plugin that publishes no features and declares an empty
 * dependency.
 */
package ru.gardetra.sbis.login.auth_devices.devices

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин устройств авторизации.
 */
object AuthDevicePlugin : BasePlugin<AuthDevicePlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    /**
     * A single shared options instance. While deleteAccountSecondMessage is null, no extra string
     * resource is set.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Дополнительный текст сообщения об удалении аккаунта (строковый ресурс). */
        var deleteAccountSecondMessage: Int? = null
    }
}
