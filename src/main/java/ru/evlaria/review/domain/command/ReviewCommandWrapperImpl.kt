/*
 * Turns review operations into Rx types by wrapping blocking calls to ReviewController in
 * fromCallable or fromAction. Each call therefore runs when a subscription starts, on the io
 * scheduler. Only createPurchaseReview moves its result back to the main thread; the rating and
 * like results arrive on an io thread. The list command is passed in from outside, and
 * service-unavailable events are handed to subscribers through a subject.
 */
package ru.evlaria.review.domain.command

import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.evlaria.review.design.review_answer_view.UserReactionReview
import ru.evlaria.review.design.review_answer_view.map
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.reviews.generated.DataRefreshedReviewControllerCallback
import ru.gardetra.sbis.reviews.generated.ReviewController
import ru.gardetra.sbis.reviews.generated.ReviewFilter
import java.util.UUID

/**
 * Реализация [ReviewCommandWrapper]: ошибки сервиса отзывов сообщают её команды.
 */
class ReviewCommandWrapperImpl(
    override val listCommand: BaseListObservableCommand<PagedListResult<BaseItem<Any>>, ReviewFilter, DataRefreshedReviewControllerCallback>
) : ReviewCommandWrapper {

    /**
     * PublishSubject does not replay, so a subscriber gets only events emitted after it
     * subscribes.
     */
    private val serviceUnavailableErrors = PublishSubject.create<Unit>()

    override fun getReviewServiceUnavailableErrorEvent(): Observable<Unit> = serviceUnavailableErrors

    /**
     * No observeOn is applied, so the rating is emitted on the io thread. Each subscription
     * queries the controller again.
     */
    override fun getChainOverallRating(parentCompanyId: Int, groupUuid: UUID): Observable<Float> =
        Observable.fromCallable { ReviewController.instance().getChainOverallRating(parentCompanyId, groupUuid) }
            .subscribeOn(Schedulers.io())

    /**
     * toPlainString avoids exponent form, so a tip of 1E+2 is passed as "100"; a null tip is
     * passed as null. The result is observed on the main thread, so UI callers can handle
     * completion or the core error directly.
     */
    override fun createPurchaseReview(combinedId: String, rating: Int, text: String, tip: BigDecimal?): Completable =
        Completable.fromAction { ReviewController.instance().createPurchaseReview(combinedId, rating, text, tip?.toPlainString()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The reaction is converted to the core's type with map(). Completion is signalled on the io
     * thread.
     */
    override fun setLike(reviewUuid: UUID, reaction: UserReactionReview): Completable =
        Completable.fromAction { ReviewController.instance().setLike(reviewUuid, reaction.map()) }
            .subscribeOn(Schedulers.io())
}
