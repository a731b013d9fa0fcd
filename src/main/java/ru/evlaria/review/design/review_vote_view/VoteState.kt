package ru.evlaria.review.design.review_vote_view

import ru.evlaria.review.design.review_answer_view.UserReactionReview

/**
 * Состояние голоса пользователя за отзыв.
 */
enum class VoteState {
    /** Не голосовал. */
    NONE,

    /** Понравился. */
    LIKE,

    /** Не понравился. */
    DISLIKE
}

/** Реакция пользователя на отзыв, соответствующая голосу. */
fun VoteState.mapToUserReaction(): UserReactionReview = when (this) {
    VoteState.NONE -> UserReactionReview.NONE
    VoteState.LIKE -> UserReactionReview.LIKE
    VoteState.DISLIKE -> UserReactionReview.DISLIKE
}
