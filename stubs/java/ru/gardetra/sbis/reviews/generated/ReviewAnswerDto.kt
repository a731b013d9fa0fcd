// Stand-in for the native core's ReviewAnswerDto record (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

import java.util.Date

/** Ответ компании на отзыв: автор [authorName], текст [text], дата [date]. */
data class ReviewAnswerDto(
    var authorName: String,
    var text: String,
    var date: Date
) {
    constructor() : this("", "", Date(0))
}
