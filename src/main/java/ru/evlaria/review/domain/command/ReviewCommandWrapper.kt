package ru.evlaria.review.domain.command

import io.reactivex.Observable
import java.util.UUID

/**
 * Команды отзывов.
 */
interface ReviewCommandWrapper {

    /** Сервис отзывов недоступен: команда отзывов завершилась ошибкой сервиса. */
    fun getReviewServiceUnavailableErrorEvent(): Observable<Unit>

    /** Общий рейтинг сети [groupUuid] организации [parentCompanyId]; 0 - рейтинга нет. */
    fun getChainOverallRating(parentCompanyId: Int, groupUuid: UUID): Observable<Float>
}
