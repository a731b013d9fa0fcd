package ru.obnera.application.presentation.intent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Счётчик нажатий: после [threshold] нажатий сообщает, что порог достигнут, и начинает счёт заново.
 */
class SabyClientsClickThresholdManager(private val threshold: Int = DEFAULT_THRESHOLD) {

    private val thresholdReached = PublishSubject.create<Unit>()
    private var clicks = 0

    /** Учесть нажатие. */
    fun click() {
        clicks++
        if (clicks >= threshold) {
            clicks = 0
            thresholdReached.onNext(Unit)
        }
    }

    /** Порог нажатий достигнут. */
    fun observable(): Observable<Unit> = thresholdReached

    private companion object {
        const val DEFAULT_THRESHOLD = 7
    }
}
