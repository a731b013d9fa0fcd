/*
 * Shows one news content item: bind copies channel, title, text and link into their text views,
 * hides the link view when the link is null, and sends channel and link clicks to the view model's
 * callbacks. A null view model clears every text, hides the link and makes both clicks do nothing.
 */
package ru.gardetra.sbis.news.databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsContentVM
import ru.gardetra.sbis.socnet_common.databinding.SocnetViewBinding

/** Привязка news_card_content_item: канал, заголовок, текст и ссылка новости. */
class NewsCardContentItemBinding(root: View) : SocnetViewBinding<NewsContentVM>(root, NewsContentVM::class.java) {

    val newsCardChannel: TextView = root.requireViewById(R.id.news_card_channel)
    val newsCardTitle: TextView = root.requireViewById(R.id.news_card_title)
    val newsCardText: TextView = root.requireViewById(R.id.news_card_text)
    val newsCardLink: TextView = root.requireViewById(R.id.news_card_link)

    override fun bind(viewModel: NewsContentVM?) {
        newsCardChannel.text = viewModel?.channel
        newsCardChannel.setOnClickListener { viewModel?.onChannelClick?.invoke() }
        newsCardTitle.text = viewModel?.title
        newsCardText.text = viewModel?.text
        newsCardLink.text = viewModel?.link
        // An empty but non-null link stays visible.
        newsCardLink.isVisible = viewModel?.link != null
        newsCardLink.setOnClickListener { viewModel?.onLinkClick?.invoke() }
    }
}
