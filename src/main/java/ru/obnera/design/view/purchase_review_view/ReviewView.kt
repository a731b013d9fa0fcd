/*
 * Fills a purchase review view from a review view model. setData maps the review and an optional
 * attachment mapper into a Model and assigns it to the model property inherited from
 * PurchaseReviewView.
 */
package ru.obnera.design.view.purchase_review_view

import android.content.Context
import android.util.AttributeSet

import ru.evlaria.review.design.review_answer_view.Visibility
import ru.evlaria.review.design.review_answer_view.PurchaseReview
import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_answer_view.getReviewText
import ru.obnera.models.model.getCompanyHeaderStyle
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.common.util.date.DateFormatTemplate
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.format

internal class ReviewView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PurchaseReviewView(context, attrs, defStyleAttr) {

    // The attachment mapper may be null and is stored in the model as given.
    fun setData(
        review: ReviewViewModel, attachmentMapper: AttachmentRegisterModelMapper?
    ) {
        // Several fields are derived. displayOnlyRating is true when the review text is blank.
        // isVisibleOnlyForServiceText is true when a complaint exists. isPrivate is true for
        // PRIVATE visibility. hasActivatedReaction is true when likes plus dislikes exceed zero,
        // so 0 likes and 1 dislike gives true. hasPurchase is true when the purchase differs from
        // PurchaseReview.stub().
        model = Model(
            date = review.date,
            price = review.purchase.sum,
            companyImageUrl = review.company.imageUrl,
            backgroundColor = review.company.bannerColor,
            categoryImageUrl = review.company.categoryIcon,
            headerStyle = getCompanyHeaderStyle(review.company.headerStyle),
            companyName = review.company.name,
            rating = review.rating,
            purchaseDate = review.purchase.date.format(
                DateFormatTemplate.DATE_SPLIT_BY_POINTS_WITH_TIME_SHORT_YEAR
            ),
            purchaseDescription = review.purchase.saleDescription,
            reviewText = review.getReviewText(resources),
            displayOnlyRating = review.text.isBlank(),
            attachments = review.attachments,
            attachmentMapper = attachmentMapper,
            serviceAnswer = review.answer,
            isVisibleOnlyForServiceText = review.complaint != null,
            isPrivate = review.visibility == ru.evlaria.review.design.review_answer_view.Visibility.PRIVATE,
            reactions = review.reactions,
            hasActivatedReaction = review.reactions.likes + review.reactions.dislikes > 0,
            hasPurchase = review.purchase != PurchaseReview.stub()
        )
    }
}
