package ru.obnera.declaration.feature.review_creator.ui

import java.math.BigDecimal
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Отзыв о сотруднике [workerName] с чаевыми [tip] (null - без блока чаевых) и начальной оценкой [rating]
 * (0 - не выбрана).
 */
@Parcelize
data class TipsReviewParams(val workerName: String?, val rating: Int, val tip: BigDecimal?) : AddReviewParams() {

    @IgnoredOnParcel
    override val screenConfiguration: ScreenConfiguration = ScreenConfiguration(
        defaultBlocks = if (tip != null) hashSetOf(ScreenBlockType.REVIEW, ScreenBlockType.TIPS) else hashSetOf(ScreenBlockType.REVIEW),
        initialData = ReviewSelectedBlockData(rating)
    )
}
