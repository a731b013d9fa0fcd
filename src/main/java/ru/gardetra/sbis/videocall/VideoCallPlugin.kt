package ru.gardetra.sbis.videocall

import androidx.annotation.DrawableRes
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureConfiguration

/**
 * Плагин видеозвонков.
 */
object VideoCallPlugin : BasePlugin<VideoCallPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Конфигурация видеозвонков приложения. */
        var configuration: VideoCallFeatureConfiguration = VideoCallFeatureConfiguration.SABYGET

        /** Иконка звонка в фоне. */
        @DrawableRes
        var backgroundCallIcon: Int = 0
    }
}
