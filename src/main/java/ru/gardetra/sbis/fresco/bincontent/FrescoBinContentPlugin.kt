package ru.gardetra.sbis.fresco.bincontent

import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин загрузки изображений.
 */
object FrescoBinContentPlugin : BasePlugin<FrescoBinContentPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Запускает Fresco при старте приложения, до того как экраны создадут первые Drawee-view:
     * дисковый кэш размером [CustomizationOptions.cacheSizeInMB], без нативного кода, если он
     * выключен.
     */
    override fun initialize() {
        val options = customizationOptions
        val config = ImagePipelineConfig.newBuilder(application)
            .setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(application)
                    .setMaxCacheSize(options.cacheSizeInMB * BYTES_IN_MB)
                    .build()
            )
            .apply {
                if (!options.nativeCodeEnabled) {
                    experiment().setNativeCodeDisabled(true)
                    setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                }
            }
            .build()
        Fresco.initialize(application, config, null, options.nativeCodeEnabled)
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Использовать ли нативный код FrescoLoader для кэширования изображений. */
        var nativeCodeEnabled: Boolean = true

        /** Размер кэша изображений в мегабайтах. */
        var cacheSizeInMB: Int = 100
    }

    private const val BYTES_IN_MB = 1024L * 1024L
}
