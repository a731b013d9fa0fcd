/*
 * A retry rule for retryWhen that waits a fixed delay before each new subscription and gives up
 * after a fixed number of tries.
 */
package ru.gardetra.sbis.videocall.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** Для retryWhen: повторить не больше [maxRetries] раз через [delayMillis] мс, потом отдать ошибку. */
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Int) :
    Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        // The counter is created per apply call. With maxRetries 3, each of the first three errors
        // waits delayMillis, and the fourth error is passed on.
        var retries = 0
        return errors.flatMap { error ->
            if (++retries <= maxRetries) Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
            else Observable.error<Long>(error)
        }
    }
}
