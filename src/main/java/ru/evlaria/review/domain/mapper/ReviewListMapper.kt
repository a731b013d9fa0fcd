/*
 * Turns a paged review list response into a PagedListResult of BaseItem entries. Each review DTO
 * is converted by map() and tagged with domain_review_id, while the haveMore flag and metadata are
 * passed through unchanged.
 */
package ru.evlaria.review.domain.mapper

import android.content.Context

import ru.evlaria.review.design.review_answer_view.map
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.reviews.generated.ListResultOfReviewDtoMapOfStringString
import ru.evlaria.review.domain.R

class ReviewListMapper(context: Context): BaseModelMapper<ListResultOfReviewDtoMapOfStringString, PagedListResult<BaseItem<Any>>>(context) {

    override fun apply(it: ListResultOfReviewDtoMapOfStringString): PagedListResult<BaseItem<Any>> {
        val result = it.result
            .map { dto -> R.id.domain_review_id.toBaseItem(dto.map() as Any) }
        return PagedListResult(result, it.haveMore, it.metadata)
    }

}
