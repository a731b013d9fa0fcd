package ru.evlaria.review.design.review_answer_view

import android.content.res.Resources
import ru.evlaria.review.design.R

/** Текст отзыва для показа: без текста - заглушка «без комментария». */
fun ReviewViewModel.getReviewText(resources: Resources): String =
    text.takeIf { it.isNotBlank() } ?: resources.getString(R.string.review_design_review_without_text)

/** Отзыв, в котором пустое имя автора заменено подписью «покупатель». */
fun ReviewViewModel.withEmptyAuthorName(resources: Resources): ReviewViewModel =
    if (authorName.isNotBlank()) this
    else copy(authorName = resources.getString(R.string.review_design_empty_author_name))
