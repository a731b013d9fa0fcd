package ru.obnera.declaration.feature.google_review

import ru.gardetra.sbis.review.decl.ReviewEvent

/**
 * События приложений SabyClients, по которым предлагается оценить приложение в Google Play.
 */
enum class SabyClientsGoogleReviewTrigger : ReviewEvent {
    /** Заказ оценён хорошо. */
    GOOD_RATING_ORDER_REVIEW
}
