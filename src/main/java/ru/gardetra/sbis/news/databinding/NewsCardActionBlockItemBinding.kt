/*
 * Binds a rating view model to the four text views of the news action block. With a null model,
 * the like button is inactive, the counter is empty, the share button is hidden and the clicks do
 * nothing.
 */
package ru.gardetra.sbis.news.databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsRatingVM
import ru.gardetra.sbis.socnet_common.databinding.SocnetViewBinding

/** Привязка news_card_action_block_item: "нравится" со счётчиком, репост и "поделиться". */
class NewsCardActionBlockItemBinding(root: View) : SocnetViewBinding<NewsRatingVM>(root, NewsRatingVM::class.java) {

    val newsCardLikeButton: TextView = root.requireViewById(R.id.news_card_like_button)
    val newsCardRatingCounter: TextView = root.requireViewById(R.id.news_card_rating_counter)
    val newsCardRepostButton: TextView = root.requireViewById(R.id.news_card_repost_button)
    val newsCardShareButton: TextView = root.requireViewById(R.id.news_card_share_button)

    override fun bind(viewModel: NewsRatingVM?) {
        // Comparing with true turns a null model or null flag into false.
        newsCardLikeButton.isActivated = viewModel?.liked == true
        newsCardLikeButton.setOnClickListener { viewModel?.onLikeClick?.invoke() }
        // A null count gives null text, which the TextView shows as empty.
        newsCardRatingCounter.text = viewModel?.likes?.toString()
        newsCardRatingCounter.setOnClickListener { viewModel?.onCounterClick?.invoke() }
        newsCardRepostButton.setOnClickListener { viewModel?.onRepostClick?.invoke() }
        newsCardShareButton.isVisible = viewModel?.showShare == true
        // Listeners are set again on every bind and read the model captured in that bind, so a
        // reused view calls the latest model's callbacks.
        newsCardShareButton.setOnClickListener { viewModel?.onShareClick?.invoke() }
    }
}
