/*
 * Publishes the review-creation screen to other plugins through a single provider and requires no
 * dependencies. The provider builds an AddReviewFragment from the review params and a result key.
 */
package ru.gardetra.sbis.showcase.review_creator

import androidx.fragment.app.Fragment
import ru.obnera.declaration.feature.review_creator.ui.AddReviewParams
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.review_creator.ui.AddReviewContentCreatorProvider

/**
 * Плагин создания отзыва.
 */
object ReviewCreatorPlugin : BasePlugin<Unit>() {

    /**
     * The wrapper's lambda returns the same provider object for every request.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(AddReviewContentCreatorProvider::class.java) { addReviewContentCreatorProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val addReviewContentCreatorProvider = object : AddReviewContentCreatorProvider {
        // Each call creates a new fragment, so no state is shared between openings.
        override fun getAddReviewFragment(params: AddReviewParams, resultKey: String): Fragment =
            AddReviewFragment.newInstance(params, resultKey)
    }
}
