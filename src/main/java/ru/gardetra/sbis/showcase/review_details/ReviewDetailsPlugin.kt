/*
 * Publishes a review-details fragment provider and requires no dependencies. The provider object
 * overrides nothing, so it offers only what the interface itself defines.
 */
package ru.gardetra.sbis.showcase.review_details

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.reviewdetails.ui.ReviewDetailsFragmentProvider

/**
 * Плагин карточки отзыва.
 */
object ReviewDetailsPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReviewDetailsFragmentProvider::class.java) { reviewDetailsFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val reviewDetailsFragmentProvider = object : ReviewDetailsFragmentProvider {}
}
