/*
 * Exposes, as a plugin feature, the single review command wrapper that callers use to reach review
 * commands.
 */
package ru.evlaria.review.domain

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.evlaria.review.domain.command.ReviewCommandWrapper

/**
 * Провайдер команд отзывов.
 */
interface ReviewCommandProvider : Feature {
    val wrapper: ReviewCommandWrapper
}
