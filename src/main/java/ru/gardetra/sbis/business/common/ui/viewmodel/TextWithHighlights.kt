package ru.gardetra.sbis.business.common.ui.viewmodel

/**
 * Текст с выделенными (найденными поиском) фрагментами.
 *
 * @property text Текст.
 * @property highlights Диапазоны индексов [text], которые выделяются.
 */
data class TextWithHighlights(
    val text: String,
    val highlights: List<IntRange> = emptyList()
)
