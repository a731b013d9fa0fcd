/*
 * Publishes the push center as a feature and exposes mutable module options. The center is fetched
 * from the component provider for the stored application each time a dependent module calls the
 * feature provider.
 */
package ru.gardetra.sbis.pushnotification

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.di.PushNotificationComponentProvider

/**
 * Плагин push-уведомлений.
 */
object PushNotificationPlugin : BasePlugin<PushNotificationPlugin.CustomizationOptions>() {

    /**
     * The lambda reads application, which is set only in setup, so calling this provider before
     * setup fails.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PushCenter::class.java) { PushNotificationComponentProvider.get(application).pushCenter }
    )

    override val dependency: Dependency = Dependency.EMPTY

    /**
     * A single mutable instance; Plugin expects it to be changed before registration.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Разворачивать ли digest-уведомление при нажатии. */
        var digestMessageHandlerEnabled: Boolean = true
    }
}
