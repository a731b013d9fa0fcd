package ru.gardetra.sbis.showcase.reviewlist

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListFragmentProvider

/**
 * Плагин списка отзывов.
 */
object ReviewListPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReviewListFragmentProvider::class.java) { reviewListFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val reviewListFragmentProvider = object : ReviewListFragmentProvider {
        override fun getReviewListFragment(params: ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams) = androidx.fragment.app.Fragment()
    }
}
