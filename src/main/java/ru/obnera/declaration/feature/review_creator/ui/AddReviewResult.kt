package ru.obnera.declaration.feature.review_creator.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Итог шага экрана создания отзыва.
 */
@Parcelize
enum class AddReviewResult : Parcelable {
    /** Отзыв готов к сохранению (за него выдаётся промокод). */
    PREPARE_TO_SAVE_REVIEW
}

/**
 * Результат экрана создания отзыва, который он отдаёт вызвавшему экрану.
 *
 * @property screenResult итоги шагов экрана.
 */
@Parcelize
data class AddReviewResultData(
    val screenResult: List<AddReviewResult>
) : Parcelable
