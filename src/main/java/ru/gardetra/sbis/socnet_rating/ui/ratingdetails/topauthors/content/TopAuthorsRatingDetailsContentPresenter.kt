/*
 * Loads the top authors of one object through the read command, caches the last result, and pushes
 * it, or the error content, into the attached view. The init block subscribes through the
 * subscription manager to rating changes of the object, so every change reruns load. attachView
 * activates the manager, and detachView deactivates it. A view attached again gets the cached data
 * without a new read.
 */
package ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content

import io.reactivex.disposables.SerialDisposable
import java.util.UUID
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.design.text_span.SimpleInformationView
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.socnet_rating.data.observer.RatingTopAuthorsObserver
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM

/**
 * Загружает авторов оценок объекта [objectUuid] и перечитывает их при изменении оценок.
 */
class TopAuthorsRatingDetailsContentPresenter(
    private val readCommand: ReadObservableCommand<TopAuthorsRatingDetailsVM>,
    private val subscriptionManager: SubscriptionManager,
    objectUuid: String,
    observer: RatingTopAuthorsObserver,
    private val errorHandler: ErrorHandler<SimpleInformationView.Content>
) : TopAuthorsRatingDetailsContentContract.Presenter {

    /**
     * UUID.fromString throws IllegalArgumentException for a string that is not a UUID, so
     * construction fails on such input.
     */
    private val uuid = UUID.fromString(objectUuid)
    /**
     * Setting a new read disposes the previous one, so only the latest read can deliver.
     */
    private val loading = SerialDisposable()
    private var view: TopAuthorsRatingDetailsContentContract.View? = null
    private var data: TopAuthorsRatingDetailsVM? = null

    init {
        subscriptionManager.batch().manage(null, observer.subscribe(uuid, ::load)).subscribe()
    }

    override fun attachView(view: TopAuthorsRatingDetailsContentContract.View) {
        this.view = view
        subscriptionManager.activate()
        data?.let(view::showAuthors) ?: load()
    }

    override fun detachView() {
        view = null
        subscriptionManager.deactivate()
    }

    override fun onDestroy() {
        loading.dispose()
        subscriptionManager.dispose()
    }

    private fun load() {
        // A result that arrives while no view is attached is still cached in data, but an error at
        // that time is not shown anywhere.
        loading.set(readCommand.read(uuid).subscribe(
            { data = it; view?.showAuthors(it) },
            { view?.showError(errorHandler.getErrorData(it).content) }
        ))
    }
}
