/*
 * Registers the review screens plugin. It publishes a ReviewProvider feature and declares no
 * dependencies and no settings.
 */
package ru.evlaria.review.impl

import ru.evlaria.review.impl.contract.ReviewProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин экранов отзывов.
 */
object ReviewImplPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReviewProvider::class.java) { reviewProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * The provider has no members, so the feature exposes nothing beyond its type.
     */
    private val reviewProvider = object : ReviewProvider {}
}
