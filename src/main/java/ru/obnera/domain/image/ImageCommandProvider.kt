package ru.obnera.domain.image

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд изображений.
 */
interface ImageCommandProvider : Feature
