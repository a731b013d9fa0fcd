// Stand-in for the native core's ReviewReaction enum (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

/** Реакция пользователя на отзыв. */
enum class ReviewReaction {
    NONE,
    LIKE,
    DISLIKE
}
