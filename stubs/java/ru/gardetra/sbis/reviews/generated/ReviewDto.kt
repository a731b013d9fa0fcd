// Stand-in for the native core's ReviewDto record (binding ru.gardetra.sbis.reviews.generated):
// a review as the core keeps it, read from the "reviews" records of NativeCoreData.
package ru.gardetra.sbis.reviews.generated

import java.util.ArrayList
import java.util.Date
import java.util.UUID

/**
 * Отзыв.
 *
 * @property uuid идентификатор отзыва.
 * @property groupUuid группа (сеть) компании отзыва.
 * @property parentCompanyId организация компании отзыва.
 * @property date дата отзыва.
 * @property rating оценка, 1-5.
 * @property text текст отзыва.
 * @property authorName имя автора.
 * @property isMy отзыв пользователя.
 * @property company компания отзыва.
 * @property purchase покупка, о которой отзыв.
 * @property attachments вложения.
 * @property answer ответ компании.
 * @property complaint жалоба на отзыв; отзыв с жалобой виден только сервису.
 * @property visibility видимость отзыва.
 * @property likes число лайков.
 * @property dislikes число дизлайков.
 * @property userReaction реакция пользователя.
 */
data class ReviewDto(
    var uuid: UUID,
    var groupUuid: UUID?,
    var parentCompanyId: Int,
    var date: Date,
    var rating: Int,
    var text: String,
    var authorName: String,
    var isMy: Boolean,
    var company: ReviewCompanyDto,
    var purchase: ReviewPurchaseDto?,
    var attachments: ArrayList<ReviewAttachmentDto>,
    var answer: ReviewAnswerDto?,
    var complaint: String?,
    var visibility: ReviewVisibility,
    var likes: Int,
    var dislikes: Int,
    var userReaction: ReviewReaction
) {
    constructor() : this(
        UUID(0, 0), null, -1, Date(0), 0, "", "", false, ReviewCompanyDto(), null, ArrayList(),
        null, null, ReviewVisibility.PUBLIC, 0, 0, ReviewReaction.NONE
    )
}
