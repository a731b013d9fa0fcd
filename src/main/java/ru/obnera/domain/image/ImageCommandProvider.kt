package ru.obnera.domain.image

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.image.command.ImageCommandWrapper

/**
 * Провайдер команд изображений.
 */
interface ImageCommandProvider : Feature {

    /** Команды изображений. */
    val wrapper: ImageCommandWrapper
}
