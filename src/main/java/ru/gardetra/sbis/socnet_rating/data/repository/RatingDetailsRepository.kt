package ru.gardetra.sbis.socnet_rating.data.repository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.socnet.generated.RatingAuthor
import ru.gardetra.sbis.socnet.generated.RatingController

/**
 * Подробности оценок из контроллера ядра: не более [topAuthorsCount] самых активных авторов.
 */
class RatingDetailsRepository(
    private val controller: DependencyProvider<RatingController>,
    private val topAuthorsCount: Short
) {

    /** Авторы оценок объекта [objectUuid]. */
    fun topAuthors(objectUuid: UUID): Observable<List<RatingAuthor>> =
        Observable.fromCallable { controller.get().topAuthors(objectUuid, topAuthorsCount.toInt()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
