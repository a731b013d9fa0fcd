package ru.evlaria.review.domain

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд отзывов.
 */
interface ReviewCommandProvider : Feature
