package ru.gardetra.sbis.catalog_card

import ru.gardetra.sbis.review.decl.ReviewEvent

/**
 * События карточки товара для триггеров оценки приложения.
 */
enum class CatalogCardReviewEvent : ReviewEvent {
    /** Карточка товара успешно показана. */
    ON_SUCCESS_SHOW_CATALOG_CARD
}
