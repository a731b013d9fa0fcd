package ru.obnera.declaration.feature.reviewlist.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка отзывов.
 */
interface ReviewListFragmentProvider : Feature {

    /** Список отзывов [params]. */
    fun getReviewListFragment(params: ReviewListParams): Fragment
}
