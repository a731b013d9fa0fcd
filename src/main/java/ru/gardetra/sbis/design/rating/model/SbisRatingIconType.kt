package ru.gardetra.sbis.design.rating.model

/**
 * Тип иконограммы рейтинга.
 *
 * @property emptyIcons символы иконок рейтинга по порядку, слева направо.
 */
enum class SbisRatingIconType(val emptyIcons: List<String>) {

    /** Смайлики: недоволен, нейтрален, доволен (оценки 1, 3, 5). */
    SMILES(listOf("\u2639", "\uD83D\uDE10", "\u263A")),

    /** Палец вниз и палец вверх. */
    THUMBS(listOf("\uD83D\uDC4E", "\uD83D\uDC4D"))
}
