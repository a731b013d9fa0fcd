/*
 * Shows a review as a rounded white card. Bind takes an extra flag and first builds a new
 * background with 16 dp corners, then gives the outline the same radius and sets a selectable
 * foreground. It then passes the review to the view through ReviewViewData, together with the vote
 * callback. Taps on the whole card go to onItemClick.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.holder

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_answer_view.withEmptyAuthorName
import ru.evlaria.review.design.review_view.models.ReviewType
import ru.evlaria.review.design.review_view.models.ReviewViewData
import ru.evlaria.review.design.review_view.review.view.ReviewView
import ru.evlaria.review.design.review_vote_view.VoteState
import ru.obnera.design.view.SabyClientsViewUtils
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.custom_view_tools.utils.dpF
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.design.utils.extentions.getDrawableFrom
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider

/**
 * Вью-холдер для простого отзыва.
 */
internal class ReviewSimpleHolder(
    root: ViewGroup,
    private val onItemClick: ((BaseItem<Any>) -> Unit),
    private val onVoteClick: ((BaseItem<Any>, VoteState) -> Unit),
    private val attachmentMapper: AttachmentRegisterModelMapper
) : AbstractViewHolder<BaseItem<Any>>(ReviewView(root.context)) {

    fun bind(item: BaseItem<Any>, isReviewElementsVisible: Boolean) {
        super.bind(item)
        val data = item.data as ReviewViewModel
        val customBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Converts 16 dp to pixels for the current display density.
            val radius = dpF(itemView.context.resources, 16)
            // Holds an x and a y radius for each of the four corners, from top-left clockwise, so
            // there are eight equal values.
            cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
            )
            setColor(itemView.context.getColorFrom(R.color.palette_color_white1))
        }
        (itemView as ReviewView).apply {
            setCustomBackground(customBackground)
            // Uses the same 16 dp radius as the background so that the outline matches the card
            // shape.
            setRoundedOutlineProvider(SabyClientsViewUtils.getDp(16))
            foreground = context.getDrawableFrom(ru.obnera.design.R.drawable.obnera_design_review_selectable_background)
            // The favorite mark is never shown on the user's own review. When the flag is false,
            // the mark and the answer and vote elements are all hidden. For example, a flag of
            // true with isMy true gives isFavoritePass false, while the vote elements stay shown.
            setData(
                data = ReviewViewData(
                    reviewViewModel = data.withEmptyAuthorName(resources),
                    type = ReviewType.LIST_DEFAULT,
                    mapper = attachmentMapper,
                    isFavoritePass = isReviewElementsVisible && !data.isMy,
                    onVoteClicked = onVoteClick,
                    showAnswerVoteElements = isReviewElementsVisible,
                )
            )
        }
        // The listener is replaced on every bind, so the callback receives the item now bound to
        // this recycled view.
        itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }
}
