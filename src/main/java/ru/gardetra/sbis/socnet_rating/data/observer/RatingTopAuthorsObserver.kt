/*
 * Passes the rating controller's change events to a main-thread callback for a single object id.
 */
package ru.gardetra.sbis.socnet_rating.data.observer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.socnet.generated.RatingChangedCallback
import ru.gardetra.sbis.socnet.generated.RatingController

/**
 * Изменения оценок объекта в ядре.
 */
class RatingTopAuthorsObserver(private val controller: DependencyProvider<RatingController>) {

    /** Вызывать [action] в главном потоке при изменении оценок объекта [objectUuid]. */
    fun subscribe(objectUuid: UUID, action: () -> Unit): Observable<Subscription> = Observable.fromCallable {
        // Runs only when the Observable is subscribed. Each subscription registers a fresh
        // callback and emits its Subscription handle once. Events whose UUID differs from
        // objectUuid are dropped.
        controller.get().ratingChanged().subscribe(RatingChangedCallback { changed ->
            if (changed == objectUuid) AndroidSchedulers.mainThread().scheduleDirect(action)
        })
    }
}
