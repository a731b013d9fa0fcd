// Stand-in for the native core's ReviewAttachmentDto record (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

/** Вложение отзыва: файл [name] по ссылке [url], превью [previewUrl]. */
data class ReviewAttachmentDto(
    var name: String,
    var url: String,
    var previewUrl: String?
) {
    constructor() : this("", "", null)
}
