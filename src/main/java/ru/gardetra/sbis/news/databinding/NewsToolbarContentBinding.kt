/*
 * Binds the toolbar title layout, whose root must be a NewsTitleView, to a NewsToolbarVM: bind
 * passes title and subtitle to setTitles, both null when no view model is set.
 */
package ru.gardetra.sbis.news.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsToolbarVM
import ru.gardetra.sbis.news.view.NewsTitleView
import ru.gardetra.sbis.socnet_common.databinding.SocnetViewBinding

/** Привязка news_toolbar_content: заголовок шапки карточки новости. */
class NewsToolbarContentBinding private constructor(val newsTitleView: NewsTitleView) :
    SocnetViewBinding<NewsToolbarVM>(newsTitleView, NewsToolbarVM::class.java) {

    /** Заголовок шапки. */
    var toolbarVM: NewsToolbarVM? = null
        set(value) {
            field = value
            setVariable(0, value)
        }

    override fun bind(viewModel: NewsToolbarVM?) = newsTitleView.setTitles(viewModel?.title, viewModel?.subtitle)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = NewsToolbarContentBinding(
            inflater.inflate(R.layout.news_toolbar_content, parent, attachToParent) as NewsTitleView
        )
    }
}
