package ru.evlaria.review.domain.command

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.reviews.generated.ReviewController
import java.util.UUID

/**
 * Реализация [ReviewCommandWrapper]: ошибки сервиса отзывов сообщают её команды.
 */
class ReviewCommandWrapperImpl : ReviewCommandWrapper {

    private val serviceUnavailableErrors = PublishSubject.create<Unit>()

    override fun getReviewServiceUnavailableErrorEvent(): Observable<Unit> = serviceUnavailableErrors

    override fun getChainOverallRating(parentCompanyId: Int, groupUuid: UUID): Observable<Float> =
        Observable.fromCallable { ReviewController.instance().getChainOverallRating(parentCompanyId, groupUuid) }
            .subscribeOn(Schedulers.io())
}
