package ru.evlaria.review.design.review_view.models

/**
 * Вид показа отзыва: отдельный отзыв, элемент списка или карточка карусели.
 */
enum class ReviewType {
    SINGLE,
    LIST_DEFAULT,
    LIST_CARAUSEL
}
