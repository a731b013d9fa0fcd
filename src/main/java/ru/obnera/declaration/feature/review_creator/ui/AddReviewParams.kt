package ru.obnera.declaration.feature.review_creator.ui

import android.os.Parcelable

/**
 * Аргументы экрана создания отзыва: с какими блоками он открывается.
 */
abstract class AddReviewParams : Parcelable {

    /** Блоки экрана и начальные данные. */
    abstract val screenConfiguration: ScreenConfiguration
}

/**
 * Блоки [defaultBlocks], открытые на экране отзыва сразу, и начальные данные [initialData].
 */
data class ScreenConfiguration(
    val defaultBlocks: HashSet<ScreenBlockType>,
    val initialData: ReviewSelectedBlockData
)

/** Блок экрана отзыва. */
enum class ScreenBlockType {
    /** Оценка и текст отзыва. */
    REVIEW,

    /** Чаевые. */
    TIPS
}

/** Начальные данные блока отзыва: выбранная оценка [rating] (0 - не выбрана). */
data class ReviewSelectedBlockData(val rating: Int)
