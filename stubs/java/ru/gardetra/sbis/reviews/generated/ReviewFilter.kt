// Stand-in for the native core's ReviewFilter record (binding ru.gardetra.sbis.reviews.generated):
// the query of the review list.
package ru.gardetra.sbis.reviews.generated

import java.util.UUID

/**
 * Фильтр списка отзывов.
 *
 * @property pagedQuery страница списка.
 * @property companyGroupUuid только отзывы о компаниях этой группы (сети); null - о всех.
 * @property my только отзывы пользователя.
 */
data class ReviewFilter(
    var pagedQuery: PagedQuery,
    var companyGroupUuid: UUID?,
    var my: Boolean
) {
    /** Первая страница отзывов о всех компаниях. */
    constructor() : this(PagedQuery(), null, false)
}
