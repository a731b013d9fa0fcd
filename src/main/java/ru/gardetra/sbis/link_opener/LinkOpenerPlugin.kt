/*
 * Registers the link opener as a plugin. Its api exposes one LinkOpenHandlerCreator.Provider
 * feature whose creator is always the shared LinkOpenHandlerCreatorImpl object, and it declares no
 * dependencies. Its customization options default to the SABYGET configuration, which can be
 * replaced through the mutable configuration property.
 */
package ru.gardetra.sbis.link_opener

import ru.gardetra.sbis.link_opener.contract.LinkOpenerFeatureConfiguration
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerCreator

/**
 * Плагин открытия ссылок.
 */
object LinkOpenerPlugin : BasePlugin<LinkOpenerPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(LinkOpenHandlerCreator.Provider::class.java) {
            // Each call of this lambda makes a new Provider object, but every one hands out the
            // same creator instance.
            object : LinkOpenHandlerCreator.Provider {
                override val linkOpenerHandlerCreator: LinkOpenHandlerCreator = LinkOpenHandlerCreatorImpl
            }
        }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Конфигурация приложения для открытия ссылок. */
        var configuration: LinkOpenerFeatureConfiguration = LinkOpenerFeatureConfiguration.SABYGET
    }
}
