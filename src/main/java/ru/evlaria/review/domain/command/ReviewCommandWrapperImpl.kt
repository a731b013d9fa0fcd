package ru.evlaria.review.domain.command

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Реализация [ReviewCommandWrapper]: ошибки сервиса отзывов сообщают её команды.
 */
class ReviewCommandWrapperImpl : ReviewCommandWrapper {

    private val serviceUnavailableErrors = PublishSubject.create<Unit>()

    override fun getReviewServiceUnavailableErrorEvent(): Observable<Unit> = serviceUnavailableErrors
}
