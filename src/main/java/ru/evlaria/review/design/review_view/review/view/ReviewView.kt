/*
 * Shows one review and reports the user's vote on it. setData stores the ReviewViewData and fills
 * fixed child TextViews stacked vertically, with like and dislike in a horizontal row at the
 * bottom. The display type sets how many text lines are shown and whether attachments and the
 * company answer appear. A click on a reaction goes to onVote, which reads the stored data. If
 * that data allows voting, onVote works out the toggled vote state and passes it to onVoteClicked.
 * The view does not change its own selection on a click; the new state shows only after setData is
 * called again with updated data.
 */
package ru.evlaria.review.design.review_view.review.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import ru.evlaria.review.design.R
import ru.evlaria.review.design.review_answer_view.ReviewAnswer
import ru.evlaria.review.design.review_answer_view.UserReactionReview
import ru.evlaria.review.design.review_answer_view.getReviewText
import ru.evlaria.review.design.review_view.models.ReviewType
import ru.evlaria.review.design.review_view.models.ReviewViewData
import ru.evlaria.review.design.review_vote_view.VoteState
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.util.date.DateFormatTemplate
import ru.gardetra.sbis.design.custom_view_tools.utils.dp
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.format

/**
 * Вью отзыва: автор и дата, оценка, текст, вложения, ответ компании и реакции. Нажатие на
 * реакцию, если отзыв можно оценить, передаётся в [ReviewViewData.onVoteClicked] с новым
 * состоянием голоса (повторное нажатие снимает голос).
 */
class ReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val author = TextView(context)
    private val date = TextView(context)
    private val rating = TextView(context)
    private val text = TextView(context)
    private val attachments = TextView(context)
    private val answer = TextView(context)
    private val like = TextView(context)
    private val dislike = TextView(context)

    /** Показанные данные; null, пока их нет. */
    var data: ReviewViewData? = null
        /**
         * Only setData assigns it, so onVote always works from the data last shown.
         */
        private set

    /**
     * The order of addView calls gives the top-to-bottom order of the rows; the votes row is a
     * LinearLayout with default orientation, so like and dislike sit side by side.
     */
    init {
        orientation = VERTICAL
        setPadding(resources.dp(PADDING_DP))
        val votes = LinearLayout(context).apply {
            addView(like)
            addView(dislike)
        }
        // Only the left edge is padded, which separates dislike from like within the row.
        dislike.setPadding(resources.dp(PADDING_DP), 0, 0, 0)
        listOf(author, date, rating, text, attachments, answer, votes).forEach(::addView)
        like.setOnClickListener { onVote(VoteState.LIKE) }
        dislike.setOnClickListener { onVote(VoteState.DISLIKE) }
    }

    /** Фон вью отзыва. */
    fun setCustomBackground(drawable: Drawable) {
        background = drawable
    }

    /** Показать отзыв [data]. */
    fun setData(data: ReviewViewData) {
        // This is stored before any view is filled, so a click that arrives later reads the same
        // data that was rendered.
        this.data = data
        val review = data.reviewViewModel
        author.text = review.authorName
        date.text = review.date.format(DateFormatTemplate.DATE_SPLIT_BY_POINTS_WITH_TIME_SHORT_YEAR)
        // Clamping keeps both repeat counts non-negative. For example, a rating of 7 becomes 5
        // filled stars and 0 empty ones, and -1 becomes 0 filled and 5 empty.
        val stars = review.rating.coerceIn(0, MAX_RATING)
        // The result always has MAX_RATING symbols. A rating of 3 gives three STAR followed by two
        // EMPTY_STAR.
        rating.text = STAR.repeat(stars) + EMPTY_STAR.repeat(MAX_RATING - stars)
        text.text = review.getReviewText(resources)
        // SINGLE shows the whole text, LIST_DEFAULT cuts it at 4 lines and LIST_CARAUSEL at 3.
        text.maxLines = when (data.type) {
            ReviewType.SINGLE -> Int.MAX_VALUE
            ReviewType.LIST_DEFAULT -> MAX_LINES_DEFAULT
            ReviewType.LIST_CARAUSEL -> MAX_LINES_SHORT
        }
        // joinToString uses its default comma-and-space separator; with no attachments the text is
        // empty.
        attachments.text = review.attachments.joinToString { it.name }
        attachments.isVisible = review.attachments.isNotEmpty() && data.type != ReviewType.LIST_CARAUSEL
        // A carousel card never shows the answer, even when the review has one.
        answer.isVisible = review.answer != ReviewAnswer.stub() && data.type != ReviewType.LIST_CARAUSEL
        // The text is set even when the row is hidden, so it is always current if visibility
        // changes.
        answer.text = resources.getString(R.string.review_view_answer, review.answer.authorName, review.answer.text)
        like.text = resources.getString(R.string.review_view_likes, review.reactions.likes)
        dislike.text = resources.getString(R.string.review_view_dislikes, review.reactions.dislikes)
        like.isSelected = review.reactions.userReaction == UserReactionReview.LIKE
        dislike.isSelected = review.reactions.userReaction == UserReactionReview.DISLIKE
        listOf(like, dislike).forEach {
            it.isVisible = data.showAnswerVoteElements
            // Reactions stay visible to users who cannot vote but are disabled; onVote checks the
            // same flag again.
            it.isEnabled = data.isFavoritePass
        }
    }

    /** Нажата реакция [vote]: та же, что у пользователя, снимает голос. */
    private fun onVote(vote: VoteState) {
        // Nothing happens before the first setData or when voting is not allowed.
        val data = data?.takeIf { it.isFavoritePass } ?: return
        val current = when (data.reviewViewModel.reactions.userReaction) {
            UserReactionReview.LIKE -> VoteState.LIKE
            UserReactionReview.DISLIKE -> VoteState.DISLIKE
            UserReactionReview.NONE -> VoteState.NONE
        }
        // Pressing the reaction the user already chose clears it. With userReaction LIKE, pressing
        // like sends NONE and pressing dislike sends DISLIKE.
        val newState = if (current == vote) VoteState.NONE else vote
        // The review model is wrapped as a list item under R.id.domain_review_id, so the handler
        // receives an item rather than the bare model.
        data.onVoteClicked(R.id.domain_review_id.toBaseItem(data.reviewViewModel as Any), newState)
    }

    private companion object {
        const val PADDING_DP = 12
        const val MAX_RATING = 5
        const val MAX_LINES_DEFAULT = 4
        const val MAX_LINES_SHORT = 3
        const val STAR = "\u2605"
        const val EMPTY_STAR = "\u2606"
    }
}
