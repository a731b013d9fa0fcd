package ru.evlaria.review.domain.command

import io.reactivex.Observable

/**
 * Команды отзывов.
 */
interface ReviewCommandWrapper {

    /** Сервис отзывов недоступен: команда отзывов завершилась ошибкой сервиса. */
    fun getReviewServiceUnavailableErrorEvent(): Observable<Unit>
}
