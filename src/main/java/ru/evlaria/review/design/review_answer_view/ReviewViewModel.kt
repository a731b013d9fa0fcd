package ru.evlaria.review.design.review_answer_view

import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.reviews.generated.ReviewAttachmentDto

/**
 * Модель отзыва для показа.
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
 * @property purchase покупка, о которой отзыв ([PurchaseReview.stub], если её нет).
 * @property attachments вложения.
 * @property answer ответ компании ([ReviewAnswer.stub], если его нет).
 * @property complaint жалоба на отзыв; отзыв с жалобой виден только сервису.
 * @property visibility видимость отзыва.
 * @property reactions реакции на отзыв.
 */
data class ReviewViewModel(
    val uuid: UUID,
    val groupUuid: UUID?,
    val parentCompanyId: Int,
    val date: Date,
    val rating: Int,
    val text: String,
    val authorName: String,
    val isMy: Boolean,
    val company: ReviewCompany,
    var purchase: PurchaseReview,
    val attachments: List<ReviewAttachmentDto>,
    val answer: ReviewAnswer,
    val complaint: String?,
    val visibility: Visibility,
    val reactions: ReviewReactions
)

/**
 * Компания отзыва.
 *
 * @property name название.
 * @property imageUrl логотип.
 * @property bannerColor цвет баннера ("#RRGGBB").
 * @property categoryIcon иконка категории (символ шрифта иконок).
 * @property headerStyle стиль шапки компании.
 */
data class ReviewCompany(
    val name: String,
    val imageUrl: String?,
    val bannerColor: String?,
    val categoryIcon: String,
    val headerStyle: String?
)

/** Видимость отзыва. */
enum class Visibility {
    /** Виден всем. */
    PUBLIC,

    /** Виден только автору и компании. */
    PRIVATE
}

/**
 * Реакции на отзыв.
 *
 * @property likes число лайков.
 * @property dislikes число дизлайков.
 * @property userReaction реакция пользователя.
 */
data class ReviewReactions(
    val likes: Int,
    val dislikes: Int,
    val userReaction: UserReactionReview
)

/** Реакция пользователя на отзыв. */
enum class UserReactionReview {
    NONE,
    LIKE,
    DISLIKE
}

/** Оценивать (лайкать) можно чужой отзыв, видимый всем. */
fun ReviewViewModel.canRate(): Boolean = !isMy && visibility == Visibility.PUBLIC
