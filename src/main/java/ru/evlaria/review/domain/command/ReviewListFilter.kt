package ru.evlaria.review.domain.command

import java.util.UUID
import ru.gardetra.sbis.reviews.generated.PagedQuery
import ru.gardetra.sbis.reviews.generated.ReviewFilter
import ru.obnera.pagination.SabyClientsPaginationFilter

/**
 * Фильтр списка отзывов.
 *
 * @property companyGroupUuid отзывы о компании (социальной группе); null - обо всех.
 * @property my только отзывы пользователя.
 */
class ReviewListFilter(
    var companyGroupUuid: UUID? = null,
    var my: Boolean = false
) : SabyClientsPaginationFilter<ReviewFilter> {

    override fun toCoreFilter(startFrom: Long, count: Long): ReviewFilter =
        ReviewFilter(PagedQuery(startFrom, count), companyGroupUuid, my)
}
