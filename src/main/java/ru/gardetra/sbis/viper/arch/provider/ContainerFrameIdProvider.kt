package ru.gardetra.sbis.viper.arch.provider

import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Id контейнера главной активности, в который открываются экраны модулей. */
interface ContainerFrameIdProvider : Feature {
    val containerFrameId: Int
}
