/*
 * Connects the generic paged list command to the review core. ReviewListCommand supplies
 * BaseListCommand with a private repository and the mapper it is given. The repository forwards
 * list, refresh and data-refresh subscriptions to ReviewController. The mapper then turns each
 * core page into a PagedListResult of display items.
 */
package ru.evlaria.review.domain.command

import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListCommand
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.reviews.generated.DataRefreshedReviewControllerCallback
import ru.gardetra.sbis.reviews.generated.ListResultOfReviewDtoMapOfStringString
import ru.gardetra.sbis.reviews.generated.ReviewController
import ru.gardetra.sbis.reviews.generated.ReviewFilter

/**
 * Команда списка отзывов над [ReviewController]; страницы преобразует [mapper].
 */
internal class ReviewListCommand(
    mapper: BaseModelMapper<ListResultOfReviewDtoMapOfStringString, PagedListResult<BaseItem<Any>>>
) : BaseListCommand<BaseItem<Any>, ListResultOfReviewDtoMapOfStringString, ReviewFilter, DataRefreshedReviewControllerCallback>(
    ReviewListRepository(), mapper
)

/**
 * Репозиторий списка отзывов: контроллер ядра берётся при каждом вызове.
 */
private class ReviewListRepository :
    BaseListRepository<ListResultOfReviewDtoMapOfStringString, ReviewFilter, DataRefreshedReviewControllerCallback> {

    /**
     * The controller is fetched for each request rather than kept in a field.
     */
    override fun list(filter: ReviewFilter): ListResultOfReviewDtoMapOfStringString =
        ReviewController.instance().list(filter)

    /**
     * This is a separate core call from list, with the same filter passed through unchanged.
     */
    override fun refresh(filter: ReviewFilter): ListResultOfReviewDtoMapOfStringString =
        ReviewController.instance().refresh(filter)

    /**
     * The returned Subscription is the handle that the base command holds for the refresh
     * callback.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedReviewControllerCallback): Subscription =
        ReviewController.instance().dataRefreshed().subscribe(callback)
}
