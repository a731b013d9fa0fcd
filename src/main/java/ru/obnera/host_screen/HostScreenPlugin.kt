/*
 * Declares the host-screen plugin, which exposes one feature, SabyClientsHostFragmentsProvider,
 * requires no dependencies and carries two customization flags that both start false.
 */
package ru.obnera.host_screen

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.hosts.ui.SabyClientsHostFragmentsProvider

/**
 * Плагин хост-экрана приложения.
 */
object HostScreenPlugin : BasePlugin<HostScreenPlugin.CustomizationOptions>() {

    /**
     * The provider is read inside the lambda rather than when the set is built, because a direct
     * read here would run before the field declared below is initialized and would give null.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SabyClientsHostFragmentsProvider::class.java) { sabyClientsHostFragmentsProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Overrides nothing, so every member comes from the interface's defaults, and each call of the
     * wrapper lambda returns this same instance.
     */
    private val sabyClientsHostFragmentsProvider = object : SabyClientsHostFragmentsProvider {}

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Показывать ли пользовательское соглашение. */
        var withUserAgreement: Boolean = false

        /** Окружён ли интерфейс white label брендом. */
        var brandStyle: Boolean = false
    }
}
