package ru.obnera.declaration.feature.review_creator.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер содержимого окна создания отзыва.
 */
interface AddReviewContentCreatorProvider : Feature {

    /**
     * Окно отзыва с чаевыми [params]. Отправленный отзыв окно отдаёт результатом [resultKey] в менеджере
     * фрагментов, где лежит: оценка [RATING], текст [TEXT], сумма чаевых [TIP] (строкой, нет - без чаевых).
     */
    fun getAddReviewFragment(params: AddReviewParams, resultKey: String): Fragment

    companion object {
        const val RATING = "RATING"
        const val TEXT = "TEXT"
        const val TIP = "TIP"
    }
}
