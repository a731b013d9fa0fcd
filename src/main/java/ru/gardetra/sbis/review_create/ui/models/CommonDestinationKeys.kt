package ru.gardetra.sbis.review_create.ui.models

/**
 * Ключи переходов к экранам создания отзыва.
 */
object CommonDestinationKeys {
    /** Создание отзыва. */
    const val ADD_REVIEW = "ADD_REVIEW"
}
