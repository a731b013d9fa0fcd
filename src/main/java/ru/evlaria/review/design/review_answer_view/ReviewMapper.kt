/*
 * Converts reviews between the core DTO and the display model in both directions. A missing
 * purchase or answer becomes a stub on the way in. On the way out, any value equal to a freshly
 * built stub under data-class equality maps back to null. Enums cross by name through valueOf,
 * which throws IllegalArgumentException for a name that exists on only one side.
 */
package ru.evlaria.review.design.review_answer_view

import java.util.ArrayList
import ru.gardetra.sbis.reviews.generated.ReviewAnswerDto
import ru.gardetra.sbis.reviews.generated.ReviewCompanyDto
import ru.gardetra.sbis.reviews.generated.ReviewDto
import ru.gardetra.sbis.reviews.generated.ReviewPurchaseDto
import ru.gardetra.sbis.reviews.generated.ReviewReaction
import ru.gardetra.sbis.reviews.generated.ReviewVisibility

/** Отзыв ядра в модель показа; нет покупки или ответа - их заглушки. */
fun ReviewDto.map(): ReviewViewModel = ReviewViewModel(
    uuid = uuid,
    groupUuid = groupUuid,
    parentCompanyId = parentCompanyId,
    date = date,
    rating = rating,
    text = text,
    authorName = authorName,
    isMy = isMy,
    company = with(company) { ReviewCompany(name, imageUrl, bannerColor, categoryIcon, headerStyle) },
    purchase = purchase?.run {
        // Fields are copied in constructor order, so the order must match PurchaseReview's
        // parameters.
        PurchaseReview(saleId, orderUuid, combinedId, date, sum, cashRegisterNumber, receiptNumber, nameList)
    } ?: PurchaseReview.stub(),
    attachments = attachments.toList(),
    answer = answer?.run { ReviewAnswer(authorName, text, date) } ?: ReviewAnswer.stub(),
    complaint = complaint,
    visibility = Visibility.valueOf(visibility.name),
    reactions = ReviewReactions(likes, dislikes, UserReactionReview.valueOf(userReaction.name))
)

/** Модель показа обратно в отзыв ядра; заглушки покупки и ответа - их отсутствие. */
fun ReviewViewModel.map(): ReviewDto = ReviewDto(
    uuid,
    groupUuid,
    parentCompanyId,
    date,
    rating,
    text,
    authorName,
    isMy,
    with(company) { ReviewCompanyDto(name, imageUrl, bannerColor, categoryIcon, headerStyle) },
    purchase.takeIf { it != PurchaseReview.stub() }?.run {
        // takeIf lets through only a purchase that differs from the stub, which has null ids,
        // Date(0), a zero sum and empty strings; the stub itself becomes null.
        ReviewPurchaseDto(saleId, orderUuid, combinedId, date, sum, cashRegisterNumber, receiptNumber, nameList)
    },
    ArrayList(attachments),
    answer.takeIf { it != ReviewAnswer.stub() }?.run { ReviewAnswerDto(authorName, text, date) },
    complaint,
    ReviewVisibility.valueOf(visibility.name),
    reactions.likes,
    reactions.dislikes,
    reactions.userReaction.map()
)

/** Реакция пользователя в реакцию ядра. */
fun UserReactionReview.map(): ReviewReaction = ReviewReaction.valueOf(name)
