/*
 * Builds the news card screen's bindings by inflating the card layout and a separate
 * toolbar-content layout, then mounting the toolbar content into the top navigation's left custom
 * container. Callers get both bindings, and `root` exposes the card layout's root.
 */
package ru.gardetra.sbis.news.ui.newscard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.news.databinding.NewsFragmentNewsCardBinding
import ru.gardetra.sbis.news.databinding.NewsToolbarContentBinding

/**
 * Represents data binding for [NewsCardView]
 */
internal class NewsCardViewBinding private constructor(
    val content: NewsFragmentNewsCardBinding,
    val toolbarContent: NewsToolbarContentBinding
) {

    /**
     * Only the card layout's root is exposed, because the toolbar content lives inside that
     * hierarchy once `inflate` has mounted it.
     */
    val root: View
        get() = content.root

    companion object {

        /**
         * Inflates view binding
         *
         * @param inflater LayoutInflater
         * @param container parent container
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): NewsCardViewBinding {
            val contentBinding = NewsFragmentNewsCardBinding.inflate(inflater, container, false)

            // The toolbar content is inflated with an inflater built from the toolbar's own
            // `currContext`, not the passed inflater. The toolbar is given as parent only for
            // layout params and is not attached here.
            val toolbarContentBinding = NewsToolbarContentBinding.inflate(
                LayoutInflater.from(contentBinding.newsToolbar.currContext),
                contentBinding.newsToolbar,
                false
            )
            contentBinding.newsToolbar.apply {
                setContent(SbisTopNavigationContent.EmptyContent)
                // If the toolbar has no left custom container, the toolbar content is never
                // attached, yet the binding is still returned.
                leftCustomViewContainer?.apply {
                    isVisible = true
                    addView(toolbarContentBinding.root)
                }
            }
            return NewsCardViewBinding(contentBinding, toolbarContentBinding)
        }
    }
}
