/*
 * Assembles the top-authors presenter from three parts: a read command that loads authors from the
 * repository and maps them to the screen model, an observer for core rating changes, and an error
 * handler that turns exceptions into message and stub content. The repository, item mapper,
 * controller provider and subscription manager come from RatingDetailsMainModule. The style
 * factory, object id and themed context come from the component builder.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.exceptions.ErrorData
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.common.R as CommonR
import ru.gardetra.sbis.design.text_span.SimpleInformationView
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet.generated.RatingController
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.RatingItemMapper
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.TopAuthorsRatingDetailsMapper
import ru.gardetra.sbis.socnet_rating.data.observer.RatingTopAuthorsObserver
import ru.gardetra.sbis.socnet_rating.data.repository.RatingDetailsRepository
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content.TopAuthorsRatingDetailsContentContract
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content.TopAuthorsRatingDetailsContentPresenter
import ru.gardetra.sbis.socnet_rating.view.RatingStyleFactory

/**
 * Зависимости экрана самых активных авторов оценок.
 */
@Module
class TopAuthorsRatingDetailsModule {

    @Provides
    fun provideRatingDetailsRootMapper(
        context: SbisThemedContext,
        itemMapper: RatingItemMapper,
        styleFactory: RatingStyleFactory
    ) = TopAuthorsRatingDetailsMapper(itemMapper, styleFactory)

    /**
     * The repository loads on an IO thread and switches to the main thread before map, so
     * mapper.map and its colour lookups run on the main thread for each emitted list.
     */
    @Provides
    fun provideReadCommand(
        repository: RatingDetailsRepository,
        mapper: TopAuthorsRatingDetailsMapper
    ): ReadObservableCommand<TopAuthorsRatingDetailsVM> = ReadObservableCommand { uuid ->
        repository.topAuthors(uuid).map(mapper::map)
    }

    /**
     * Built from the same DependencyProvider<RatingController> binding that feeds the repository.
     */
    @Provides
    fun provideObserver(controller: DependencyProvider<RatingController>) = RatingTopAuthorsObserver(controller)

    @Provides
    fun provideErrorHandler(context: SbisThemedContext): ErrorHandler<SimpleInformationView.Content> =
        object : ErrorHandler<SimpleInformationView.Content> {
            override fun getErrorData(exception: Throwable?): ErrorData<SimpleInformationView.Content> {
                val title = context.getString(CommonR.string.common_unknown_error)
                // Falls back to the generic unknown-error text when there is no message. An
                // exception with message "timeout" gives ErrorData("timeout", Content(title, null,
                // "timeout")), while a null exception gives ErrorData(title, Content(title, null,
                // null)).
                return ErrorData(exception?.message ?: title, SimpleInformationView.Content(title, null, exception?.message))
            }
        }

    @Provides
    fun providePresenter(
        readCommand: ReadObservableCommand<TopAuthorsRatingDetailsVM>,
        subscriptionManager: SubscriptionManager,
        objectUuid: String,
        observer: RatingTopAuthorsObserver,
        errorHandler: ErrorHandler<SimpleInformationView.Content>
    ): TopAuthorsRatingDetailsContentContract.Presenter =
        TopAuthorsRatingDetailsContentPresenter(readCommand, subscriptionManager, objectUuid, observer, errorHandler)
}
