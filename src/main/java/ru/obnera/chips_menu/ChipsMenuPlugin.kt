package ru.obnera.chips_menu

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Плагин меню-чипсов каталога.
 */
object ChipsMenuPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .build()

    override val customizationOptions = Unit

    /** Информеры поверх приложения: ошибки сети и сервиса. */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>
}
