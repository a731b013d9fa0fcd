/*
 * Turns an optional rating view model into this section's single action-block item, or into no
 * items. Each setRating call copies the view model and adds the share flag from the settings
 * factory. It also adds lambdas that pass like, counter, repost and share taps to the handlers
 * given to the constructor. The copy is then wrapped in a binding item for the action-block
 * layout. A counter tap notifies the action listener first and the counter handler second.
 */
package ru.gardetra.sbis.news.ui.newscard.sections.newsrating

import ru.gardetra.sbis.base_components.adapter.sectioned.Section
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsRatingVM
import ru.gardetra.sbis.news.util.NewsActionBlockSettingsFactory

/**
 * Блок действий под новостью: "нравится" со счётчиком оценок, репост и "поделиться".
 */
class NewsRatingSection(
    private val clickHandler: ClickHandler,
    private val actionListener: ActionListener,
    private val repostClickHandler: RepostClickHandler,
    private val shareClickHandler: ShareClickHandler,
    private val counterClickHandler: CounterClickHandler,
    private val settingsFactory: NewsActionBlockSettingsFactory
) : Section<UniversalBindingItem>() {

    /** Экран карточки: перед показом оценок. */
    interface ActionListener {
        fun onShowRatingOption()
    }

    /** Оценка новости. */
    fun interface ClickHandler {
        fun onLikeClick()
    }

    /** Репост новости. */
    fun interface RepostClickHandler {
        fun onRepostClick()
    }

    /** "Поделиться" новостью. */
    fun interface ShareClickHandler {
        fun onShareClick()
    }

    /** Подробности оценок новости. */
    fun interface CounterClickHandler {
        fun onRatingCounterClick()
    }

    /** Показать блок с оценками [rating]; null - блока нет. */
    fun setRating(rating: NewsRatingVM?) {
        val settings = settingsFactory.create()
        // A null rating gives an empty list, which clears the section; otherwise the list holds
        // exactly one item.
        setItems(listOfNotNull(rating?.copy(
            showShare = settings.showShare,
            onLikeClick = clickHandler::onLikeClick,
            onCounterClick = {
                actionListener.onShowRatingOption()
                counterClickHandler.onRatingCounterClick()
            },
            onRepostClick = repostClickHandler::onRepostClick,
            onShareClick = shareClickHandler::onShareClick
        )?.let { UniversalBindingItem(R.layout.news_card_action_block_item, it) }))
    }
}
