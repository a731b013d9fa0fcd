package ru.evlaria.review.design.review_answer_view

import java.util.Date

/**
 * Ответ компании на отзыв.
 *
 * @property authorName кто ответил.
 * @property text текст ответа.
 * @property date дата ответа.
 */
data class ReviewAnswer(
    val authorName: String,
    val text: String,
    val date: Date
) {
    companion object {
        /** Ответа нет. */
        fun stub() = ReviewAnswer("", "", Date(0))
    }
}
