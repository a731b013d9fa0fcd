// Stand-in for the native core's ReviewVisibility enum (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

/** Видимость отзыва. */
enum class ReviewVisibility {
    /** Виден всем. */
    PUBLIC,

    /** Виден только автору и компании. */
    PRIVATE
}
