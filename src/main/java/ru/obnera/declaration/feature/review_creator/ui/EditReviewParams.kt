package ru.obnera.declaration.feature.review_creator.ui

import java.util.UUID
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Аргументы для открытия [ReviewCreatorFragment] в режиме редактирования
 *
 * @property reviewUuid идентификатор редактируемого отзыва
 * @property cloudObjectId идентификатор облака
 */
@Parcelize
data class EditReviewParams(
    val reviewUuid: UUID,
    val cloudObjectId: String
) : AddReviewParams() {

    /**
     * Not written to the parcel. It is built again from this initializer after every restore, so
     * edit mode always starts with only the REVIEW block.
     */
    @IgnoredOnParcel
    override val screenConfiguration: ScreenConfiguration = ScreenConfiguration(
        defaultBlocks = hashSetOf(ScreenBlockType.REVIEW),
        initialData = ReviewSelectedBlockData(0)
    )
}
